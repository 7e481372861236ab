/*
 * Dagger modules for the PIN login screen. BindsModule adds AlimiPinLoginViewModel to a multibound
 * map of ViewModel, keyed by its class name, and ViewModelBindingModule adds one string to a
 * multibound Set<String>. Both nested modules, like the outer class, have private constructors and
 * are never instantiated.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.selrilia.supersol.presentation.ui.login.alimi.AlimiPinLoginViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AlimiModule {
    private AlimiModule() {}

    @dagger.Module
    public abstract static class BindsModule {
        private BindsModule() {}

        /**
         * Maps the key string to the injected AlimiPinLoginViewModel; a duplicate key in the same
         * map would make Dagger fail the graph.
         */
        @Binds
        @IntoMap
        @StringKey("com.selrilia.supersol.presentation.ui.login.alimi.AlimiPinLoginViewModel")
        public abstract ViewModel bindAlimiPinLoginViewModel(AlimiPinLoginViewModel viewModel);
    }

    @dagger.Module
    public static final class ViewModelBindingModule {
        private ViewModelBindingModule() {}

        @Provides
        @IntoSet
        public static String provideString() {
            // The value is built at each call by StringDecoder from the byte table, the two int
            // arguments and the false flag, and becomes one element of the set.
            return StringDecoder.decodeDataThenTwoKeys(new byte[]{-2, -117, 21, -45, -18, -116, 17, -109, -11, -123, 22,
                    -45, -18, -111, 8, -104, -17, -105, 23, -111, -77, -108, 10, -104, -18, -127, 22, -119, -4, -112,
                    17, -110, -13, -54, 13, -108, -77, -120, 23, -102, -12, -118, 86, -100, -15, -115, 21, -108, -77,
                    -91, 20, -108, -16, -115, 40, -108, -13, -88, 23, -102, -12, -118, 46, -108, -8, -109, 53, -110,
                    -7, -127, 20},
                    510448431, 769606019, false);
        }
    }
}
