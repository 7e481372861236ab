/*
 * Registers OtherLoginTypeViewModel with Hilt by its fully qualified class name. BindsModule binds
 * it into a map of ViewModel keyed by that name, and KeyModule contributes the same name to a set
 * of strings.
 */
package com.selrilia.supersol.presentation.ui.login.other;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OtherLoginTypeViewModel_HiltModules {
  private OtherLoginTypeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.login.other.OtherLoginTypeViewModel")
    public abstract ViewModel binds(OtherLoginTypeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * Returns the same literal used as the map key above, so both must change together if the
     * class is moved or renamed.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.selrilia.supersol.presentation.ui.login.other.OtherLoginTypeViewModel";
    }
  }
}
