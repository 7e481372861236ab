/*
 * Groups two Dagger modules for the main screen. One binds SHPMainViewModel into the ViewModel map
 * under its class name string. The other adds one decoded String to a set of strings. The outer
 * class cannot be instantiated and only holds the two modules.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SHPMainViewModelModule {

    private SHPMainViewModelModule() {
    }

    @Module
    public abstract static class SHPMainViewModelBindings {
        private SHPMainViewModelBindings() {
        }

        /**
         * The string key must be unique among ViewModel map entries in the component, or Dagger
         * fails at compile time.
         */
        @Binds
        @IntoMap
        @StringKey("com.selrilia.supersol.presentation.ui.main.viewmodel.SHPMainViewModel")
        public abstract ViewModel bindViewModel(SHPMainViewModel vm);
    }

    @Module
    public static final class StringSetModule {
        private StringSetModule() {
        }

        @Provides
        @IntoSet
        public static String provideString() {
            // The decoded string becomes one element of the String set gathered by @IntoSet.
            return StringDecoder.decodeValue(907387098, new byte[0], -445406385, -677137665, -1227830075, false);
        }
    }
}
