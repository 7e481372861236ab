/*
 * Exposes KeyModule.provide() for the pattern view model as a Dagger Factory of String. Both get()
 * and the static provide() return the key after a non-null check, and create() always returns the
 * single instance held by the lazily initialised holder.
 */
package com.selrilia.supersol.presentation.ui.sauth.reregister;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SAuthPatternRegisterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SAuthPatternRegisterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SAuthPatternRegisterViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is initialised by the JVM on first access, which makes INSTANCE a lazily created
   * singleton without explicit synchronisation.
   */
  private static final class InstanceHolder {
    private static final SAuthPatternRegisterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SAuthPatternRegisterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
