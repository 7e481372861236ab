/*
 * Holds two Dagger modules. The first puts a decrypted String into a multibound set. The second
 * binds SAuthPinRegisterViewModel into the ViewModel map, keyed by its full class name.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthPinRegisterViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SAuthPinRegisterViewModelModule {
  private SAuthPinRegisterViewModelModule() {}

  @dagger.Module
  public static final class PinRegisterStringSetModule {
    private PinRegisterStringSetModule() {}

    @Provides
    @IntoSet
    public static String provideString() {
      // The set entry is the result of StringCipher.decrypt for these fixed arguments, which begin
      // with an empty byte array.
      return StringCipher.decrypt(new byte[]{}, -454842996, -1153662768, false);
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.sauth.reregister.SAuthPinRegisterViewModel")
    public abstract ViewModel bindViewModel(SAuthPinRegisterViewModel arg0);
  }
}
