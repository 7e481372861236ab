/*
 * Declares two Dagger modules for SAuthPatternRegisterViewModel. BindsModule adds the view model
 * into a multibound map of ViewModel under its fully qualified class name, and KeyModule adds that
 * same name to a multibound set of strings. The two literals must match character for character,
 * so renaming the class means updating both.
 */
package com.selrilia.supersol.presentation.ui.sauth.reregister;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SAuthPatternRegisterViewModel_HiltModules {
  private SAuthPatternRegisterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthPatternRegisterViewModel")
    public abstract ViewModel binds(SAuthPatternRegisterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthPatternRegisterViewModel";
    }
  }
}
