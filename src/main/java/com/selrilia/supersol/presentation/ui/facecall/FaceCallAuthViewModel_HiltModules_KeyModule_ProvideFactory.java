/*
 * Exposes the FaceCallAuthViewModel key string from KeyModule as a Dagger factory. provide()
 * passes it through checkNotNullFromProvides, which throws if the module returns null; the
 * constant literal never does.
 */
package com.selrilia.supersol.presentation.ui.facecall;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FaceCallAuthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FaceCallAuthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FaceCallAuthViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers creating the one shared factory until create() first touches it, relying on
   * the JVM's thread-safe class initialization.
   */
  private static final class InstanceHolder {
    private static final FaceCallAuthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FaceCallAuthViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
