/*
 * Registers SAuthBioRecoverViewModel with Dagger in two parts. BindsModule puts the view model
 * into a map of ViewModel keyed by its fully qualified class name, and KeyModule adds that same
 * name to a set of strings, so the two string literals must stay identical.
 */
package com.selrilia.supersol.presentation.ui.sauth.change;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SAuthBioRecoverViewModel_HiltModules {
  private SAuthBioRecoverViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.sauth.change.SAuthBioRecoverViewModel")
    public abstract ViewModel binds(SAuthBioRecoverViewModel viewmodel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.selrilia.supersol.presentation.ui.sauth.change.SAuthBioRecoverViewModel";
    }
  }
}
