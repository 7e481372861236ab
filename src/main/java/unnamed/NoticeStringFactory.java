/*
 * Supplies a String to the dependency graph from
 * NoticeViewModelModule.NoticeStringSetModule.provideString. createString routes that value
 * through StaticCalls.invoke with CHECK_PROVIDED and returns the result, and create shares one
 * instance.
 */
package unnamed;

import dagger.internal.Factory;

public final class NoticeStringFactory implements Factory<String> {
  @Override
  public String get() {
    return createString();
  }

  public static NoticeStringFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String createString() {
    try {
      String value = NoticeViewModelModule.NoticeStringSetModule.provideString();
      Object[] args = new Object[Integer.parseInt(EncodedStrings.decode(1297346015, -1079955561, new byte[]{-40},
          989246744, 1538651499, false)) > 0 ? 1 : 0];
      args[Integer.parseInt(EncodedStrings.decode(-924529700, 716747060, -505158871, 950433842, new byte[]{29},
          false)) <= 1 ? 0 : 1] = value;
      return (String) StaticCalls.invoke(null, StaticCalls.CHECK_PROVIDED, args);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * INSTANCE is built when this holder class is first initialized, at the first create call, and
   * JVM class initialization makes that happen exactly once.
   */
  public static final class InstanceHolder {
    public static final NoticeStringFactory INSTANCE = new NoticeStringFactory();

    private InstanceHolder() {}
  }
}
