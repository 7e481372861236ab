/*
 * Supplies, as a Dagger Factory, the string from SAuthAutoLoginModule.StringSetModule after
 * passing it through CallBridge with CHECK_NOT_NULL. get and the static provideString return the
 * same value. create always returns the single instance held by the nested holder class.
 */
package unnamed;

import dagger.internal.Factory;

public final class ModuleStringFactory implements Factory<String> {
  @Override
  public String get() {
    return provideString();
  }

  public static ModuleStringFactory create() {
    return ModuleStringFactoryHolder.INSTANCE;
  }

  public static String provideString() {
    try {
      String value = SAuthAutoLoginModule.StringSetModule.provideString();
      int methodId = CheckBridge.CHECK_NOT_NULL;
      Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{83}, 391042663, 742892601, 1961361684,
          false)) > 0 ? 1 : 0];
      // This write only works when the array was given one slot and this index evaluates to 0.
      args[Integer.parseInt(StringDecoder.decode(-1855137173, new byte[]{-120}, 1959114050, 1885161375, -338243132, false))
          <= 1 ? 0 : 1] = value;
      // There is no receiver object. The bridge's result is cast to String before it is returned.
      return (String) CheckBridge.invoke(null, methodId, args);
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  /** Rethrows any throwable without declaring it. */
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public static final class ModuleStringFactoryHolder {
    public static final ModuleStringFactory INSTANCE = new ModuleStringFactory();

    private ModuleStringFactoryHolder() {}
  }
}
