/*
 * Supplies KeyModule's view-model name to Dagger and rejects a null result through
 * checkNotNullFromProvides. The factory holds no state, so create() returns one shared instance,
 * which the nested holder class builds on first access.
 */
package com.selrilia.supersol.presentation.ui.sauth.change;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SAuthBioRecoverViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SAuthBioRecoverViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SAuthBioRecoverViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SAuthBioRecoverViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SAuthBioRecoverViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
