/*
 * Exposes the FoodWebViewModel key string from KeyModule as a Dagger factory.
 * checkNotNullFromProvides throws if the module ever returns null, which the constant literal
 * never does.
 */
package com.selrilia.supersol.presentation.ui.food;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class FoodWebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static FoodWebViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(FoodWebViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder idiom creates the single shared factory lazily on first use of create(), with class
   * initialization guaranteeing only one instance.
   */
  private static final class InstanceHolder {
    private static final FoodWebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new FoodWebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
