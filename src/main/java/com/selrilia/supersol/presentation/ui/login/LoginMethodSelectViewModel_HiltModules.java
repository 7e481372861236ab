/*
 * Registers LoginMethodSelectViewModel with Hilt's view-model lookup. KeyModule adds the class's
 * qualified name to a set of strings, and BindsModule puts the view model into a ViewModel map
 * under that same name. Both literals must change together if the class is moved or renamed.
 */
package com.selrilia.supersol.presentation.ui.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginMethodSelectViewModel_HiltModules {
  private LoginMethodSelectViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.selrilia.supersol.presentation.ui.login.LoginMethodSelectViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.login.LoginMethodSelectViewModel")
    public abstract ViewModel binds(LoginMethodSelectViewModel vm);
  }
}
