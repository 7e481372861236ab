/*
 * Supplies the view model's key string through Factory. create always returns one shared instance
 * held in a lazily loaded nested class, and get and provide both return the KeyModule.provide
 * string after a non-null check.
 */
package com.selrilia.supersol.presentation.ui.authentication.alimipin;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AlimiPinChangeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AlimiPinChangeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null; this one returns a
    // constant, so the check passes.
    return Preconditions.checkNotNullFromProvides(AlimiPinChangeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AlimiPinChangeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AlimiPinChangeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
