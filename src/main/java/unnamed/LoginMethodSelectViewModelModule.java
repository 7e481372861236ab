/*
 * Registers LoginMethodSelectViewModel with Dagger in two ways. The binding module adds it to the
 * String-keyed ViewModel map, and the key module adds one decoded String to a String set. The
 * outer class only groups both modules and cannot be instantiated.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.selrilia.supersol.presentation.ui.login.LoginMethodSelectViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * [LoginMethodSelectViewModel 모듈]
 *
 * 로그인 수단 선택 ViewModel DI 설정
 * - LoginMethodSelectViewModel 매핑
 */
public final class LoginMethodSelectViewModelModule {
    private LoginMethodSelectViewModelModule() {}

    @Module
    public static abstract class LoginMethodSelectBindingModule {
        private LoginMethodSelectBindingModule() {}

        @Binds
        @IntoMap
        @StringKey("com.selrilia.supersol.presentation.ui.login.LoginMethodSelectViewModel")
        public abstract ViewModel bindLoginMethodSelectViewModel(LoginMethodSelectViewModel loginMethodSelectViewModel);
    }

    @Module
    public static final class LoginMethodSelectKeyModule {
        private LoginMethodSelectKeyModule() {}

        @Provides
        @IntoSet
        public static String provideLoginMethodSelectKey() {
            return EncodedStrings.decode(-2093955672, 535646830,
                    new byte[]{}, 1703582527, 661462533, false);
        }
    }
}
