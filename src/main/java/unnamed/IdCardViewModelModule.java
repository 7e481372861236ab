/*
 * Provides Dagger wiring for the ID card OCR camera screen. A decoded string joins a Set<String>
 * multibinding. IdCardOcrCameraViewModel is bound into a ViewModel map under the key given by its
 * class name.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.selrilia.supersol.presentation.ui.idcard.IdCardOcrCameraViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * 신분증 OCR 관련 ViewModel 바인딩을 담당하는 Dagger 모듈
 */
public final class IdCardViewModelModule {

    private IdCardViewModelModule() {}

    @Module
    public static final class StringSetModule {
        private StringSetModule() {}

        @IntoSet
        @Provides
        public static String provideString() {
            // The returned string becomes one element of the set. An equal string from another
            // provider adds nothing new.
            return StringDecoder.decode(-917680219, -839160441,
                    new byte[]{}, 1257569906, false);
        }
    }

    @Module
    public abstract static class ViewModelBindingModule {

        private ViewModelBindingModule() {}

        @Binds
        @IntoMap
        @StringKey("com.selrilia.supersol.presentation.ui.idcard.IdCardOcrCameraViewModel")
        public abstract ViewModel bindIdCardOcrCameraViewModel(IdCardOcrCameraViewModel viewModel);
    }
}
