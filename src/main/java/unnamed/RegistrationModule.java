/*
 * Dagger modules for SAuthPatternRegistrationViewModel: one contributes a single String to a
 * Set<String> multibinding, and the other binds the view model into a ViewModel map under its
 * fully qualified class name.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPatternRegistrationViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RegistrationModule {
  private RegistrationModule() {}

  @Module
  public static final class RegistrationStringSetModule {
    private RegistrationStringSetModule() {}

    @Provides
    @IntoSet
    public static String provideString() {
      // The contributed value is produced by StringDecoder.decodeIntA at each call, not stored as
      // a literal.
      return StringDecoder.decodeIntA(-653926259, 1895122470, 1552187200,
              new byte[]{}, false);
    }
  }

  @Module
  public abstract static class RegistrationBindingModule {
    private RegistrationBindingModule() {}

    /**
     * The string key is a literal copy of the class name, so it does not follow the class if it is
     * renamed or moved.
     */
    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.sauth.registration.SAuthPatternRegistrationViewModel")
    public abstract ViewModel bindRegistrationViewModel(SAuthPatternRegistrationViewModel viewModel);
  }
}
