package unnamed;

import androidx.lifecycle.ViewModel;

import com.selrilia.supersol.presentation.ui.login.other.OtherLoginTypeViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class OtherLoginTypeViewModelModule {

  private OtherLoginTypeViewModelModule() {}

  /**
   * A Dagger module that contributes a string to a multibound Set<String>.
   */
  @Module
  public static final class OtherLoginStringSetModule {

    private OtherLoginStringSetModule() {}

    @Provides
    @IntoSet
    public static String provideString() {
      return StringDecoder.decode(1262111846, 1526032348, 1444924257,
          new byte[]{}, 1807525024, false);
    }
  }

  /** A Dagger module that binds the ViewModel into the map keyed by its class name. */
  @Module
  public abstract static class OtherLoginTypeViewModelBindsModule {

    private OtherLoginTypeViewModelBindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.login.other.OtherLoginTypeViewModel")
    public abstract ViewModel bindOtherLoginTypeViewModel(
      OtherLoginTypeViewModel otherLoginTypeViewModel);
  }
}
