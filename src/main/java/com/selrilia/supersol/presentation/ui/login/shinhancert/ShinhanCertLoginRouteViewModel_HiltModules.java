/*
 * Registers ShinhanCertLoginRouteViewModel with Dagger under one string key, used twice.
 * BindsModule puts the view model into a String-to-ViewModel map, and KeyModule adds the same
 * string to a set of strings. The two literals must stay identical, or the set entry will name a
 * key the map does not contain.
 */
package com.selrilia.supersol.presentation.ui.login.shinhancert;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ShinhanCertLoginRouteViewModel_HiltModules {
  private ShinhanCertLoginRouteViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.login.shinhancert.ShinhanCertLoginRouteViewModel")
    public abstract ViewModel binds(ShinhanCertLoginRouteViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.selrilia.supersol.presentation.ui.login.shinhancert.ShinhanCertLoginRouteViewModel";
    }
  }
}
