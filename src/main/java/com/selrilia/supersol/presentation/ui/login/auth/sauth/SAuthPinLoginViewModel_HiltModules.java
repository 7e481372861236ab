/*
 * Registers SAuthPinLoginViewModel through two Dagger modules: KeyModule adds its fully qualified
 * class name to a set of strings, and BindsModule puts the view model into a map of ViewModel
 * keyed by that same string. Both literals must stay identical so that the set entry and the map
 * key name one view model.
 */
package com.selrilia.supersol.presentation.ui.login.auth.sauth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SAuthPinLoginViewModel_HiltModules {
  private SAuthPinLoginViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPinLoginViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPinLoginViewModel")
    public abstract ViewModel binds(SAuthPinLoginViewModel vm);
  }
}
