/*
 * Exposes the string from SAuthBioAuthViewModel_HiltModules.KeyModule as a Dagger Factory of
 * String. create always returns one shared instance, built when the holder class is first touched.
 * get delegates to provide.
 */
package com.selrilia.supersol.presentation.ui.sauth.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SAuthBioAuthViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SAuthBioAuthViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null. The constant literal it returns is never null, so
    // this check always passes.
    return Preconditions.checkNotNullFromProvides(SAuthBioAuthViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final SAuthBioAuthViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SAuthBioAuthViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
