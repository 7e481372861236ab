/*
 * Registers BaseViewModel through two modules. KeyModule adds the view model's fully qualified
 * class name to a multibound set of strings. BindsModule puts the BaseViewModel into a multibound
 * map of ViewModel under that same string key.
 */
package com.selrilia.supersol.presentation.base.app;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Hilt bindings for {@link BaseViewModel}.
 */
public final class BaseViewModel_HiltModules {
  private BaseViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.selrilia.supersol.presentation.base.app.BaseViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key here and the string that KeyModule returns are the same class name. Changing one
     * without the other puts the set entry and the map key out of step.
     */
    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.base.app.BaseViewModel")
    public abstract ViewModel binds(BaseViewModel vm);
  }
}
