/*
 * Dagger modules for SAuthBioRegistrationViewModel: one contributes a single String to a
 * Set<String> multibinding, and the other binds the view model into a ViewModel map keyed by its
 * class name.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.selrilia.supersol.presentation.ui.sauth.registration.SAuthBioRegistrationViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BioRegistrationModule {
  private BioRegistrationModule() {}

  @Module
  public static final class BioRegistrationStringSetModule {
    private BioRegistrationStringSetModule() {}

    /**
     * The contributed element is whatever StringDecoder returns on each call, not a literal.
     */
    @Provides
    @IntoSet
    public static String provideString() {
      return StringDecoder.decodeIntC(1488610686, -1893582715, -2036796426, 1737601903,
              new byte[]{},
              false);
    }
  }

  @Module
  public abstract static class BioRegistrationBindingModule {
    private BioRegistrationBindingModule() {}

    /**
     * The map key is the class's fully qualified name written as a literal, so moving or renaming
     * the class means updating this key too.
     */
    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.sauth.registration.SAuthBioRegistrationViewModel")
    public abstract ViewModel bindBioRegistrationViewModel(SAuthBioRegistrationViewModel viewModel);
  }
}
