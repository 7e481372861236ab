/*
 * Makes LoginViewModel available to Hilt's view-model lookup. KeyModule contributes the class's
 * qualified name to a string set, and BindsModule adds the view model to a ViewModel map under
 * that identical key, so the two literals must stay equal.
 */
package com.selrilia.supersol.presentation.ui.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.selrilia.supersol.presentation.ui.login.LoginViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.login.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }
}
