/*
 * Supplies a String to Dagger. The value comes from IntroViewModelModule.StringSetModule, is
 * routed through CallRouter as PROCESS_STRING, and the result is returned. create hands out one
 * shared instance.
 */
package unnamed;

import dagger.internal.Factory;

public final class IntroStringFactory implements Factory<String> {

  @Override
  public String get() {
    return fetchString();
  }

  // The module's value is passed through the call router before being returned.
  public static String fetchString() {
    try {
      String value = IntroViewModelModule.StringSetModule.provideString();
      int callId = CallRouter.PROCESS_STRING;
      // The store below needs an array of length 1 at index 0; other parsed values make it throw
      // ArrayIndexOutOfBoundsException, which is rethrown.
      Object[] args = new Object[Integer.parseInt(StringDecoder.decodeCompact(-663835245, new byte[]{-58}, 437312741, false)) > 0
          ? 1 : 0];
      args[Integer.parseInt(StringDecoder.decodeSecondBytes(-144745766, new byte[]{-58}, -1263966775, -236815777, -2051890954, false))
          <= 1 ? 0 : 1] = value;
      return (String) CallRouter.dispatch(null, callId, args);
    } catch (Throwable x) {
      throw rethrow(x);
    }
  }

  public static IntroStringFactory create() {
    return InstanceHolder.INSTANCE;
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * The holder is initialised on first access to INSTANCE, and class initialisation makes that
   * creation thread-safe.
   */
  public static final class InstanceHolder {
    public static final IntroStringFactory INSTANCE = new IntroStringFactory();

    private InstanceHolder() {}
  }
}
