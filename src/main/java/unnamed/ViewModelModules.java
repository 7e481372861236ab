/*
 * Holds two Dagger modules that add to multibindings: one puts FoodWebViewModel into a ViewModel
 * map, the other adds a string to a string set. The outer class has only a private constructor and
 * serves as a container for the two modules.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.selrilia.supersol.presentation.ui.food.FoodWebViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ViewModelModules {
    private ViewModelModules() {
    }

    @dagger.Module
    public abstract static class ViewModelMapModule {
        private ViewModelMapModule() {
        }

        @Binds
        @IntoMap
        @StringKey("com.selrilia.supersol.presentation.ui.food.FoodWebViewModel")
        public abstract ViewModel bindFoodWebViewModel(FoodWebViewModel foodWebViewModel);
    }

    @dagger.Module
    public static final class StringSetModule {
        private StringSetModule() {
        }

        @Provides
        @IntoSet
        public static String provideString() {
            return (StringDecoder.deobfuscateString(-420787844, -1354727825, -1695712276,
                new byte[] {(byte) 49, (byte) 248, (byte) 24, (byte) 117, (byte) 33, (byte) 255, (byte) 28, (byte) 53, (byte) 58, (byte) 246, (byte) 27, (byte) 117, (byte) 33, (byte) 226, (byte) 5, (byte) 62, (byte) 32, (byte) 228, (byte) 26, (byte) 55, (byte) 124, (byte) 231, (byte) 7, (byte) 62, (byte) 33, (byte) 242, (byte) 27, (byte) 47, (byte) 51, (byte) 227, (byte) 28, (byte) 52, (byte) 60, (byte) 185, (byte) 0, (byte) 50, (byte) 124, (byte) 241, (byte) 26, (byte) 52, (byte) 54, (byte) 185, (byte) 51, (byte) 52, (byte) 61, (byte) 243, (byte) 34, (byte) 62, (byte) 48, (byte) 193, (byte) 28, (byte) 62, (byte) 37, (byte) 218, (byte) 26, (byte) 63, (byte) 55, (byte) 251 },
                false));
        }
    }
}
