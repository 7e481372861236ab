package unnamed;

import dagger.internal.Factory;

public final class CommonStringFactory implements Factory<String> {
  public static String createString() {
    try {
      String moduleString = CommonStringModule.StringSetModule.provideString();
      Object[] args = new Object[Integer.parseInt(StringDecoder.decode(-391950659, -721369086, new byte[]{98}, false)) > 0
          ? 1 : 0];
      args[Integer.parseInt(StringDecoder.decode(2119313715, -1695273893, -1629307832, new byte[]{-121}, 593675520, false))
          <= 1 ? 0 : 1] = moduleString;
      Object o = (Object) (ApiCallDispatcher.dispatch(null, ApiCallDispatcher.STRING_METHOD_ID, args));
      try {
        return (String)o;
      } catch (ClassCastException e) {
        throw e;
      }
    } catch (Throwable e) {
      throw sneakyRethrow(e);
    }
  }
  
  public static CommonStringFactory create() {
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
    public static final CommonStringFactory INSTANCE = new CommonStringFactory();

    private InstanceHolder() {}
  }
}
