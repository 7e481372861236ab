/*
 * Stateless Dagger factory for a String, with one shared instance returned by create.
 * provideString takes the value from SAuthBioRegisterViewModelModule.StringSetModule and puts it
 * in an argument array. It returns the result of CallDispatcher.dispatch with
 * CHECK_PROVIDED_VALUE, cast to String, and any throwable is rethrown unchanged.
 */
package unnamed;

import dagger.internal.Factory;

public final class SAuthBioRegisterStringProvider implements Factory<String> {
  @Override
  public String get() {
    return provideString();
  }

  public static SAuthBioRegisterStringProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideString() {
    try {
      String value = SAuthBioRegisterViewModelModule.StringSetModule.provideString();
      // The array is empty or one slot long, and the index where the value goes is 0 or 1, both
      // taken from decoded, parsed integers.
      Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-8}, 1359465177, 669004396, -1213038435,
          1642126440, false)) > 0 ? 1 : 0];
      args[Integer.parseInt(StringDecoder.decode(new byte[]{33}, -970217133, -669533652, -1679960528, 1492863162, false))
          <= 1 ? 0 : 1] = value;
      return (String) CallDispatcher.dispatch(null, CallDispatcher.CHECK_PROVIDED_VALUE, args);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * The JVM initializes this holder class once, on first use, so INSTANCE is created lazily and
   * only once.
   */
  public static final class InstanceHolder {
    public static final SAuthBioRegisterStringProvider INSTANCE = new SAuthBioRegisterStringProvider();

    private InstanceHolder() {}
  }
}
