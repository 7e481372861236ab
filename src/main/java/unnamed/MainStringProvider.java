/*
 * Stateless Dagger factory for a String, so create hands out one shared instance. provideString
 * takes the value from SHPMainViewModelModule.StringSetModule and places it in an argument array.
 * It then returns what CallDispatcher.dispatch gives back for CHECK_PROVIDED_VALUE, cast to
 * String, and get delegates to it.
 */
package unnamed;

import dagger.internal.Factory;

public final class MainStringProvider implements Factory<String> {
  @Override
  public String get() {
    return provideString();
  }

  public static MainStringProvider create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideString() {
    try {
      String value = SHPMainViewModelModule.StringSetModule.provideString();
      // Both the array length (0 or 1) and the slot index (0 or 1) come from decoded, parsed
      // integers compared with fixed thresholds.
      Object[] args = new Object[Integer.parseInt(StringDecoder.decode(841555070, -1760285153, 1572867822, -502490671,
          new byte[]{19}, false)) > 0 ? 1 : 0];
      args[Integer.parseInt(StringDecoder.decode(new byte[]{-128}, 878802248, 887284490, -1385300691, -1055763261, false))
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
   * Holder idiom: INSTANCE is built when InstanceHolder is first used, and the JVM does this only
   * once under its class-initialization lock.
   */
  public static final class InstanceHolder {
    public static final MainStringProvider INSTANCE = new MainStringProvider();

    private InstanceHolder() {}
  }
}
