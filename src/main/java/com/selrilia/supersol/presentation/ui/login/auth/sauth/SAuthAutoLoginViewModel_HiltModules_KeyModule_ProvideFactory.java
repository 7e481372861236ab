/*
 * Acts as the Dagger factory for the SAuthAutoLoginViewModel key string; it keeps no state, so
 * create always returns the one shared instance.
 */
package com.selrilia.supersol.presentation.ui.login.auth.sauth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SAuthAutoLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SAuthAutoLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This throws if KeyModule returns null, so get() never hands out a null key.
    return Preconditions.checkNotNullFromProvides(SAuthAutoLoginViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SAuthAutoLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SAuthAutoLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
