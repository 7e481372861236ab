/*
 * Gives Dagger a String through a Factory: get and provideString both take the value from
 * AlimiModule.StringSetModule.provideString, hand it to CallBridge.call as an argument and return
 * the result cast to String. create always returns the single instance held by InstanceHolder.
 */
package unnamed;

import dagger.internal.Factory;

public final class ProvidedStringFactory implements Factory<String> {
  @Override
  public String get() {
    return provideString();
  }

  public static ProvidedStringFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideString() {
    try {
      String provided = AlimiModule.StringSetModule.provideString();
      int target = CallBridge.PROVIDED_VALUE;
      // The argument array has length 1 when the decoded string parses to a value greater than 0,
      // else length 0.
      Object[] arguments = new Object[Integer.parseInt(StringDecoder.decodeString(-351848258, 162843440,
          1765414707, new byte[]{57}, 339576186, false)) > 0 ? 1 : 0];
      // The index is 0 when the second decoded value parses to at most 1, else 1; an index outside
      // the array throws ArrayIndexOutOfBoundsException, which rethrow passes on.
      arguments[Integer.parseInt(StringDecoder.decodeToken(1087850184, -1633731152, new byte[]{58}, -89362582,
          261762387, false)) <= 1 ? 0 : 1] = provided;
      // The provided value is passed on through the indirect call bridge.
      Object result = CallBridge.call(null, target, arguments);
      // A null result passes the cast and is returned as null; any other non-String result throws
      // ClassCastException.
      return (String) result;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * The JVM builds INSTANCE once, when this holder class is first initialized, so every call to
   * create returns the same factory.
   */
  public static final class InstanceHolder {
    public static final ProvidedStringFactory INSTANCE = new ProvidedStringFactory();

    private InstanceHolder() {
    }
  }
}
