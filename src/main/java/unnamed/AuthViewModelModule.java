package unnamed;

import androidx.lifecycle.ViewModel;

import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPinLoginViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * 인증 화면들의 ViewModel 바인딩을 담당하는 Dagger 모듈
 */
public final class AuthViewModelModule {

    private AuthViewModelModule() {}

    @Module
    public static final class StringSetModule {
        private StringSetModule() {}

        @IntoSet
        @Provides
        public static String provideString() {
            return StringDecoder.decode(-2055960591,
                    new byte[]{}, -1396415132,
                    -1759290619, false);
        }
    }


    @Module
    public abstract static class ViewModelBindingModule {

        private ViewModelBindingModule() {}

        @Binds
        @IntoMap
        @StringKey("com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPinLoginViewModel")
        public abstract ViewModel bindSAuthPinLoginViewModel(SAuthPinLoginViewModel viewModel);
    }
}
