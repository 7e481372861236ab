/*
 * Supplies, as a Dagger Factory, the string from AuthViewModelModule.StringSetModule after passing
 * it through CallBridge with CHECK_NOT_NULL. get and the static provideString give the same
 * result. create returns the one instance kept in the nested holder.
 */
package unnamed;

import dagger.internal.Factory;

public final class IntoSetStringFactory implements Factory<String> {
  @Override
  public String get() {
    return provideString();
  }

  public static IntoSetStringFactory create() {
    return IntoSetStringFactoryHolder.INSTANCE;
  }

  public static String provideString() {
    try {
      String value = AuthViewModelModule.StringSetModule.provideString();
      int methodId = CheckBridge.CHECK_NOT_NULL;
      Object[] args = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{36}, 2122599688, -332024695, -1620624678,
          53992100, false)) > 0 ? 1 : 0];
      // The store succeeds only when the array above has one slot and this index expression gives
      // 0.
      args[Integer.parseInt(StringDecoder.decode(907596635, 505430401, -949501790, -2082695044, new byte[]{48}, false))
          <= 1 ? 0 : 1] = value;
      // There is no receiver. Whatever CallBridge returns for the check id is cast to String and
      // returned.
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

  public static final class IntoSetStringFactoryHolder {
    /**
     * The JVM creates this the first time the holder class is used, once per class loader.
     */
    public static final IntoSetStringFactory INSTANCE = new IntoSetStringFactory();

    private IntoSetStringFactoryHolder() {}
  }
}
