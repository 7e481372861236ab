/*
 * Exposes the string from SHPMainViewModel_HiltModules.KeyModule as a Dagger Factory of String.
 * create always returns one shared instance, which the JVM builds on first access to the holder
 * class. get just calls provide.
 */
package com.selrilia.supersol.presentation.ui.main.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SHPMainViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SHPMainViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if provide returns null. The constant literal it returns is never null.
    return Preconditions.checkNotNullFromProvides(SHPMainViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SHPMainViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SHPMainViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
