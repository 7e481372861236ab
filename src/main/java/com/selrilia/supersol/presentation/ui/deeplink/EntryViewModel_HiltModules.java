/*
 * Registers EntryViewModel with Hilt's view-model lookup by its fully qualified class name.
 * KeyModule puts that name into a set of strings, and BindsModule puts the view model, as a
 * ViewModel, into a map under the identical string key.
 */
package com.selrilia.supersol.presentation.ui.deeplink;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EntryViewModel_HiltModules {
  private EntryViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.selrilia.supersol.presentation.ui.deeplink.EntryViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key matches the string KeyModule adds to the set, which lets that key find this
     * binding.
     */
    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.deeplink.EntryViewModel")
    public abstract ViewModel binds(EntryViewModel vm);
  }
}
