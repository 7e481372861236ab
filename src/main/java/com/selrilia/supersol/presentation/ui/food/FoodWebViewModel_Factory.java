/*
 * Creates FoodWebViewModel objects, which need no dependencies and no member injection. Because
 * the factory holds no state, create() returns one shared instance, yet every get() still builds a
 * new view model.
 */
package com.selrilia.supersol.presentation.ui.food;

import dagger.internal.Factory;

public final class FoodWebViewModel_Factory implements Factory<FoodWebViewModel> {
  @Override
  public FoodWebViewModel get() {
    return newInstance();
  }

  public static FoodWebViewModel_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FoodWebViewModel newInstance() {
    return new FoodWebViewModel();
  }

  private static final class InstanceHolder {
    private static final FoodWebViewModel_Factory INSTANCE = new FoodWebViewModel_Factory();
  }
}
