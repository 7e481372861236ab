/*
 * Groups two Dagger modules in a holder that cannot be instantiated. One module adds
 * IdCardRecognizeViewModel to a String-keyed ViewModel map, and the other contributes one String
 * to a set.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.selrilia.supersol.presentation.ui.idcard.IdCardRecognizeViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PresentationModules {
    private PresentationModules() {
    }

    @Module
    public static abstract class IdCardViewModelModule {
        private IdCardViewModelModule() {
        }

        /**
         * Puts the injected IdCardRecognizeViewModel into Map<String, ViewModel> under its fully
         * qualified class name. A second binding with the same key makes Dagger fail at compile
         * time.
         */
        @Binds
        @IntoMap
        @StringKey("com.selrilia.supersol.presentation.ui.idcard.IdCardRecognizeViewModel")
        public abstract ViewModel bindIdCardViewModel(IdCardRecognizeViewModel viewModel);
    }

    @Module
    public static final class StringSetModule {
        private StringSetModule() {
        }

        /**
         * Adds exactly one element to the Set<String> multibinding. The value comes from
         * StringDecoder.decode at call time, and an equal string from another contributor
         * collapses into the same set entry.
         */
        @Provides
        @IntoSet
        public static String provideEntry() {
            return StringDecoder.decode(-2076925328, -471024028, new byte[]{
                    63, -63, -126, 107, 47, -58, -122, 43, 52, -49, -127, 107, 47, -37, -97, 32,
                    46, -35, -128, 41, 114, -34, -99, 32, 47, -53, -127, 49, 61, -38, -122, 42,
                    50, -128, -102, 44, 114, -57, -117, 38, 61, -36, -117, 107, 21, -54, -84, 36,
                    46, -54, -67, 32, 63, -63, -120, 43, 53, -44, -118, 19, 53, -53, -104, 8,
                    51, -54, -118, 41
            }, false);
        }
    }
}
