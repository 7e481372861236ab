/*
 * Supplies a String with no state of its own. provideString reads the value from
 * TitleStringModule.INSTANCE, passes it through ApiCallDispatcher.dispatch, and returns the cast
 * result. create hands out the single instance kept in Holder.
 */
package unnamed;

import dagger.internal.Factory;

public final class TitleStringFactory implements Factory<String> {
  public static String provideString() {
    try {
      String value = TitleStringModule.INSTANCE.provideString();
      int index = ApiCallDispatcher.dispatchId;
      Object[] args = new Object[Integer.parseInt(StringDecoder.decryptString(-2090861324, new byte[]{-14}, -1002718317, -708106079, 1562995368, false)) > 0 ? 1 : 0];
      // Index 0 results when the parsed value is at most 1. The store succeeds only if the array
      // above was given one slot.
      args[Integer.parseInt(StringDecoder.unscrambleString(943324898, -169558589, new byte[]{-84}, -424876891, false)) <= 1 ? 0 : 1] = value;
      return (String) ApiCallDispatcher.dispatch(null, index, args);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  public static TitleStringFactory create() {
    return Holder.INSTANCE;
  }

  @Override
  public String get() {
    return provideString();
  }

  public static final class Holder {
    /**
     * Built once, when Holder is first initialized, so every create call shares this factory.
     */
    public static final TitleStringFactory INSTANCE = new TitleStringFactory();

    private Holder(){}
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }

}
