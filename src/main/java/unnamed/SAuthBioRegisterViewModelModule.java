/*
 * Dagger wiring for the biometric registration screen. A decoded string is added to a Set<String>
 * multibinding. SAuthBioRegisterViewModel is bound into the ViewModel map under its fully
 * qualified class name.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthBioRegisterViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * 생체인증 등록 화면의 ViewModel 바인딩을 담당하는 Dagger 모듈
 */
public final class SAuthBioRegisterViewModelModule {

    private SAuthBioRegisterViewModelModule() {}

    @Module
    public static final class StringSetModule {
        private StringSetModule() {}

        @IntoSet
        @Provides
        public static String provideString() {
            // The decoded value is added to the set as one element. A duplicate from another
            // module adds nothing.
            return StringDecoder.decode(414783457,
                    new byte[]{}, -1103125233, -1055097079, 1914811407, false);
        }
    }

    @Module
    public abstract static class ViewModelBindingModule {

        private ViewModelBindingModule() {}

        /**
         * Only an upcast: the injected SAuthBioRegisterViewModel is exposed as a ViewModel. A
         * second contribution with the same key fails Dagger's build.
         */
        @Binds
        @IntoMap
        @StringKey("com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthBioRegisterViewModel")
        public abstract ViewModel bindBioRegisterViewModel(SAuthBioRegisterViewModel viewModel);
    }
}
