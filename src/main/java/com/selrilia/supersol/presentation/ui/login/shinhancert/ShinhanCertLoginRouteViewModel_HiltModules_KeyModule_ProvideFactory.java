/*
 * Supplies KeyModule's key string to Dagger through one shared factory instance, checking on each
 * call that the value is not null.
 */
package com.selrilia.supersol.presentation.ui.login.shinhancert;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShinhanCertLoginRouteViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShinhanCertLoginRouteViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder is a nested class that the JVM initializes on first use, so the single
    // instance is created lazily and only once, without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ShinhanCertLoginRouteViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ShinhanCertLoginRouteViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShinhanCertLoginRouteViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
