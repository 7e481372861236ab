/*
 * Registers MobileOtpViewModel with Hilt's view-model lookup under its fully qualified class name.
 * KeyModule adds that name to a set of strings, and BindsModule adds the view model, as a
 * ViewModel, to a map keyed by the same string.
 */
package com.selrilia.supersol.presentation.ui.authentication.securitymedia.motp;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MobileOtpViewModel_HiltModules {
  private MobileOtpViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.selrilia.supersol.presentation.ui.authentication.securitymedia.motp.MobileOtpViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the same text as the string KeyModule adds to the set, so a key taken from
     * that set finds this binding.
     */
    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.authentication.securitymedia.motp.MobileOtpViewModel")
    public abstract ViewModel binds(MobileOtpViewModel vm);
  }
}
