/*
 * Dagger factory for a String. provideString feeds the entry from
 * StringSetModules.StringSetModule.provideEntry through ApiCallDispatcher.dispatch under
 * ApiCallDispatcher.callId and returns the result cast to String. get() recomputes it on each
 * call, and create() hands out the single instance held in Holder.
 */
package unnamed;

import dagger.internal.Factory;

public final class ProvidedStringFactory3 implements Factory<String> {
  @Override
  public String get() {
    return provideString();
  }

  public static ProvidedStringFactory3 create() {
    return Holder.INSTANCE;
  }

  public static String provideString() {
    try {
      Object obj;
      String entry = StringSetModules.StringSetModule.provideEntry();
      int callId = ApiCallDispatcher.callId;
      int bound = 0;
      // One slot is allocated only when the decodeIntD result parses to a positive integer.
      if (Integer.parseInt(StringDecoder.decodeIntD(1837276912, 80650150, new byte[]{-41}, 404801211, false)) > 0)
        bound = 1;
      Object[] args = new Object[bound];
      obj = entry;
      boolean b7 = Integer.parseInt(StringDecoder.decodeIntF(new byte[]{-110}, 788608841, 1361319750, -184259601, false)) > 1;
      Object[] objArr12 = args;
      int idx;
      // Index 0 is used when the decodeIntF result parses to at most 1, and index 1 otherwise. The
      // write needs a longer array than that index, or an ArrayIndexOutOfBoundsException is
      // rethrown; for example, one slot with index 0 carries the entry.
      if (!b7) {
        idx = 0;
        objArr12[idx] = obj;
      } else {
        idx = 1;
        objArr12[idx] = obj;
      }
      // Null target; a result that is not a String fails the cast on return.
      obj = ApiCallDispatcher.dispatch(null, callId, args);
      return (String)obj;
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * The nested holder defers creating INSTANCE until create() first touches it.
   */
  public static final class Holder {
    public static final ProvidedStringFactory3 INSTANCE = new ProvidedStringFactory3();

    private Holder() {}
  }
}
