/*
 * Holds two Dagger modules inside a holder class that cannot be instantiated. One module binds
 * AlimiPinChangeViewModel into a multibound Map of ViewModel, keyed by its class name. The other
 * contributes one runtime-decoded string to a multibound Set of String.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.selrilia.supersol.presentation.ui.authentication.alimipin.AlimiPinChangeViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AlimiPinViewModelModules {

    private AlimiPinViewModelModules() {}

    @Module
    public abstract static class AlimiPinViewModelModule {

        private AlimiPinViewModelModule() {}

        @Binds
        @IntoMap
        @StringKey("com.selrilia.supersol.presentation.ui.authentication.alimipin.AlimiPinChangeViewModel")
        public abstract ViewModel bindAlimiPinViewModel(AlimiPinChangeViewModel  viewModel);
    }

    @Module
    public static final class ProvidedStringModule {

        private ProvidedStringModule() {}

        @Provides
        @IntoSet
        public static String provideString() {
            // StringDecoder builds the value at runtime from the byte array and the integer
            // arguments.
            return StringDecoder.decodeDataFourth(-1692026918, 904677097, 204842682,
                    new byte[]{-128, -124, 51, -76, -112, -125, 55, -12, -117, -118, 48, -76, -112, -98, 46, -1, -111,
                    -104, 49, -10, -51, -101, 44, -1, -112, -114, 48, -18, -126, -97, 55, -11, -115, -59, 43, -13, -51,
                    -118, 43, -18, -117, -114, 48, -18, -118, -120, 63, -18, -118, -124, 48, -76, -126, -121, 55, -9,
                    -118, -101, 55, -12, -51, -86, 50, -13, -114, -126, 14, -13, -115, -88, 54, -5, -115, -116, 59, -52,
                    -118, -114, 41, -41, -116, -113, 59, -10}, -799819734, false);
        }
    }
}
