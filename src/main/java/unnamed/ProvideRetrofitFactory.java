/*
 * Supplies a Retrofit instance. get() resolves an OkHttpClient through ProviderInvoker and calls
 * provideRetrofit. That method has NetworkModule.createRetrofit build the instance, then routes it
 * through ApiCallDispatcher.dispatch and returns the dispatcher's result, cast to Retrofit.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import com.selrilia.supersol.di.NetworkModule;

public final class ProvideRetrofitFactory implements Factory<Retrofit> {
  public final NetworkModule module;

  /**
   * Held unresolved; each get() resolves the client again and builds a new Retrofit through the
   * module.
   */
  public final Provider<OkHttpClient> okHttpClientProvider;

  public ProvideRetrofitFactory(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public Retrofit get() {
    try {
      NetworkModule networkModule = module;
      // The client is resolved through ProviderInvoker instead of a direct get()
      Object okHttpClient = ProviderInvoker.invoke(okHttpClientProvider, ProviderInvoker.getMethodId,
          new Object[Integer.parseInt(StringDecoder.decode(-273652158, 1372356727, -487555543, new byte[]{103},
              false)) <= 1 ? 0 : 1]);
      return provideRetrofit(networkModule, (OkHttpClient) okHttpClient);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public static ProvideRetrofitFactory create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new ProvideRetrofitFactory(module, okHttpClientProvider);
  }

  /**
   * This is static, so it can build a Retrofit from any module and client without a factory
   * instance.
   */
  public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient okHttpClient) {
    try {
      Retrofit retrofit = instance.createRetrofit(okHttpClient);
      int factoryId = ApiCallDispatcher.factoryId;
      // The created instance is passed on to the dispatcher, which returns the result
      Object[] extraActions = new Object[Integer.parseInt(StringDecoder.decode(790805826, -1386013475, -543616330,
          1954904299, new byte[]{81}, false)) > 0 ? 1 : 0];
      // The slot index is 0 or 1, decided by the same decoded integer used in get(), and the new
      // Retrofit instance is stored there.
      extraActions[Integer.parseInt(StringDecoder.decode(-273652158, 1372356727, -487555543, new byte[]{103},
          false)) <= 1 ? 0 : 1] = retrofit;
      Object dispatch = ApiCallDispatcher.dispatch(null, factoryId, extraActions);
      // dispatch must return a Retrofit; any other type makes the cast throw ClassCastException,
      // which is rethrown unchanged.
      return (Retrofit) dispatch;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
