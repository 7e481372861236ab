/*
 * Supplies KeyModule's view-model name to Dagger and fails on a null result through
 * checkNotNullFromProvides. Because the factory has no fields, create() always returns the single
 * instance that the nested holder class initializes lazily on first access.
 */
package com.selrilia.supersol.presentation.ui.sauth.change;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SAuthPatternRecoverViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SAuthPatternRecoverViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SAuthPatternRecoverViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SAuthPatternRecoverViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SAuthPatternRecoverViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
