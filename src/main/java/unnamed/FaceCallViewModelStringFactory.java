/*
 * Supplies a String to the dependency graph from
 * FaceCallViewModelModule.FaceCallStringSetModule.provideString. createString routes that value
 * through StaticCalls.invoke with CHECK_PROVIDED and returns the result. get delegates to
 * createString, and create shares one stateless instance.
 */
package unnamed;

import dagger.internal.Factory;

public final class FaceCallViewModelStringFactory implements Factory<String> {
  @Override
  public String get() {
    return createString();
  }

  public static FaceCallViewModelStringFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String createString() {
    try {
      String value = FaceCallViewModelModule.FaceCallStringSetModule.provideString();
      Object[] args = new Object[Integer.parseInt(EncodedStrings.decode(-2066147609, 201717263, new byte[]{-109},
          630943842, 2081989913, false)) > 0 ? 1 : 0];
      args[Integer.parseInt(EncodedStrings.decode(2089521930, -238460054, 87188120, new byte[]{86}, false)) <= 1
          ? 0 : 1] = value;
      return (String) StaticCalls.invoke(null, StaticCalls.CHECK_PROVIDED, args);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * T is inferred as RuntimeException at the call site, so checked throwables pass out unwrapped.
   * The return type exists only so callers can write throw rethrow(...).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static final class InstanceHolder {
    public static final FaceCallViewModelStringFactory INSTANCE = new FaceCallViewModelStringFactory();

    private InstanceHolder() {}
  }
}
