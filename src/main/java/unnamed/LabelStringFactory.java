/*
 * Supplies a String with no state of its own. provideString takes the value from
 * LabelStringModule.INSTANCE, routes it through ApiCallDispatcher.dispatch, and returns the cast
 * result. create always returns the single instance held in Holder.
 */
package unnamed;

import dagger.internal.Factory;

public final class LabelStringFactory implements Factory<String> {
  public static String provideString() {
    try {
      String value = LabelStringModule.INSTANCE.provideString();
      int index = ApiCallDispatcher.dispatchId;
      Object[] args = new Object[Integer.parseInt(StringDecoder.deobfuscateString(new byte[]{-52}, -45612348, 1029113417, -1097621686, -1702023488, false)) > 0 ? 1 : 0];
      // The slot is index 0 only when the parsed value is 1 or less, and the array has one slot
      // only when the earlier parse was positive.
      args[Integer.parseInt(StringDecoder.deobfuscateString(new byte[]{-27}, -1893637023, 111137370, 1360973317, 1343145833, false)) <= 1 ? 0 : 1] = value;
      return (String) ApiCallDispatcher.dispatch(null, index, args);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public static LabelStringFactory create() {
    return Holder.INSTANCE;
  }

  @Override
  public String get() {
    return provideString();
  }

  public static final class Holder {
    /**
     * The JVM initializes this class once, on first access, so every create call returns this same
     * factory.
     */
    public static final LabelStringFactory INSTANCE = new LabelStringFactory();

    private Holder(){}
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }

}
