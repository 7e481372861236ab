/*
 * Supplies a String to the dependency graph. createString takes the value from
 * AuthViewModelModule2.StringSetModule.provideString, routes it through StaticCalls.invoke with
 * CHECK_PROVIDED and returns that result. get delegates to createString, and create hands out one
 * shared instance because the factory keeps no state.
 */
package unnamed;

import dagger.internal.Factory;

public final class AuthViewModelStringFactory implements Factory<String> {
  @Override
  public String get() {
    return createString();
  }

  public static AuthViewModelStringFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String createString() {
    try {
      String value = AuthViewModelModule2.StringSetModule.provideString();
      Object[] args = new Object[Integer.parseInt(EncodedStrings.decode(1646173500, new byte[]{-94}, 1413665413,
          290212365, false)) > 0 ? 1 : 0];
      // The store needs the first parsed number above 0 and the second at most 1, so that the
      // single slot is filled; otherwise it throws, and parseInt also throws when a decoded value
      // is not numeric.
      args[Integer.parseInt(EncodedStrings.decode(-1052525461, 1875875009, new byte[]{30}, -1178261386, 212629797,
          false)) <= 1 ? 0 : 1] = value;
      return (String) StaticCalls.invoke(null, StaticCalls.CHECK_PROVIDED, args);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static final class InstanceHolder {
    public static final AuthViewModelStringFactory INSTANCE = new AuthViewModelStringFactory();

    private InstanceHolder() {}
  }
}
