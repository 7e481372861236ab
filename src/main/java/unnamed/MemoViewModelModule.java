package unnamed;

import androidx.lifecycle.ViewModel;

import com.selrilia.supersol.presentation.ui.inbox.memo.MemoViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MemoViewModelModule {

  private MemoViewModelModule() {}

  /**
   * A Dagger module that contributes a string to a multibound Set<String>.
   */
  @Module
  public static final class MemoStringSetModule {

    private MemoStringSetModule() {}

    @Provides
    @IntoSet
    public static String provideString() {
      return StringDecoder.decode(-1270465724, 1377141608, -271684072,
          new byte[]{}, 2087474013, false);
    }
  }

  /** A Dagger module that binds the ViewModel into the map keyed by its class name. */
  @Module
  public abstract static class MemoViewModelBindsModule {

    private MemoViewModelBindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.inbox.memo.MemoViewModel")
    public abstract ViewModel bindMemoViewModel(MemoViewModel memoViewModel);
  }
}
