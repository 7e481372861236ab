package com.selrilia.supersol.presentation.ui.inbox;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InBoxViewModel_HiltModules {
  private InBoxViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This map key must stay equal to the string KeyModule adds to the key set. Both use the full
     * class name, so renaming or moving the class means updating both.
     */
    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.inbox.InBoxViewModel")
    public abstract ViewModel binds(InBoxViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the StringKey on BindsModule.binds exactly.
      return "com.selrilia.supersol.presentation.ui.inbox.InBoxViewModel";
    }
  }
}
