/*
 * Dagger factory for a String. provideString takes the string contributed by
 * PatternRecoverModule.RecoverStringSetModule, puts it into an argument array, and returns the
 * String that ApiCallDispatcher.dispatch yields under ApiCallDispatcher.callId with a null target.
 * create() returns one shared instance from Holder, and get() recomputes the value on every call.
 */
package unnamed;

import dagger.internal.Factory;

public final class PatternRecoverStringFactory implements Factory<String> {
  public static String provideString() {
    try {
      String result;
      String dummy = PatternRecoverModule.RecoverStringSetModule.provideString();
      int callId = ApiCallDispatcher.callId;
      int bound = 0;
      // Array length becomes 1 when the parsed integer is positive, and stays 0 otherwise.
      if (Integer.parseInt(StringDecoder.decodeIntA(922155171, -1598597754, 1256426151, new byte[]{35}, false)) > 0)
        bound = 1;
      Object[] argsArray = new Object[bound];
      result = dummy;
      boolean cond = Integer.parseInt(StringDecoder.decodeIntE(new byte[]{124}, -2002066076, 1350900954, false)) > 1;
      Object[] args = argsArray;
      int idx;
      // The slot is 0 when the second parsed integer is at most 1, and 1 otherwise; the array must
      // be longer than that index. For example, length 1 with index 0 stores the module string as
      // the sole argument, and any other combination throws ArrayIndexOutOfBoundsException, which
      // is rethrown.
      if (!cond) {
        idx = 0;
        args[idx] = result;
      } else {
        idx = 1;
        args[idx] = result;
      }
      // A non-String result throws ClassCastException here.
      String apiResult = (String) ApiCallDispatcher.dispatch(null, callId, args);
      result = apiResult;
      return result;
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  public static PatternRecoverStringFactory create() {
    return Holder.INSTANCE;
  }

  @Override
  public String get() {
    return provideString();
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Holder is initialized on the first create() call, and class initialization guarantees a single
   * INSTANCE.
   */
  public static final class Holder {
    public static final PatternRecoverStringFactory INSTANCE = new PatternRecoverStringFactory();

    private Holder() {}
  }
}
