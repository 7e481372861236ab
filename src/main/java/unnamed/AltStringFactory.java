/*
 * Supplies a String to Dagger by taking the value from
 * AltStringModule.StringSetModule.provideString and returning whatever ApiCallDispatcher.dispatch
 * gives back for it. Both get and the static resolveString take this same path. create always
 * hands back the one shared instance held by the nested holder class.
 */
package unnamed;

import dagger.internal.Factory;

public final class AltStringFactory implements Factory<String> {
  @Override
  public String get() {
    return resolveString();
  }

  public static AltStringFactory create() {
    return AltStringFactoryHolder.INSTANCE;
  }

  public static String resolveString() {
    try {
      String str = AltStringModule.StringSetModule.provideString();
      int dispatchId = ApiCallDispatcher.dispatchId;
      // The argument array has one slot when the parsed decrypted number is above 0 and none
      // otherwise; the next store picks index 0 or 1 from a second parsed number, and the two must
      // agree or the store throws ArrayIndexOutOfBoundsException.
      Object[] args = new Object[Integer.parseInt(StringCipher.decrypt(-751305083, 241545833, new byte[]{-14},
          -349556596, -1981992518, false)) > 0 ? 1 : 0];
      args[Integer.parseInt(StringCipher.decrypt(26994859, 1897601198, new byte[]{-121}, false)) <= 1 ? 0
          : 1] = str;
      return (String) ApiCallDispatcher.dispatch(null, dispatchId, args);
    } catch (Throwable throwable) {
      // Any failure, including a NumberFormatException from parseInt, is rethrown as is rather
      // than wrapped.
      throw sneakyThrow(throwable);
    }
  }

  /**
   * The cast to T lets a checked Throwable escape without a throws clause; the return type only
   * lets callers write throw.
   */
  private static <T extends java.lang.Throwable> RuntimeException sneakyThrow(Throwable ex) throws T {
    throw (T)ex;
  }

  public static final class AltStringFactoryHolder {
    public static final AltStringFactory INSTANCE = new AltStringFactory();

    private AltStringFactoryHolder() {}
  }
}
