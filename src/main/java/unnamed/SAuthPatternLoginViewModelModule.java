/*
 * Holds two Dagger modules for SAuthPatternLoginViewModel. BindsModule puts the view model into a
 * multibound ViewModel map, keyed by its fully qualified class name. StringSetModule adds a single
 * decoded string to a multibound Set<String>. The outer class only groups them and has a private
 * constructor.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPatternLoginViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * DaggerModules to bind {@link SAuthPatternLoginViewModel} in dagger multibinding style
 * <p>
 */
public final class SAuthPatternLoginViewModelModule {

    private SAuthPatternLoginViewModelModule() {
    }

    @Module
    public abstract static class BindsModule {

        private BindsModule() {
        }

        @Binds
        @IntoMap
        @StringKey("com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthPatternLoginViewModel")
        public abstract ViewModel bindViewModel(SAuthPatternLoginViewModel viewModel);
    }

    @Module
    public static final class StringSetModule {

        private StringSetModule() {
        }

        @Provides
        @IntoSet
        public static String provideString() {
            // Each call decodes again, and the result is contributed as the set element.
            return StringDecoder.decode(new byte[]{}, -1145342871,
                    -1088044775, 1237641963, -46938550, false);
        }
    }
}
