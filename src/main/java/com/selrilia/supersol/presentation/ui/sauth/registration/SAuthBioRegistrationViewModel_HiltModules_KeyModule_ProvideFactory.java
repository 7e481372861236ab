/*
 * Supplies KeyModule's view-model name to Dagger and throws through checkNotNullFromProvides if
 * that method returns null. The factory carries no state, so create() hands out the one instance
 * that the nested holder class creates on first access.
 */
package com.selrilia.supersol.presentation.ui.sauth.registration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SAuthBioRegistrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SAuthBioRegistrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SAuthBioRegistrationViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SAuthBioRegistrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SAuthBioRegistrationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
