/*
 * Registers the PIN-registration ViewModel with Hilt's ViewModel support. It binds the instance
 * into a map keyed by its fully qualified class name and adds that same name to a set of string
 * keys.
 */
package com.selrilia.supersol.presentation.ui.sauth.registration;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SAuthPinRegistrationViewModel_HiltModules {
    private SAuthPinRegistrationViewModel_HiltModules() {
    }

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {
        }

        /**
         * The key here must equal the string that provide() returns, or the map lookup for this
         * ViewModel fails.
         */
        @Binds
        @IntoMap
        @StringKey("com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPinRegistrationViewModel")
        public abstract ViewModel binds(SAuthPinRegistrationViewModel vm);
    }

    @dagger.Module
    public static final class KeyModule {
        private KeyModule() {
        }

        @Provides
        @IntoSet
        public static String provide() {
            return "com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPinRegistrationViewModel";
        }
    }
}
