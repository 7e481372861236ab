/*
 * Supplies a PushApi to the dependency graph. get fetches a Retrofit from the stored provider
 * through ProviderInvoker and hands it, with the module, to providePushApi. providePushApi asks
 * ApiModule for the instance and passes it through ProvisionInvoker's check method before
 * returning it. Any throwable from either step leaves unchanged through sneakyThrow.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<PushApi> {
  public final ApiModule module;

  public final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServiceFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(module, retrofitProvider);
  }

  public static PushApi providePushApi(ApiModule instance, Retrofit retrofit) {
    try {
      PushApi pushApi = instance.providePushApi(retrofit);
      int methodId = ProvisionInvoker.CHECK_METHOD;
      // The array has length 1 or 0 depending on this parsed value, while the next line picks slot
      // 0 or 1 from a second parsed value. The two must agree, or the store throws
      // ArrayIndexOutOfBoundsException.
      Object[] args = new Object[Integer.parseInt(StringCipher.decrypt(-321465289, -2031061676, 1451240880,
          new byte[]{-120}, -77682421, false)) > 0 ? 1 : 0];
      args[Integer.parseInt(StringCipher.unscramble(-1917142852, new byte[]{-26}, -909808645, 744044775, -825302761, false))
          <= 1 ? 0 : 1] = pushApi;
      return (PushApi) ProvisionInvoker.invoke(null, methodId, args);
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  @Override
  public PushApi get() {
    try {
      ApiModule apiModule = module;
      Retrofit retrofit = (Retrofit) ProviderInvoker.invoke(retrofitProvider, ProviderInvoker.GET_METHOD,
          new Object[Integer.parseInt(StringCipher.unscramble(-1917142852, new byte[]{-26}, -909808645, 744044775,
          -825302761, false)) <= 1 ? 0 : 1]);
      return providePushApi(apiModule, retrofit);
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
