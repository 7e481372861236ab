/*
 * Dagger factory for CertApi. get resolves a Retrofit through ApiCallDispatcher and passes it,
 * together with the held ApiModule, to provideCertApi. That method asks the module for the API and
 * then runs the result through ProvisionDispatcher with the CHECK_PROVIDED id. The value the
 * dispatcher returns, cast to CertApi, is the factory's result.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CertApiFactory implements Factory<CertApi> {
  public final ApiModule module;

  public final Provider<Retrofit> retrofitProvider;

  public CertApiFactory(ApiModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CertApi get() {
    try {
      ApiModule instance = module;
      // The Retrofit comes from its provider via the dispatcher, with an argument array of length
      // 0 or 1 picked by a decoded number.
      Retrofit retrofit = (Retrofit) ApiCallDispatcher.dispatch(retrofitProvider, ApiCallDispatcher.PROVIDER_GET, new Object[Integer.parseInt(StringDecoder.decode(-571876441, new byte[]{32}, 1548464352, false)) <= 1 ? 0 : 1]);
      return provideCertApi(instance, retrofit);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(
            Throwable thrown) throws T {throw (T) thrown;}

  public static CertApiFactory create(ApiModule module, Provider<Retrofit> retrofitProvider) {
    return new CertApiFactory(module, retrofitProvider);
  }

  public static CertApi provideCertApi(ApiModule instance, Retrofit retrofit) {
    try {
      // The module builds the API instance from the given Retrofit.
      CertApi s = instance.provideCertApi(retrofit);
      int id = ProvisionDispatcher.CHECK_PROVIDED;
      // The array length is 1 or 0, depending on whether a decoded number is above 0. The index
      // written on the next line comes from another decoded number, so the two must agree or an
      // ArrayIndexOutOfBoundsException is raised.
      Object[] args = new Object[Integer.parseInt(StringDecoder.decode(-1766021586, 1913644330, new byte[]{-6}, 1513203855, false)) > 0 ? 1 : 0];
      args[Integer.parseInt(StringDecoder.decode(-571876441, new byte[]{32}, 1548464352, false)) <= 1 ? 0 : 1] = s;
      // The caller receives the dispatcher's return value after the cast, not s directly.
      return (CertApi) ProvisionDispatcher.dispatch(null, id, args);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }
}
