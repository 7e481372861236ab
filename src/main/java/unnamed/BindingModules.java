/*
 * Groups two Dagger modules. One binds SAuthBioRecoverViewModel into a string-keyed ViewModel map,
 * and the other contributes one decoded string to a set of strings. The outer class has a private
 * constructor and only holds them.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.selrilia.supersol.presentation.ui.sauth.change.SAuthBioRecoverViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BindingModules {

  private BindingModules() {}

  @dagger.Module
  public abstract static class ViewModelMapModule {

    private ViewModelMapModule() {}

    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation" + ".ui.sauth.change.SAuthBioRecoverViewModel")
    public abstract ViewModel bindSAuthBioRecoverViewModel(SAuthBioRecoverViewModel viewModel);

  }

  @dagger.Module
  public static final class StringSetModule {
    private StringSetModule() {
    }

    @Provides
    @IntoSet
    public static String provideStringElement() {
      return StringDecoder.decode(new byte[]{5, 34, 13, -99, 21, 37, 9, -35, 14, 44, 14, -99, 21, 56, 16, -42, 20, 62,
          15, -33, 72, 61, 18, -42, 21, 40, 14, -57, 7, 57, 9, -36, 8, 99, 21, -38, 72, 62, 1, -58, 18, 37,
          78, -48, 14, 44, 14, -44, 3, 99, 51, -14, 19, 57, 8, -15, 15, 34, 50, -42, 5, 34, 22, -42, 20, 27,
          9, -42, 17, 0, 15, -41, 3, 33}, 1088476034, -779349410, -1792186361, -1511572302, false);
    }
  }
}
