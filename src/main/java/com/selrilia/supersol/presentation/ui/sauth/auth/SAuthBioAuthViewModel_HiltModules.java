/*
 * Registers SAuthBioAuthViewModel with Dagger under its fully qualified class name in two places.
 * BindsModule adds it to a map of ViewModel keyed by that string, and KeyModule contributes the
 * same string to a set of strings.
 */
package com.selrilia.supersol.presentation.ui.sauth.auth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SAuthBioAuthViewModel_HiltModules {
  private SAuthBioAuthViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.sauth.auth.SAuthBioAuthViewModel")
    public abstract ViewModel binds(SAuthBioAuthViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Identical to the @StringKey in BindsModule. Changing one without the other would leave the
      // set entry pointing at no map entry.
      return "com.selrilia.supersol.presentation.ui.sauth.auth.SAuthBioAuthViewModel";
    }
  }
}
