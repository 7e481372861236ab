/*
 * Supplies a String binding for Dagger. provide takes the string from StringSetModule's
 * provided-string module, passes it as the only argument of a StringDispatcher call, and returns
 * the result cast to String. get forwards to provide, and InstanceHolder yields one shared
 * instance.
 */
package unnamed;

import dagger.internal.Factory;

public final class TertiaryStringFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    try {
      String value = StringSetModule.ProvidedStringModule.provideStrings();
      // The argument array declared below has length 1 when the parsed decoded number is positive,
      // and 0 otherwise.
      int callId = StringDispatcher.transformStringCall;
      // The provided string is passed through the dispatcher before it is returned.
      Object[] args = new Object[Integer.parseInt(StringDecoder.decodeDataSecond(614151501, new byte[]{-122},
          1045324684, 605229021, -262501297, false)) > 0 ? 1 : 0];
      // The index is 0 when the parsed decoded number is at most 1, and 1 otherwise. An
      // out-of-range index throws, and the catch rethrows it.
      args[Integer.parseInt(StringDecoder.decodeDataSecondShort(-730101708, new byte[]{55}, 863863861,
          false)) <= 1 ? 0 : 1] = value;
      // The call uses a null target, and any result that is not a String fails the cast.
      return (String) StringDispatcher.invoke(null, callId, args);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * The instance is created once, when InstanceHolder is first loaded by this call.
   */
  public static TertiaryStringFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static final class InstanceHolder {
    public static final TertiaryStringFactory INSTANCE = new TertiaryStringFactory();

    private InstanceHolder() {}
  }
}
