package unnamed;

import androidx.lifecycle.ViewModel;

import com.selrilia.supersol.presentation.ui.intro.IntroViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class IntroViewModelModule {

  private IntroViewModelModule() {}

  /**
   * A Dagger module that contributes a string to a multibound Set<String>.
   */
  @Module
  public static final class StringSetModule {

    private StringSetModule() {}

    @Provides
    @IntoSet
    public static String provideString() {
      return StringDecoder.decode(1785104466, -1426879411,
          new byte[]{}, false);
    }
  }

  /** A Dagger module that binds the ViewModel into the map keyed by its class name. */
  @Module
  public abstract static class IntroViewModelBindsModule {

    private IntroViewModelBindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.intro.IntroViewModel")
    public abstract ViewModel bindIntroViewModel(IntroViewModel introViewModel);
  }
}
