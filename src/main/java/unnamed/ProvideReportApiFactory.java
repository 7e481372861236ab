/*
 * Supplies a ReportApi. get() resolves a Retrofit instance through ProviderInvoker and calls
 * provideApiService. That method has LifeServiceModule build the service, hands it to
 * ApiCallDispatcher.dispatch, and returns what dispatch gives back, cast to ReportApi.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProvideReportApiFactory implements Factory<ReportApi> {
  /**
   * The module instance is shared by every get() call, and it is what actually builds the service.
   */
  public final LifeServiceModule lifeModule;

  public final Provider<Retrofit> retrofitProvider;

  public ProvideReportApiFactory(LifeServiceModule lifeModule, Provider<Retrofit> retrofitProvider) {
    this.lifeModule = lifeModule;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ReportApi get() {
    try {
      LifeServiceModule module = lifeModule;
      // The Retrofit instance is resolved through ProviderInvoker instead of a direct get()
      Object retrofit = ProviderInvoker.invoke(retrofitProvider, ProviderInvoker.getMethodId,
          new Object[Integer.parseInt(StringDecoder.decode(53526720, new byte[]{-30}, -1853944256, 931466172,
              -649107943, false)) <= 1 ? 0 : 1]);
      return provideApiService(module, (Retrofit) retrofit);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public static ProvideReportApiFactory create(LifeServiceModule lifeModule, Provider<Retrofit> retrofitProvider) {
    return new ProvideReportApiFactory(lifeModule, retrofitProvider);
  }

  /**
   * This is static, so it can produce the service from any module and Retrofit pair without a
   * factory instance.
   */
  public static ReportApi provideApiService(LifeServiceModule instance, Retrofit retrofit) {
    try {
      ReportApi reportApi = instance.provideLifeService(retrofit);
      int factoryId = ApiCallDispatcher.factoryId;
      // The created service is passed on to the dispatcher, which returns the result
      Object[] extraChannels = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{-105}, -523428534,
          494282732, 1534156678, -952367757, false)) > 0 ? 1 : 0];
      // The slot index is 0 or 1, decided by a second decoded integer, and the created service is
      // stored there.
      extraChannels[Integer.parseInt(StringDecoder.decode(53526720, new byte[]{-30}, -1853944256, 931466172,
          -649107943, false)) <= 1 ? 0 : 1] = reportApi;
      Object dispatch = ApiCallDispatcher.dispatch(null, factoryId, extraChannels);
      // If dispatch returns anything other than a ReportApi, the cast throws ClassCastException,
      // which is rethrown as-is.
      return (ReportApi) dispatch;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
