/*
 * Registers SAuthPatternRecoverViewModel with Dagger in two parts. BindsModule puts the view model
 * into a map of ViewModel keyed by its fully qualified class name, and KeyModule contributes the
 * same name to a set of strings, so the two literals must match exactly.
 */
package com.selrilia.supersol.presentation.ui.sauth.change;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SAuthPatternRecoverViewModel_HiltModules {
  private SAuthPatternRecoverViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.sauth.change.SAuthPatternRecoverViewModel")
    public abstract ViewModel binds(SAuthPatternRecoverViewModel viewmodel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.selrilia.supersol.presentation.ui.sauth.change.SAuthPatternRecoverViewModel";
    }
  }
}
