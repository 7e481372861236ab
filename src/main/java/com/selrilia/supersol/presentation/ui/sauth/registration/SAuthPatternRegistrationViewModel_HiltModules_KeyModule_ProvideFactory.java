/*
 * Supplies the pattern ViewModel's key string through one shared, stateless factory; get() and the
 * static provide() return the same value.
 */
package com.selrilia.supersol.presentation.ui.sauth.registration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SAuthPatternRegistrationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SAuthPatternRegistrationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method returns null, which keeps null out of the
    // key set.
    return Preconditions.checkNotNullFromProvides(SAuthPatternRegistrationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: class initialisation creates the single instance once, on the first create()
   * call.
   */
  private static final class InstanceHolder {
    private static final SAuthPatternRegistrationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SAuthPatternRegistrationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
