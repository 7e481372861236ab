/*
 * Registers the PIN-auth view model with Hilt under one key string. BindsModule puts it into a map
 * of ViewModel instances keyed by its fully qualified class name. KeyModule adds that same name to
 * a set of strings.
 */
package com.selrilia.supersol.presentation.ui.sauth.auth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SAuthPinAuthViewModel_HiltModules {
  /**
   * A private constructor keeps this holder class from being instantiated; it only groups the two
   * modules.
   */
  private SAuthPinAuthViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPinAuthViewModel")
    public abstract ViewModel binds(SAuthPinAuthViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the @StringKey in BindsModule exactly, or the set names a key the map lacks.
      return "com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPinAuthViewModel";
    }
  }
}
