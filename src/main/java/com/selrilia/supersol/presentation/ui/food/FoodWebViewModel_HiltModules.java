/*
 * Registers FoodWebViewModel with Dagger: BindsModule puts it into a string-keyed ViewModel map,
 * and KeyModule contributes the identical fully qualified class name to a string set. The two
 * literals must change together, or the set entry no longer names this view model's map key.
 */
package com.selrilia.supersol.presentation.ui.food;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FoodWebViewModel_HiltModules {
  private FoodWebViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.food.FoodWebViewModel")
    public abstract ViewModel binds(FoodWebViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.selrilia.supersol.presentation.ui.food.FoodWebViewModel";
    }
  }
}
