/*
 * Hands the pattern view model's key string to Dagger as a stateless Factory. Both get and the
 * static provide route through KeyModule.provide, and checkNotNullFromProvides throws if that
 * method ever returns null.
 */
package com.selrilia.supersol.presentation.ui.login.auth.sauth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SAuthPatternLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SAuthPatternLoginViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SAuthPatternLoginViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class creates the one shared factory lazily, when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final SAuthPatternLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SAuthPatternLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
