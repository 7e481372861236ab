/*
 * Dagger factory for a String with one shared instance. create returns the singleton from
 * InstanceHolder, and get delegates to provideStringValue. That method takes the string from
 * RegistrationStringModule.StringSetModule.provideString and returns whatever ProvisionDispatcher
 * hands back for the CHECK_PROVIDED id.
 */
package unnamed;

import dagger.internal.Factory;

public final class RegistrationStringFactory implements Factory<String> {
  @Override
  public String get() {
    return provideStringValue();
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(
            Throwable thrown) throws T {throw (T) thrown;}

  public static RegistrationStringFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The JVM initializes this holder class on first use and does so thread-safely, so INSTANCE is
   * created once and only when create is first called.
   */
  public static final class InstanceHolder {
    public static final RegistrationStringFactory INSTANCE = new RegistrationStringFactory();

    private InstanceHolder() {
    }
  }

  public static String provideStringValue() {
    try {
      // A new call to the module's provider is made on every request; nothing is cached here.
      String s = RegistrationStringModule.StringSetModule.provideString();
      int id = ProvisionDispatcher.CHECK_PROVIDED;
      // The array size is 1 or 0, depending on whether a decoded number is above 0. The index
      // chosen on the next line must fall within that size.
      Object[] args = new Object[Integer.parseInt(StringDecoder.decode(-531539114, 794308734, new byte[]{-107}, -1200225792, false)) > 0 ? 1 : 0];
      args[Integer.parseInt(StringDecoder.decode(587082652, new byte[]{-102}, 1349585554, false)) <= 1 ? 0 : 1] = s;
      return (String) ProvisionDispatcher.dispatch(null, id, args);
    } catch (Throwable thrown) {
      // A failure from the module or the dispatcher is rethrown unchanged.
      throw rethrow(thrown);
    }
  }
}
