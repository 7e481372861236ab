/*
 * Wires SAuthAutoLoginViewModel into dependency injection through two modules. One binds it into
 * the shared ViewModel map, keyed by its fully qualified class name. The other contributes one
 * decoded string to a shared string set.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthAutoLoginViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * The outer class only holds the two modules, and its private constructor keeps it from being
 * created.
 */
public final class SAuthAutoLoginModule {
  private SAuthAutoLoginModule() {

  }

  @Module
  public abstract static class ViewModelModule {
    private ViewModelModule() {

    }

    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.login.auth.sauth.SAuthAutoLoginViewModel")
    public abstract ViewModel bindViewModel(SAuthAutoLoginViewModel vm);
  }

  @Module
  public static final class StringSetModule {
    private StringSetModule() {

    }

    @Provides
    @IntoSet
    public static String provideStrings() {
      // Each call contributes exactly one element to the multibound Set<String>.
      return StringDecoder.decode(-1519099181, 412906224, 529922738, new byte[]{}, -1384697826, false);
    }
  }
}
