/*
 * Supplies a String taken from StringModule's singleton, passing it through ProvisionInvoker's
 * check method before returning it. The factory holds no state, so create hands out one shared
 * instance, built when the holder class is first initialized.
 */
package unnamed;

import dagger.internal.Factory;

public final class StringFactory implements Factory<String> {
  @Override
  public String get() {
    return provideString();
  }

  public static StringFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provideString() {
    try {
      String value = StringModule.INSTANCE.provideString();
      int methodId = ProvisionInvoker.CHECK_METHOD;
      Object[] args = new Object[Integer.parseInt(StringCipher.decrypt(-1713300806, -2084637623, 1246636061,
          new byte[]{-30}, 1706290079, false)) > 0 ? 1 : 0];
      // The slot index comes from a second parsed value, separate from the one that set the length
      // on the line above. The two must agree, or the store throws ArrayIndexOutOfBoundsException.
      args[Integer.parseInt(StringCipher.decipher(new byte[]{-126}, 1299507609, -658667468, -469142496, false)) <= 1 ? 0 : 1] = value;
      return (String) ProvisionInvoker.invoke(null, methodId, args);
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static final class InstanceHolder {
    public static final StringFactory INSTANCE = new StringFactory();

    private InstanceHolder() {}
  }
}
