/*
 * Supplies the MobileOtpViewModel key string as a Factory: get() and the static provide() both
 * return KeyModule.provide(), checked so that a null result fails instead of being returned.
 */
package com.selrilia.supersol.presentation.ui.authentication.securitymedia.motp;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobileOtpViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MobileOtpViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MobileOtpViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The factory holds no state, so create() hands out this single shared instance, built the first
   * time the holder class is loaded.
   */
  private static final class InstanceHolder {
    private static final MobileOtpViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MobileOtpViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
