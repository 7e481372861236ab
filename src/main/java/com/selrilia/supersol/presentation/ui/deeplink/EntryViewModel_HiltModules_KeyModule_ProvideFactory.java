/*
 * Supplies the EntryViewModel key string as a Factory: get() and provide() both return
 * KeyModule.provide(), checked so that a null result fails instead of being returned.
 */
package com.selrilia.supersol.presentation.ui.deeplink;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EntryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EntryViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EntryViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The factory has no state, so create() returns this one shared instance, made when the holder
   * class first loads.
   */
  private static final class InstanceHolder {
    private static final EntryViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EntryViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
