/*
 * Registers NoticeWebViewModel with Dagger under its fully qualified class name in two places.
 * BindsModule puts it into a map of ViewModel keyed by that string, and KeyModule adds the same
 * string to a set of strings.
 */
package com.selrilia.supersol.presentation.ui.notice;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NoticeWebViewModel_HiltModules {
  private NoticeWebViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.notice.NoticeWebViewModel")
    public abstract ViewModel binds(NoticeWebViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must stay identical to the @StringKey in BindsModule so the set entry and the map entry
      // refer to the same view model.
      return "com.selrilia.supersol.presentation.ui.notice.NoticeWebViewModel";
    }
  }
}
