/*
 * Registers AlimiPinLoginViewModel with Hilt's view-model lookup. One module binds the class into
 * a String-keyed map of ViewModel, and the other adds the same class-name string to a set of keys.
 * Both strings are the full class name and must stay identical.
 */
package com.selrilia.supersol.presentation.ui.login.alimi;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AlimiPinLoginViewModel_HiltModules {
  private AlimiPinLoginViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.login.alimi.AlimiPinLoginViewModel")
    public abstract ViewModel binds(AlimiPinLoginViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.selrilia.supersol.presentation.ui.login.alimi.AlimiPinLoginViewModel";
    }
  }
}
