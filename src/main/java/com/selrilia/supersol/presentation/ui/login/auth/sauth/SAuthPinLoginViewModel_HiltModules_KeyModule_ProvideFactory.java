/*
 * Hands the pin view model's key string to Dagger as a stateless Factory. Both get and the static
 * provide call KeyModule.provide, and checkNotNullFromProvides throws if that call returns null.
 */
package com.selrilia.supersol.presentation.ui.login.auth.sauth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SAuthPinLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SAuthPinLoginViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SAuthPinLoginViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers building the single shared factory until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final SAuthPinLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SAuthPinLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
