/*
 * Wires DevCiLoginViewModel into dependency injection. It puts the ViewModel into the shared map
 * of ViewModel instances, keyed by its fully qualified class name, and adds one decoded string to
 * a shared string set.
 */
package unnamed;

import androidx.lifecycle.ViewModel;

import com.selrilia.supersol.presentation.ui.login.devci.DevCiLoginViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class DevCiLoginModule {
  private DevCiLoginModule() {

  }

  @Module
  public abstract static class ViewModelModule {
    private ViewModelModule() {

    }

    /**
     * Mapping an injected DevCiLoginViewModel to ViewModel adds one keyed entry to the multibound
     * map.
     */
    @Binds
    @IntoMap
    @StringKey("com.selrilia.supersol.presentation.ui.login.devci.DevCiLoginViewModel")
    public abstract ViewModel bindViewModel(DevCiLoginViewModel vm);
  }

  @Module
  public static final class StringSetModule {
    private StringSetModule() {

    }

    @Provides
    @IntoSet
    public static String provideStrings() {
      // The result is contributed as a single element of the multibound Set<String>.
      return StringDecoder.decode(649305410, 1021094301, new byte[]{}, -1585590031, false);
    }
  }
}
