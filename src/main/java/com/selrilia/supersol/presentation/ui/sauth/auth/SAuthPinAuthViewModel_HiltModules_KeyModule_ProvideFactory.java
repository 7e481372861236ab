/*
 * Serves the PIN-auth view model's key string as a Factory. It uses one shared, stateless instance
 * and delegates to KeyModule.provide().
 */
package com.selrilia.supersol.presentation.ui.sauth.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SAuthPinAuthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SAuthPinAuthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if a @Provides method returns null; this constant never is
    // null.
    return Preconditions.checkNotNullFromProvides(SAuthPinAuthViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazily builds the single INSTANCE on the first create(), relying on class initialisation in
   * the JVM to make that thread-safe.
   */
  private static final class InstanceHolder {
    private static final SAuthPinAuthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SAuthPinAuthViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
