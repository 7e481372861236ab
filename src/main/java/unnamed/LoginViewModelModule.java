/*
 * Contributes LoginViewModel to Dagger's String-keyed ViewModel map through an abstract @Binds
 * method. It also adds one decoded String to a String set through a static @Provides method.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.selrilia.supersol.presentation.ui.login.LoginViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * [LoginViewModel 모듈]
 *
 * ViewModel DI 설정
 * - LoginViewModel 매핑
 */
public final class LoginViewModelModule {
    private LoginViewModelModule() {}

    @Module
    public static abstract class LoginViewModelBindingModule {
        private LoginViewModelBindingModule() {}

        @Binds
        @IntoMap
        @StringKey("com.selrilia.supersol.presentation.ui.login.LoginViewModel")
        public abstract ViewModel bindLoginViewModel(LoginViewModel loginViewModel);
    }

    @Module
    public static final class LoginViewModelKeyModule {
        private LoginViewModelKeyModule() {}

        /**
         * The method is static, so Dagger can call it without a module instance, which the private
         * constructor could not supply anyway.
         */
        @Provides
        @IntoSet
        public static String provideLoginKey() {
            return EncodedStrings.decode(new byte[]{}, 1790354737, -615138189, false);
        }
    }
}
