/*
 * Wires ShinhanCertLoginRouteViewModel into dependency injection through two modules. One adds it
 * to the shared map of ViewModel instances, keyed by its fully qualified class name. The other
 * adds one decoded string to a shared string set.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.selrilia.supersol.presentation.ui.login.shinhancert.ShinhanCertLoginRouteViewModel;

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
public final class CertLoginRouteModule {
  private CertLoginRouteModule() {

  }

  @Module
  public abstract static class ViewModelModule {
    private ViewModelModule() {

    }

    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.login.shinhancert.ShinhanCertLoginRouteViewModel")
    public abstract ViewModel bindViewModel(ShinhanCertLoginRouteViewModel vm);
  }

  @Module
  public static final class StringSetModule {
    private StringSetModule() {

    }

    @Provides
    @IntoSet
    public static String provideStrings() {
      // Each call contributes exactly one element to the multibound Set<String>, whatever text the
      // decoder yields.
      return StringDecoder.decode(1481358525, new byte[]{}, -1098701063, -612860367, false);
    }
  }
}
