/*
 * Registers AlimiPinChangeViewModel with Dagger under its fully qualified class name. BindsModule
 * adds the instance to a map of ViewModel keyed by that string, and KeyModule adds the same string
 * to a set of keys.
 */
package com.selrilia.supersol.presentation.ui.authentication.alimipin;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AlimiPinChangeViewModel_HiltModules {
  private AlimiPinChangeViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.authentication.alimipin.AlimiPinChangeViewModel")
    public abstract ViewModel binds(AlimiPinChangeViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.selrilia.supersol.presentation.ui.authentication.alimipin.AlimiPinChangeViewModel";
    }
  }
}
