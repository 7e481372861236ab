/*
 * Declares two Dagger modules that register SAuthBioRegisterViewModel under its fully qualified
 * class name. BindsModule puts the view model into a multibound map of ViewModel keyed by that
 * string, and KeyModule adds the same string to a multibound set. Both literals must stay
 * identical, or the set entry and the map key will not line up.
 */
package com.selrilia.supersol.presentation.ui.sauth.reregister;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SAuthBioRegisterViewModel_HiltModules {
  private SAuthBioRegisterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthBioRegisterViewModel")
    public abstract ViewModel binds(SAuthBioRegisterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthBioRegisterViewModel";
    }
  }
}
