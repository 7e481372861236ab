/*
 * Groups two Dagger modules for PIN registration. One binds SAuthPinRegistrationViewModel into a
 * ViewModel map under its class-name string. The other adds one decoded string to a String set.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPinRegistrationViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SAuthPinRegistrationModule {
    private SAuthPinRegistrationModule() {}

    @dagger.Module
    public abstract static class PinRegistrationViewModelModule {
        private PinRegistrationViewModelModule() {}

        /**
         * The map key is a plain literal, so it must be edited along with any rename or move of
         * the view model class, or lookups by the new name miss.
         */
        @Binds
        @IntoMap
        @StringKey("com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPinRegistrationViewModel")
        public abstract ViewModel bindViewModel(SAuthPinRegistrationViewModel viewModel);
    }

    @dagger.Module
    public static final class StringSetModule {
        private StringSetModule() {}

        @Provides
        @IntoSet
        public static String provideString() {
            // This string joins the shared String set alongside the other modules' contributions;
            // if two modules supply the same string, the set keeps only one copy.
            return StringDecoder.decodeKey(364385076, new byte[]{}, -539029979, -160398668, false);
        }
    }
}
