/*
 * Groups two Dagger modules for the pattern-auth screen. One binds SAuthPatternAuthViewModel into
 * a ViewModel map under its class-name string. The other adds one decoded string to a String set.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SAuthPatternAuthModule {
    private SAuthPatternAuthModule() {}

    @dagger.Module
    public abstract static class PatternAuthViewModelModule {
        private PatternAuthViewModelModule() {}

        /**
         * The map entry is found only by this literal key, so renaming the view model class
         * without updating the string leaves the entry under the old name.
         */
        @Binds
        @IntoMap
        @StringKey("com.selrilia.supersol.presentation.ui.sauth.auth.SAuthPatternAuthViewModel")
        public abstract ViewModel bindViewModel(SAuthPatternAuthViewModel viewModel);
    }

    @dagger.Module
    public static final class StringSetModule {
        private StringSetModule() {}

        @Provides
        @IntoSet
        public static String provideString() {
            // The decoded string becomes this module's element in the String set; equal strings
            // from several modules collapse into one element.
            return StringDecoder.decodeEmpty(1233436563, 1472730939, 175396541, new byte[]{}, false);
        }
    }
}
