/*
 * Registers the pattern-auth view model with Hilt under one key string. BindsModule puts the view
 * model into a map of ViewModel instances keyed by its fully qualified class name. KeyModule adds
 * that same name to a set of strings.
 */
package com.selrilia.supersol.presentation.ui.sauth.auth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SAuthPatternAuthViewModel_HiltModules {
  /**
   * A private constructor keeps this holder class from being instantiated; it only groups the two
   * modules.
   */
  private SAuthPatternAuthViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthViewModel")
    public abstract ViewModel binds(SAuthPatternAuthViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the @StringKey in BindsModule character for character, or the set names a key
      // the map does not hold.
      return "com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthViewModel";
    }
  }
}
