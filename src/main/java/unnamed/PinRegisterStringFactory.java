/*
 * Dagger Factory that turns the string from
 * SAuthPinRegisterViewModelModule.PinRegisterStringSetModule into a result string. It places that
 * string in an argument array and passes it to ApiCallDispatcher, then casts the return value. The
 * factory is a single shared instance, but get() runs the whole sequence again each time.
 */
package unnamed;

import dagger.internal.Factory;

public final class PinRegisterStringFactory implements Factory<String> {
  public static String createString() {
    try {
      String moduleString = SAuthPinRegisterViewModelModule.PinRegisterStringSetModule.provideString();
      // The array length comes from one decoded count, 1 if above 0 and otherwise 0. The slot
      // index comes from another, 0 if at most 1 and otherwise 1.
      Object[] args = new Object[Integer.parseInt(StringDecoder.decode(-1531711035, -1819733709, -561133867, 28168940,
          new byte[]{-45}, false)) > 0 ? 1 : 0];
      args[Integer.parseInt(StringDecoder.decode(new byte[]{-87}, 642857987, -1553140467, false)) <= 1 ? 0 : 1]
          = moduleString;
      Object o = (Object) (ApiCallDispatcher.dispatch(null, ApiCallDispatcher.STRING_METHOD_ID, args));
      try {
        // A non-String result throws ClassCastException here. The outer catch rethrows it
        // unchanged.
        return (String)o;
      } catch (ClassCastException e) {
        throw e;
      }
    } catch (Throwable e) {
      throw sneakyRethrow(e);
    }
  }
  
  public static PinRegisterStringFactory create() {
    return InstanceHolder.INSTANCE;
  }
  
  @Override
  public String get() {
    return createString();
  }
  
  private static <T extends Throwable> RuntimeException sneakyRethrow(Throwable t) throws T {
    throw (T)t;
  }
  
  public static final class InstanceHolder {
    /**
     * This holder class is initialized on first use of create(), so the instance is built once and
     * lazily.
     */
    public static final PinRegisterStringFactory INSTANCE = new PinRegisterStringFactory();

    private InstanceHolder() {}
  }
}
