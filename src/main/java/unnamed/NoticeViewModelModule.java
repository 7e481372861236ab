/*
 * Holds two Dagger modules. One adds a decrypted String to a multibound set. The other binds
 * NoticeWebViewModel into the ViewModel map, keyed by its full class name.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.selrilia.supersol.presentation.ui.notice.NoticeWebViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class NoticeViewModelModule {
  private NoticeViewModelModule() {}

  @dagger.Module
  public static final class NoticeStringSetModule {
    private NoticeStringSetModule() {}

    @Provides
    @IntoSet
    public static String provideString() {
      // The set entry is whatever StringCipher.decrypt yields for these fixed arguments, one of
      // them an empty byte array.
      return StringCipher.decrypt(-776975209, -56381033, new byte[]{}, false);
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.notice.NoticeWebViewModel")
    public abstract ViewModel bindViewModel(NoticeWebViewModel arg0);
  }
}
