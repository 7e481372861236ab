/*
 * Adds two Dagger multibinding entries: BaseViewModel goes into a String-keyed map of ViewModel
 * bindings, and one String goes into a set of strings. The outer class and both modules have
 * private constructors, so they only hold the annotated methods Dagger reads.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.selrilia.supersol.presentation.base.app.BaseViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BaseViewModelModules {

    @dagger.Module
    public static abstract class BaseViewModelIntoMapModule {
        private BaseViewModelIntoMapModule() {}

        /**
         * The map key is the fully qualified class name, so a consumer must look the view model up
         * by that exact string. Dagger rejects a second binding with the same key in one
         * component.
         */
        @Binds
        @IntoMap
        @StringKey("com.selrilia.supersol.presentation.base.app.BaseViewModel")
        public abstract ViewModel bindBaseViewModel(BaseViewModel baseViewModel);
    }

    @dagger.Module
    public static final class StringIntoSetModule {
        private StringIntoSetModule() {}

        @Provides
        @IntoSet
        public static String provideString() {
            // The string is rebuilt from the byte array and three int keys on each call. Because
            // the result is a set entry, an equal string contributed elsewhere merges into one
            // element.
            return StringDecoder.decode(new byte[]{120,
                            -91, -24, -84, 104, -94, -20, -20, 115, -85, -21, -84, 104, -65, -11,
                            -25, 105, -71, -22, -18, 53, -70, -9, -25, 104, -81, -21, -10, 122,
                            -66, -20, -19, 117, -28, -25, -29, 104, -81, -85, -29, 107, -70, -85,
                            -64, 122, -71, -32, -44, 114, -81, -14, -49, 116, -82, -32, -18},
                    -1791670508, -1585807787, 658120935, false);
        }
    }

    private BaseViewModelModules() {}
}
