/*
 * Registers SAuthBioRegistrationViewModel with Dagger in two parts. BindsModule puts the view
 * model into a map of ViewModel keyed by its fully qualified class name, and KeyModule contributes
 * that same name to a set of strings, so renaming or moving the class means updating both literals
 * together.
 */
package com.selrilia.supersol.presentation.ui.sauth.registration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SAuthBioRegistrationViewModel_HiltModules {
  private SAuthBioRegistrationViewModel_HiltModules() {
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.sauth.registration.SAuthBioRegistrationViewModel")
    public abstract ViewModel binds(SAuthBioRegistrationViewModel viewmodel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.selrilia.supersol.presentation.ui.sauth.registration.SAuthBioRegistrationViewModel";
    }
  }
}
