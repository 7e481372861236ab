/*
 * Declares two Dagger modules for SAuthPinRegisterViewModel. BindsModule places the view model
 * into a multibound map of ViewModel keyed by its fully qualified class name, and KeyModule
 * contributes that same name to a multibound set of strings. The two literals must stay identical
 * so the key and the map entry correspond.
 */
package com.selrilia.supersol.presentation.ui.sauth.reregister;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SAuthPinRegisterViewModel_HiltModules {
  private SAuthPinRegisterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthPinRegisterViewModel")
    public abstract ViewModel binds(SAuthPinRegisterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthPinRegisterViewModel";
    }
  }
}
