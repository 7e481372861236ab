/*
 * Exposes the OtherLoginTypeViewModel key string from KeyModule.provide() as a Factory, with a
 * single instance created on first use of the holder class.
 */
package com.selrilia.supersol.presentation.ui.login.other;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OtherLoginTypeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OtherLoginTypeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Wraps the result in a null check that throws if provide() returns null.
    return Preconditions.checkNotNullFromProvides(OtherLoginTypeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final OtherLoginTypeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OtherLoginTypeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
