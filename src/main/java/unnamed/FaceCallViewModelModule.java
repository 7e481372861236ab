/*
 * Holds two Dagger modules. The first adds a decrypted String to a multibound set. The second
 * binds FaceCallAuthViewModel into a ViewModel map, keyed by its full class name.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.selrilia.supersol.presentation.ui.facecall.FaceCallAuthViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class FaceCallViewModelModule {
  private FaceCallViewModelModule() {}

  @dagger.Module
  public static final class FaceCallStringSetModule {
    private FaceCallStringSetModule() {}

    @Provides
    @IntoSet
    public static String provideString() {
      // The set entry is whatever StringCipher.decrypt returns for these arguments, which include
      // an empty byte array.
      return StringCipher.decrypt(999007867, new byte[]{}, 948298840, false);
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.facecall.FaceCallAuthViewModel")
    public abstract ViewModel bindViewModel(FaceCallAuthViewModel arg0);
  }
}
