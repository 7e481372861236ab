/*
 * Supplies a String from SAuthPatternLoginViewModelModule.StringSetModule.provideString.
 * createString routes that value through StaticCalls.invoke with CHECK_PROVIDED, and get and
 * create reuse one shared instance.
 */
package unnamed;

import dagger.internal.Factory;

public final class SAuthPatternLoginStringFactory implements Factory<String> {
  @Override
  public String get() {
    return createString();
  }

  public static SAuthPatternLoginStringFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String createString() {
    try {
      String value = SAuthPatternLoginViewModelModule.StringSetModule.provideString();
      Object[] args = new Object[Integer.parseInt(EncodedStrings.decode(2064237311, -151874972, -489964390,
          new byte[]{24}, false)) > 0 ? 1 : 0];
      // The single slot is filled only when the first parsed number is positive and the second is
      // at most 1. With zero length or index 1 the store throws, and the catch rethrows that
      // exception unchanged.
      args[Integer.parseInt(EncodedStrings.decode(-6890238, 1822127588, new byte[]{-16}, false)) <= 1 ? 0 : 1] = value;
      return (String) StaticCalls.invoke(null, StaticCalls.CHECK_PROVIDED, args);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static final class InstanceHolder {
    public static final SAuthPatternLoginStringFactory INSTANCE = new SAuthPatternLoginStringFactory();

    private InstanceHolder() {}
  }
}
