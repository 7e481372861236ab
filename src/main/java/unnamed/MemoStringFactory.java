/*
 * Supplies a String to Dagger by taking MemoViewModelModule.MemoStringSetModule.provideString and
 * returning the result of ApiCallDispatcher.dispatch called with that value. get and the static
 * resolveString share this path. create returns the single instance kept in the nested holder
 * class.
 */
package unnamed;

import dagger.internal.Factory;

public final class MemoStringFactory implements Factory<String> {
  @Override
  public String get() {
    return resolveString();
  }

  public static MemoStringFactory create() {
    return StringFactoryHolder.INSTANCE;
  }

  public static String resolveString() {
    try {
      String str = MemoViewModelModule.MemoStringSetModule.provideString();
      int dispatchId = ApiCallDispatcher.dispatchId;
      // The array gets one slot when the parsed decrypted number is positive and none otherwise;
      // str then goes to index 0 or 1 by a second parsed number, and a mismatch throws
      // ArrayIndexOutOfBoundsException.
      Object[] args = new Object[Integer.parseInt(StringCipher.decrypt(new byte[]{77}, 709547773,
          -457293535, false)) > 0 ? 1 : 0];
      args[Integer.parseInt(StringCipher.decrypt(-955396606, -1944501646, 1632341903, new byte[]{-111},
          -549422703, false)) <= 1 ? 0 : 1] = str;
      return (String) ApiCallDispatcher.dispatch(null, dispatchId, args);
    } catch (Throwable throwable) {
      // Any Throwable, including NumberFormatException or ClassCastException, is rethrown
      // unchanged.
      throw sneakyThrow(throwable);
    }
  }

  /**
   * The unchecked cast to T lets a checked exception escape; this never returns.
   */
  private static <T extends java.lang.Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
    throw (T)ex;
  }

  public static final class StringFactoryHolder {
    public static final MemoStringFactory INSTANCE = new MemoStringFactory();

    private StringFactoryHolder() {}
  }
}
