/*
 * Groups two Dagger modules for the pattern register screen. One binds
 * SAuthPatternRegisterViewModel into the map of ViewModel under its class name string. The other
 * adds one decoded String to a set of strings. The outer class cannot be instantiated and only
 * holds these two modules.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthPatternRegisterViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SAuthPatternRegisterModules {

    private SAuthPatternRegisterModules() {
    }

    @Module
    public abstract static class SAuthPatternRegisterBindings {
        private SAuthPatternRegisterBindings() {
        }

        @Binds
        @IntoMap
        @StringKey("com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthPatternRegisterViewModel")
        public abstract ViewModel bindViewModel(SAuthPatternRegisterViewModel vm);
    }

    @Module
    public static final class StringSetModule {
        private StringSetModule() {
        }

        @Provides
        @IntoSet
        public static String provideString() {
            // Adds the decoded string as one element of the String multibinding set.
            return StringDecoder.decodeString(912501077, 353592096, 1309981855, new byte[0], -903738328, false);
        }
    }
}
