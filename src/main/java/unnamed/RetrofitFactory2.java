/*
 * Supplies a Retrofit built by NetworkModule.provideSafeOnPnsRetrofit from an OkHttpClient and a
 * Json. get resolves both providers through CallDispatcher.dispatch. provideRetrofit then builds
 * the Retrofit, routes it through ApiCallDispatcher.dispatch, and returns the cast result. The
 * module is asked again on every get call, and nothing is cached here.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import com.selrilia.supersol.di.NetworkModule;

public final class RetrofitFactory2 implements Factory<Retrofit> {
  public final NetworkModule module;

  public final Provider<OkHttpClient> okHttpClientProvider;

  public final Provider<Json> jsonProvider;

  public RetrofitFactory2(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider,
      Provider<Json> jsonProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
    this.jsonProvider = jsonProvider;
  }

  public static RetrofitFactory2 create(NetworkModule module,
      Provider<OkHttpClient> okHttpClientProvider, Provider<Json> jsonProvider) {
    return new RetrofitFactory2(module, okHttpClientProvider, jsonProvider);
  }

  /**
   * Takes already-resolved arguments, so it can build a Retrofit without any providers.
   */
  public static Retrofit provideRetrofit(NetworkModule instance, OkHttpClient okHttpClient,
      Json json) {
    try {
      Retrofit retrofit = instance.provideSafeOnPnsRetrofit(okHttpClient, json);
      int index = ApiCallDispatcher.dispatchId;
      // The length is 1 only for a positive parsed value. The index on the next line must come out
      // as 0, or the store throws ArrayIndexOutOfBoundsException into the catch.
      Object[] args = new Object[Integer.parseInt(StringDecoder.decipherString(1510312332, 361319971, new byte[]{-86}, false)) > 0 ? 1 : 0];
      args[Integer.parseInt(StringDecoder.deobfuscateString(new byte[]{-45}, -1426399699, -523684715, -1512388989, -2059183893, false)) <= 1 ? 0 : 1] = retrofit;
      return (Retrofit) ApiCallDispatcher.dispatch(null, index, args);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  @Override
  public Retrofit get() {
    try {
      NetworkModule instance = module;
      // The client is resolved before the Json, and each result comes back as Object before being
      // cast to its type.
      OkHttpClient okHttpClient = (OkHttpClient) CallDispatcher.dispatch(okHttpClientProvider, CallDispatcher.providerIndex, new Object[Integer.parseInt(StringDecoder.deobfuscateString(new byte[]{-45}, -1426399699, -523684715, -1512388989, -2059183893, false)) > 1 ? 1 : 0]);
      Json json = (Json) CallDispatcher.dispatch(jsonProvider, CallDispatcher.providerIndex, new Object[Integer.parseInt(StringDecoder.deobfuscateString(new byte[]{-45}, -1426399699, -523684715, -1512388989, -2059183893, false)) <= 1 ? 0 : 1]);
      return provideRetrofit(instance, okHttpClient, json);
    } catch (Throwable throwable) {
      throw rethrow(throwable);
    }
  }

  // Throws any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }

}
