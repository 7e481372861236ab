/*
 * Registers SAuthPatternLoginViewModel through two Dagger modules: KeyModule adds its fully
 * qualified class name to a set of strings, and BindsModule places the view model into a map of
 * ViewModel under that same string. The two literals must stay identical so that the set entry and
 * the map key refer to one view model.
 */
package com.selrilia.supersol.presentation.ui.login.auth.sauth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SAuthPatternLoginViewModel_HiltModules {
  private SAuthPatternLoginViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPatternLoginViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPatternLoginViewModel")
    public abstract ViewModel binds(SAuthPatternLoginViewModel vm);
  }
}
