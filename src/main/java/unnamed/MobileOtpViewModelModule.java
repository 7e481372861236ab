/*
 * Holds two Dagger modules. The first contributes a decrypted String to a multibound set. The
 * second binds MobileOtpViewModel into the ViewModel map under its full class name.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.selrilia.supersol.presentation.ui.authentication.securitymedia.motp.MobileOtpViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MobileOtpViewModelModule {
  private MobileOtpViewModelModule() {}

  @dagger.Module
  public static final class MobileOtpStringSetModule {
    private MobileOtpStringSetModule() {}

    @Provides
    @IntoSet
    public static String provideString() {
      // The set entry is the result of StringCipher.decrypt with these fixed arguments, which
      // include an empty byte array.
      return StringCipher.decrypt(1749569837, 525397397, -904163089, new byte[]{}, -1806135098, false);
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.authentication.securitymedia.motp.MobileOtpViewModel")
    public abstract ViewModel bindViewModel(MobileOtpViewModel arg0);
  }
}
