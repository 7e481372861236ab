/*
 * Dagger modules for SAuthPatternRecoverViewModel: one adds a single String into a Set<String>
 * multibinding, and the other binds the view model into a ViewModel map keyed by its fully
 * qualified class name.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.selrilia.supersol.presentation.ui.sauth.change.SAuthPatternRecoverViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PatternRecoverModule {
  private PatternRecoverModule() {}

  @Module
  public static final class RecoverStringSetModule {
    private RecoverStringSetModule() {}

    @Provides
    @IntoSet
    public static String provideString() {
      // The set element is computed by StringDecoder.decodeIntD on each call rather than written
      // as a literal.
      return StringDecoder.decodeIntD(1863871767, -1614401070,
              new byte[]{}, 983083580, false);
    }
  }

  @Module
  public abstract static class RecoverBindingModule {
    private RecoverBindingModule() {}

    /**
     * The literal key has to match the class's fully qualified name; moving or renaming the class
     * requires updating it by hand.
     */
    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.sauth.change.SAuthPatternRecoverViewModel")
    public abstract ViewModel bindRecoverViewModel(SAuthPatternRecoverViewModel viewModel);
  }
}
