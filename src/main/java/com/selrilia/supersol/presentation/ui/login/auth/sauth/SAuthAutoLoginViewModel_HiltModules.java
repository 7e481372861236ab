/*
 * Registers SAuthAutoLoginViewModel with Hilt: BindsModule puts it into a map of ViewModel under
 * its full class name, and KeyModule adds that same name to a set of keys. The two string literals
 * must match, or the key would find no map entry.
 */
package com.selrilia.supersol.presentation.ui.login.auth.sauth;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SAuthAutoLoginViewModel_HiltModules {
  private SAuthAutoLoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthAutoLoginViewModel")
    public abstract ViewModel binds(SAuthAutoLoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthAutoLoginViewModel";
    }
  }
}
