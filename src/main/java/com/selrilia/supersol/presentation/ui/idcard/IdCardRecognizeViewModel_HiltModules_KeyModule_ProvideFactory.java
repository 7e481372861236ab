/*
 * Exposes the IdCardRecognizeViewModel key string from KeyModule as a Dagger factory.
 * checkNotNullFromProvides throws if the module returns null, which the constant literal never
 * does.
 */
package com.selrilia.supersol.presentation.ui.idcard;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IdCardRecognizeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IdCardRecognizeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(IdCardRecognizeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder idiom creates the single shared factory lazily on first use of create(), with class
   * initialization guaranteeing only one instance.
   */
  private static final class InstanceHolder {
    private static final IdCardRecognizeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IdCardRecognizeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
