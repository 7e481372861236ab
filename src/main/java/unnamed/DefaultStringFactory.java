/*
 * Supplies a String binding for Dagger. provide takes the string from BioRegistrationModule's set
 * module, passes it as the single argument of a StringDispatcher call, and returns the result cast
 * to String. get delegates to provide, and one shared instance comes from the lazily loaded
 * InstanceHolder.
 */
package unnamed;

import dagger.internal.Factory;

public final class DefaultStringFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    try {
      String value = BioRegistrationModule.BioRegistrationStringSetModule.provideString();
      // The argument array declared below has length 1 when the parsed decoded number is positive,
      // and length 0 otherwise.
      int callId = StringDispatcher.transformStringCall;
      // The provided string is passed through the dispatcher before it is returned.
      Object[] args = new Object[Integer.parseInt(StringDecoder.decodeDataSecond(1424324270, new byte[]{87},
          -1023745463, 1183773657, -1411272010, false)) > 0 ? 1 : 0];
      // The index is 0 when the parsed decoded number is at most 1, and 1 otherwise. An index past
      // the array's length throws ArrayIndexOutOfBoundsException, which the catch rethrows.
      args[Integer.parseInt(StringDecoder.decodeDataFirstShort(new byte[]{76}, 1310833869, -828685976,
          584696166, false)) <= 1 ? 0 : 1] = value;
      // The call is made with a null target, and a result that is not a String fails the cast.
      return (String) StringDispatcher.invoke(null, callId, args);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  /**
   * InstanceHolder is initialised only on the first call, and JVM class-init locking creates the
   * instance exactly once.
   */
  public static DefaultStringFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static final class InstanceHolder {
    public static final DefaultStringFactory INSTANCE = new DefaultStringFactory();

    private InstanceHolder() {}
  }
}
