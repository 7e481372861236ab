/*
 * Supplies the DevCiLoginViewModel key string from KeyModule as a Factory, sharing one instance
 * that the holder class creates lazily on first access.
 */
package com.selrilia.supersol.presentation.ui.login.devci;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DevCiLoginViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DevCiLoginViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide() returns null, and here provide() always returns
    // the same literal.
    return Preconditions.checkNotNullFromProvides(DevCiLoginViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DevCiLoginViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DevCiLoginViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
