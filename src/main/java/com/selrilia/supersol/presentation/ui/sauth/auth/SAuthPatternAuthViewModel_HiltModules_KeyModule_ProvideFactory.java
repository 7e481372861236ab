/*
 * Serves the pattern-auth view model's key string as a Factory. It uses one shared, stateless
 * instance and delegates to KeyModule.provide().
 */
package com.selrilia.supersol.presentation.ui.sauth.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SAuthPatternAuthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SAuthPatternAuthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if a @Provides method returns null; this constant never is
    // null.
    return Preconditions.checkNotNullFromProvides(SAuthPatternAuthViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building INSTANCE until create() first touches it, and class
   * initialisation in the JVM makes that a single, thread-safe creation.
   */
  private static final class InstanceHolder {
    private static final SAuthPatternAuthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SAuthPatternAuthViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
