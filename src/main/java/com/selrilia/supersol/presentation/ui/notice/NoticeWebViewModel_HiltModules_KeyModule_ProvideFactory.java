/*
 * Exposes the string from NoticeWebViewModel_HiltModules.KeyModule as a Dagger Factory of String.
 * create always returns one shared instance, built on first access to the holder class. get
 * delegates to provide.
 */
package com.selrilia.supersol.presentation.ui.notice;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoticeWebViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NoticeWebViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception if provide returns null. The literal returned there is never null,
    // so this check always passes.
    return Preconditions.checkNotNullFromProvides(NoticeWebViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final NoticeWebViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NoticeWebViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
