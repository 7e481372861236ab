/*
 * Registers the entry screen with Dagger. One nested module contributes a decoded string to a
 * Set<String> multibinding. The other binds EntryViewModel into a ViewModel map under its fully
 * qualified class name.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.selrilia.supersol.presentation.ui.deeplink.EntryViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Entry 관련 ViewModel 바인딩을 담당하는 Dagger 모듈
 */
public final class EntryViewModelModule {

    private EntryViewModelModule() {}

    @Module
    public static final class StringSetModule {
        private StringSetModule() {}

        @IntoSet
        @Provides
        public static String provideString() {
            // @IntoSet adds this value to a set, so two providers returning equal strings collapse
            // into a single element.
            return StringDecoder.decode(new byte[]{}, -2054951172, 1591183557, -958916472, false);
        }
    }


    @Module
    public abstract static class ViewModelBindingModule {

        private ViewModelBindingModule() {}

        /**
         * Dagger rejects two map contributions with the same key in one component at compile time,
         * so this key must stay unique.
         */
        @Binds
        @IntoMap
        @StringKey("com.selrilia.supersol.presentation.ui.deeplink.EntryViewModel")
        public abstract ViewModel bindEntryViewModel(EntryViewModel viewModel);
    }
}
