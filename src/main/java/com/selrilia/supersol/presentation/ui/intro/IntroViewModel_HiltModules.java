/*
 * Registers IntroViewModel with Hilt. BindsModule puts the view model into a map of ViewModel
 * keyed by its fully qualified class name. KeyModule adds that same name to a set of strings, and
 * the two strings are identical so the set entry and the map entry refer to the same class.
 */
package com.selrilia.supersol.presentation.ui.intro;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IntroViewModel_HiltModules {
  private IntroViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.intro.IntroViewModel")
    public abstract ViewModel binds(IntroViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This string must stay identical to the StringKey on binds, or the set entry and the map
      // entry no longer match.
      return "com.selrilia.supersol.presentation.ui.intro.IntroViewModel";
    }
  }
}
