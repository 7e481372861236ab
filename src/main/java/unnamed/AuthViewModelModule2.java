/*
 * Holds two Dagger modules for SAuthBioLoginViewModel. BindsModule adds the view model to a
 * multibound ViewModel map, keyed by its fully qualified class name. StringSetModule adds one
 * decoded string to a multibound Set<String>. The outer class only groups them and cannot be
 * instantiated.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthBioLoginViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Dagger2 modules for bind {@link ViewModel} in {@link com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthBioLoginViewModel}
 * <p>
 */
public final class AuthViewModelModule2 {

    private AuthViewModelModule2() {
    }

    @Module
    public abstract static class BindsModule {

        private BindsModule() {
        }

        @Binds
        @IntoMap
        @StringKey("com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthBioLoginViewModel")
        public abstract ViewModel bindViewModel(SAuthBioLoginViewModel viewModel);
    }

    @Module
    public static final class StringSetModule {

        private StringSetModule() {
        }

        @Provides
        @IntoSet
        public static String provideString() {
            // Each call decodes afresh, and the result becomes the set element.
            return StringDecoder.decode(-249667371, 1813418298, 1123966655,
                    new byte[]{}, -1469607922, false);
        }
    }
}
