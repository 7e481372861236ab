/*
 * Dagger factory for the Retrofit that CertApiModule builds. get fetches an OkHttpClient and then
 * a Json from their providers through ComponentDispatcher.dispatch. provideRetrofit then calls the
 * module's provideCertRetrofit and returns what CallDispatcher.dispatch yields for the result
 * under the provision operation code. The providers are read on every get call, and the factory
 * itself keeps no built Retrofit.
 */
package unnamed;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
    public final CertApiModule module;

    public final Provider<OkHttpClient> okHttpClientProvider;

    public final Provider<Json> jsonProvider;

    public RetrofitFactory(CertApiModule module,
        Provider<OkHttpClient> okHttpClientProvider, Provider<Json> jsonProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
        this.jsonProvider = jsonProvider;
    }

    @Override
    public Retrofit get() {
        try {
            // The client is fetched before the Json. Each argument array has length 1 or 0
            // depending on the same decoded number, and a result of the wrong type fails its cast
            // and reaches rethrow.
            OkHttpClient okHttpClient = (OkHttpClient) ComponentDispatcher.dispatch(okHttpClientProvider, ComponentDispatcher.providerOp, new Object[Integer.parseInt(StringDecoder.unscrambleString(new byte[]{(byte) 120}, -1741794512, -1312924665, -1093067809, false)) > 1 ? 1 : 0]);
            Json json = (Json) ComponentDispatcher.dispatch(jsonProvider, ComponentDispatcher.providerOp, new Object[Integer.parseInt(StringDecoder.unscrambleString(new byte[]{(byte) 120}, -1741794512, -1312924665, -1093067809, false)) <= 1 ? 0 : 1]);
            // Goes through the static method, so the Retrofit handed out is the dispatcher's
            // result rather than the module's return value directly.
            return (RetrofitFactory.provideRetrofit(module, okHttpClient, json));
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static RetrofitFactory create(CertApiModule module,
            Provider<OkHttpClient> okHttpClientProvider, Provider<Json> jsonProvider) {
        return new RetrofitFactory(module, okHttpClientProvider, jsonProvider);
    }

    // Builds the Retrofit instance and passes it through the call dispatcher.
    public static Retrofit provideRetrofit(CertApiModule instance, OkHttpClient okHttpClient,
            Json json) {
        try {
            Retrofit retrofit = instance.provideCertRetrofit(okHttpClient, json);
            int op = CallDispatcher.provisionOp;
            // The array has length 1 if the first decoded number is above 0. The Retrofit goes to
            // slot 0 when the second decoded number is 1 or less, and to slot 1 otherwise. A slot
            // beyond the array throws ArrayIndexOutOfBoundsException, which rethrow passes on.
            Object[] args = new Object[Integer.parseInt(StringDecoder.revealString(1955109039, new byte[]{(byte) 46}, -734568659, false)) > 0 ? 1 : 0];
            args[Integer.parseInt(StringDecoder.unscrambleString(new byte[]{(byte) 120}, -1741794512, -1312924665, -1093067809, false)) <= 1 ? 0 : 1] = retrofit;
            return (Retrofit) CallDispatcher.dispatch(null, op, args);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Throws the given throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T
        {
            throw (T)t;
        }
}
