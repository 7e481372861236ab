/*
 * Dagger factory for a String with one shared instance. create returns the singleton kept in
 * InstanceHolder, and get calls provideStringValue. That method reads
 * ProvideStringModule.StringSetModule.provideString and returns the value ProvisionDispatcher
 * gives back for the CHECK_PROVIDED id.
 */
package unnamed;

import dagger.internal.Factory;

public final class StringSetModuleStringFactory implements Factory<String> {
  @Override
  public String get() {
    return provideStringValue();
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(
            Throwable thrown) throws T {throw (T) thrown;}

  public static StringSetModuleStringFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The holder class is initialized lazily and thread-safely by the JVM on the first create call,
   * so a single instance is shared.
   */
  public static final class InstanceHolder {
    public static final StringSetModuleStringFactory INSTANCE = new StringSetModuleStringFactory();

    private InstanceHolder() {
    }
  }

  public static String provideStringValue() {
    try {
      // The module's provider is called again on every request; the factory does not cache the
      // string.
      String s = ProvideStringModule.StringSetModule.provideString();
      int id = ProvisionDispatcher.CHECK_PROVIDED;
      // The array gets length 1 or 0 from a decoded number compared with 0. The index on the next
      // line comes from a different decoded number and has to fit inside that length.
      Object[] args = new Object[Integer.parseInt(StringDecoder.decode(-2067246389, -633201139, new byte[]{-70}, -1720736783, -1536188180, false)) > 0 ? 1 : 0];
      args[Integer.parseInt(StringDecoder.decode(1068575498, new byte[]{109}, -35695824, 996916242, 1989514433, false)) <= 1 ? 0 : 1] = s;
      return (String) ProvisionDispatcher.dispatch(null, id, args);
    } catch (Throwable thrown) {
      // Any throwable from the module or the dispatcher is passed on exactly as caught.
      throw rethrow(thrown);
    }
  }
}
