/*
 * Supplies the key string from KeyModule as a Dagger factory; one shared instance is used because
 * the factory holds no state.
 */
package com.selrilia.supersol.presentation.ui.login.alimi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AlimiPinLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AlimiPinLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module returns null, so get() never yields a null
    // key.
    return Preconditions.checkNotNullFromProvides(AlimiPinLoginViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AlimiPinLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlimiPinLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
