/*
 * Holds the shared request state (URL, host, path, method, query and header maps, parameter array
 * and timeout) that a subclass fills before each call and resets through clearProperties
 * afterwards. It also builds a TLS socket factory backed by the platform's default trust manager.
 * It declares the Retrofit interface whose two methods send a GET or POST to a path relative to
 * the client's base URL.
 */
package com.garvarel.bigcore.net;

import java.security.KeyStore;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;

public class HttpConnectBase {
    protected Retrofit _httpClient = null;
    protected String _url = "";
    protected String _host = "";
    protected String _path = "";
    protected String _type = "";
    protected Map<String, String> _query = new HashMap<>();
    protected Map<String, String> _headers = new HashMap<String, String>();
    protected JSONArray _params = null;
    /**
     * Starts at 30000 ms, but the field initializers run before the constructor body, so the
     * constructor's clearProperties call replaces it with 60000 and every instance begins at 60
     * seconds.
     */
    protected long _timeout = 30000;

    protected HttpConnectBase() {
        clearProperties();
    }

    /**
     * Resets the per-request state to a GET with no URL, headers or params and a 60000 ms timeout.
     * The query map is left untouched here; setQuery clears it when a new URL is set.
     */
    protected void clearProperties(){
        _url = "";
        _host = "";
        _path = "";
        _type = "GET";
        if (_headers.size() > 0) {
            _headers.clear();
        }
        _params = null;
        _timeout = 60000;
    }


    /**
     * Returns a two-element array, with the SSLSocketFactory at index 0 and the X509TrustManager
     * it was built from at index 1, because OkHttp's sslSocketFactory builder needs both. Any
     * failure is printed and yields null instead.
     */
    protected Object[] getSSLSocketFactory() {
        X509TrustManager trustManager;
        SSLSocketFactory sslSocketFactory;
        try {
            TrustManagerFactory trustManagerFactory = TrustManagerFactory
                    .getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init((KeyStore) null);
            TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
            // Only a single X509 trust manager from the default keystore is accepted; any other
            // shape throws and falls through to the catch.
            if (trustManagers.length != 1 || !(trustManagers[0] instanceof X509TrustManager)) {
                throw new IllegalStateException("Unexpected default trust managers:"
                        + Arrays.toString(trustManagers));
            }
            trustManager = (X509TrustManager) trustManagers[0];
            SSLContext sslContext = SSLContext.getInstance("TLS");
            sslContext.init(null, new TrustManager[] { trustManager }, null);
            sslSocketFactory = sslContext.getSocketFactory();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return new Object[] { sslSocketFactory, trustManager };
    }

    interface RetrofitService {
        /**
         * encoded = true passes subUrl without escaping, so a path such as a/b/c stays a
         * multi-segment path under the base URL.
         */
        @GET("{subUrl}")
        Call<ResponseBody> getResponse(@Path(value = "subUrl", encoded = true) String subUrl, @QueryMap Map<String, String> params, @HeaderMap Map<String, String> map);

        @POST("{subUrl}")
        Call<ResponseBody> postResponse(@Path(value = "subUrl", encoded = true) String subUrl, @QueryMap Map<String, String> params, @HeaderMap Map<String, String> map, @Body RequestBody body);
    }
}
