/*
 * Hands the bio view model's key string to Dagger as a stateless Factory. Both get and the static
 * provide call KeyModule.provide, and checkNotNullFromProvides throws if that call ever returns
 * null.
 */
package com.selrilia.supersol.presentation.ui.login.auth.sauth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SAuthBioLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SAuthBioLoginViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SAuthBioLoginViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building the single shared factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final SAuthBioLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SAuthBioLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
