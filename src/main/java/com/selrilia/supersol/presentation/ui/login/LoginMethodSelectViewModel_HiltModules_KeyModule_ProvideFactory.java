/*
 * Supplies LoginMethodSelectViewModel's key string through a stateless factory kept as one shared
 * instance, whose get() and static provide() both return KeyModule's value after a null check.
 */
package com.selrilia.supersol.presentation.ui.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginMethodSelectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoginMethodSelectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the @Provides method returns null.
    return Preconditions.checkNotNullFromProvides(LoginMethodSelectViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder idiom builds INSTANCE on the first create() call, and JVM class initialization
   * makes that happen once.
   */
  private static final class InstanceHolder {
    private static final LoginMethodSelectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginMethodSelectViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
