/*
 * Supplies the PIN ViewModel's key string through one shared, stateless factory; get() and the
 * static provide() return the same value.
 */
package com.selrilia.supersol.presentation.ui.sauth.registration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SAuthPinRegistrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SAuthPinRegistrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Rejects a null from the module method with NullPointerException, which keeps null out of the
    // key set.
    return Preconditions.checkNotNullFromProvides(SAuthPinRegistrationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: class initialisation creates the single instance once, on the first create()
   * call.
   */
  private static final class InstanceHolder {
    private static final SAuthPinRegistrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SAuthPinRegistrationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
