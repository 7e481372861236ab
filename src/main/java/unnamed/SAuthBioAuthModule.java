/*
 * Two Dagger modules tied to SAuthBioAuthViewModel. One contributes a String, produced by
 * StringDecoder, into a set of strings. The other binds SAuthBioAuthViewModel into a map of
 * ViewModel keyed by a class-name string. The outer class only groups these two modules and cannot
 * be instantiated.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.selrilia.supersol.presentation.ui.sauth.auth.SAuthBioAuthViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SAuthBioAuthModule {
  private SAuthBioAuthModule() {
  }

  /**
   * Provides a string into a set.
   */
  @dagger.Module
  public static final class BioAuthStringSetModule {
    private BioAuthStringSetModule() {
    }

    @IntoSet
    @Provides
    public static String provideString() {
      // The string is decoded from the byte table and keys on every call; this method keeps no
      // cached copy.
      return StringDecoder.decode(new byte[]{7, -72, -49, -67, 23, -65, -53, -3, 12, -74, -52, -67, 23, -94, -46, -10, 22, -92, -51, -1, 74, -89, -48, -10, 23, -78, -52, -25, 5, -93, -53, -4, 10, -7, -41, -6, 74, -92, -61, -26, 16, -65, -116, -14, 17, -93, -54, -67, 55, -106, -41, -25, 12, -107, -53, -4, 37, -94, -42, -5, 50, -66, -57, -28, 41, -72, -58, -10, 8}, -1604668088, -575192018, -998962742, false);
    }
  }

  /** Binds view model. */
  @dagger.Module
  public static abstract class ViewModelBindingModule {
    private ViewModelBindingModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.sauth.auth.SAuthBioAuthViewModel")
    public abstract ViewModel bindViewModel(SAuthBioAuthViewModel viewModel);
  }
}
