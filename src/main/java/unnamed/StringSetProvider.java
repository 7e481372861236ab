/*
 * Dagger factory for a String. provideString takes the key from
 * InBoxViewModelKeys.InBoxViewModelKeyModule.provideInBoxKey, wraps it in an argument array, and
 * returns the String that ApiCallDispatcher.dispatch yields under ApiCallDispatcher.callId.
 * create() always returns the one instance in Holder, and get() reruns the whole computation each
 * time.
 */
package unnamed;

import dagger.internal.Factory;

public final class StringSetProvider implements Factory<String> {
  public static String provideString() {
    try {
      Object result;
      String res = InBoxViewModelKeys.InBoxViewModelKeyModule.provideInBoxKey();
      int callId = ApiCallDispatcher.callId;
      int bound = 0;
      // Array length is 1 when this decodeIntA result parses to a positive integer, otherwise 0;
      // non-numeric text throws NumberFormatException.
      if (Integer.parseInt(StringDecoder.decodeIntA(-829817608, -1147585233, -1442920571,
              new byte[]{-62}, false)) > 0)
        bound = 1;
      Object[] objects = new Object[bound];
      result = res;
      boolean cond = Integer.parseInt(StringDecoder.decodeIntB(-1233454252, -134587329,
              new byte[]{99}, false)) > 1;
      Object[] args = objects;
      int idx;
      // Index is 0 when the decodeIntB result parses to at most 1, and 1 otherwise. For example,
      // length 1 with index 0 holds the key as the only argument, while an index at or past the
      // length throws ArrayIndexOutOfBoundsException, which is rethrown.
      if (!cond) {
        idx = 0;
        args[idx] = result;
      } else {
        idx = 1;
        args[idx] = result;
      }
      // Dispatched with a null target; the cast below requires a String or null.
      result = ApiCallDispatcher.dispatch(null, callId, args);
      String value = (String) result;
      return value;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public static StringSetProvider create() {
    return Holder.INSTANCE;
  }

  @Override public String get() {
    return provideString();
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Class initialization of Holder on the first create() call creates exactly one INSTANCE.
   */
  public static final class Holder {
    public static final StringSetProvider INSTANCE = new StringSetProvider();

    private Holder() {}
  }
}
