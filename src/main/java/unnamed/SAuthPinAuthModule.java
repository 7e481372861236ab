/*
 * Groups two Dagger modules for the PIN-auth screen. One binds SAuthPinAuthViewModel into a
 * ViewModel map under its class-name string. The other adds one decoded string to a String set.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPinAuthViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SAuthPinAuthModule {
    private SAuthPinAuthModule() {}

    @dagger.Module
    public abstract static class PinAuthViewModelModule {
        private PinAuthViewModelModule() {}

        /**
         * Lookups find this entry only by the exact string key, so the key must change whenever
         * the class name or package changes.
         */
        @Binds
        @IntoMap
        @StringKey("com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPinAuthViewModel")
        public abstract ViewModel bindViewModel(SAuthPinAuthViewModel viewModel);
    }

    @dagger.Module
    public static final class StringSetModule {
        private StringSetModule() {}

        @Provides
        @IntoSet
        public static String provideString() {
            // The decoded result is this module's contribution to the String set; it merges with
            // strings from other modules, and duplicates count once.
            return StringDecoder.decodeEmptyAlt(422936871, -797390026, new byte[]{}, -1526017498, false);
        }
    }
}
