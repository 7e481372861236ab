/*
 * Registers IdCardRecognizeViewModel with Dagger: BindsModule adds it to a string-keyed ViewModel
 * map, and KeyModule adds the identical fully qualified class name to a string set. The two
 * literals must change together, or the set entry no longer names this view model's map key.
 */
package com.selrilia.supersol.presentation.ui.idcard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IdCardRecognizeViewModel_HiltModules {
  private IdCardRecognizeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.idcard.IdCardRecognizeViewModel")
    public abstract ViewModel binds(IdCardRecognizeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.selrilia.supersol.presentation.ui.idcard.IdCardRecognizeViewModel";
    }
  }
}
