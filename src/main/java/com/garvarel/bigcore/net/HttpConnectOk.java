/*
 * Runs one HTTP exchange described by a positional JSON array and returns a JSON string holding a
 * result code and a text result. getHttpData decodes the array, picks GET or POST and an output
 * mode, and stores the URL, method and headers into the shared fields. It then calls request,
 * which builds a fresh OkHttp client and Retrofit service, sends the call, and returns the
 * response headers and raw body. The body is then saved to a file, or rendered as hex or decoded
 * text, optionally with headers before it and Base64 applied. Cookies pass through HttpCookieJar,
 * and a network interceptor records redirects whose Location holds a '#' so the text after it can
 * be appended to the result.
 */
package com.garvarel.bigcore.net;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;

import com.garvarel.bigcore.BigScrapApi;
import com.garvarel.bigcore.common.BigScrapCommon;
import com.garvarel.bigcore.util.BigScrapHelper;
import com.garvarel.bigcore.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import okio.BufferedSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HttpConnectOk extends HttpConnectBase {
    /**
     * Eagerly created single instance returned by getInstance; all request state lives in its
     * fields, so getHttpData and request communicate through them.
     */
    private static HttpConnectOk _instance = new HttpConnectOk();
    /**
     * Connect types produced by getConnectType: the HEADERBODY variants put response header values
     * before the body, and the SAVEFILE variants write the body to a file.
     */
    private static final int POST = 1;
    private static final int GET = 2;
    private static final int POSTSHEADERBODY = 3;
    private static final int GETSHEADERBODY = 4;
    private static final int POSTSAVEFILE = 5;
    private static final int GETSAVEFILE = 6;
    private static final String FILE_NAME = "captcha.png";
    /**
     * Copied from the request array by getHttpData and read later by request when it builds the
     * POST body.
     */
    String mIn_enc;
    JSONArray mParam;
    String mDecodeType;
    boolean mIsParamTypeJson;
    private String _in_enc;
    private String _out_enc;
    private Response<ResponseBody> response = null;
    private HttpCookieJar httpCookieJar = new HttpCookieJar();
    boolean mIs302Redirection = false;
    private String mAddResultData= "";

    public static HttpConnectOk getInstance() {
        if (_instance == null) {
            _instance = new HttpConnectOk();
        }
        return _instance;
    }

    private HttpConnectOk() {

    }

    /**
     * Matches the send type name case-insensitively, accepting each name with or without an S
     * after GET or POST. For example, "gets" gives GET and "PostSaveFile" gives POSTSAVEFILE.
     */
    private int getConnectType(String sSendType) {
        // unknown send types fall back to POSTSHEADERBODY
        int sType = POSTSHEADERBODY;
        if (sSendType.equalsIgnoreCase("POST") || sSendType.equalsIgnoreCase("POSTS")) {
            // POST
            sType = POST;
        } else if (sSendType.equalsIgnoreCase("GET") || sSendType.equalsIgnoreCase("GETS")) {
            // GET
            sType = GET;
        } else if (sSendType.equalsIgnoreCase("GETHEADERBODY") || sSendType.equalsIgnoreCase("GETSHEADERBODY")) {
            // GET return HEADERBODY
            sType = GETSHEADERBODY;
        } else if (sSendType.equalsIgnoreCase("POSTHEADERBODY") || sSendType.equalsIgnoreCase("POSTSHEADERBODY")) {
            // POST return HEADERBODY
            sType = POSTSHEADERBODY;
        } else if (sSendType.equalsIgnoreCase("GETSAVEFILE") || sSendType.equalsIgnoreCase("GETSSAVEFILE")) {
            // GET return SAVEFILE
            sType = GETSAVEFILE;
        } else if (sSendType.equalsIgnoreCase("POSTSAVEFILE") || sSendType.equalsIgnoreCase("POSTSSAVEFILE")) {
            // POST return SAVEFILE
            sType = POSTSAVEFILE;
        }
        return sType;
    }

    /**
     * Builds a header map from an array of {name, value} objects. A repeated name keeps its last
     * value, and a missing name or value throws JSONException.
     */
    private static Map<String, String> getHeader(JSONArray headersArray) throws JSONException {
        Map<String,String> headerMap = new HashMap<String, String>(3);
        for (int i = 0, size = headersArray.length(); i < size; i++){
            JSONObject header = headersArray.getJSONObject(i);
            String name = header.getString("name");
            String value = header.getString("value");
            headerMap.put(name, value);
        }
        return headerMap;
    }

    private static String getUrl(int connectType, String host, String path, JSONArray param, boolean isJson) throws JSONException {
        String sendUrl = host + path;
        if (connectType == POST || connectType == POSTSHEADERBODY){
            return sendUrl;
        }

        String param_string = getParam(param, isJson);
        if (TextUtils.isEmpty(param_string)){
            return  sendUrl;
        }
        if (sendUrl.indexOf("?") == -1) {
            sendUrl += "?";
        } else {
            sendUrl += "&";
        }
        sendUrl += param_string;
        Log.l("``", sendUrl);
        return sendUrl;
    }

    /**
     * When isJson is false, only the first element's singleParam is used verbatim. When it is
     * true, every element adds name=value&, which leaves a trailing '&'. An empty array gives an
     * empty string.
     */
    private static String getParam(JSONArray param, boolean isJson) throws JSONException {
        StringBuilder paramString = new StringBuilder();
        if (param.length() > 0){
            if (!isJson) {
                paramString.append(param.getJSONObject(0).getString("singleParam"));
            } else {
                for (int i = 0, size = param.length(); i < size; i++){
                    JSONObject singleParam = (JSONObject)param.get(i);
                    paramString.append(singleParam.getString("name"));
                    paramString.append("=");
                    paramString.append(singleParam.getString("value"));
                    paramString.append("&");
                }
            }
        }
        return paramString.toString();
    }

    /**
     * Body bytes for the octet-stream POST. The first element's singleParam is hex-decoded when
     * isJson is false; the result is null when isJson is true or the array is empty. typeDecode is
     * not read.
     */
    private static byte[] getParam(JSONArray param, boolean isJson, String typeDecode) throws JSONException {
        byte[] paramByte = null;
        if (param.length() > 0)
        if (!isJson) {
            paramByte = BigScrapHelper.hexDecode(param.getJSONObject(0).getString("singleParam"));
        } else {
            return null;
        }
        return paramByte;
    }

    /**
     * Array positions: 0 send type, 1 host, 2 path, 3 params, 4 headers, 5 output encoding, 6
     * input encoding, 7 params-as-JSON flag, 8 Base64 flag, 9 local file name, 10 hex output flag,
     * 11 body decode type. The opt accessors turn missing entries into empty strings, false or
     * null.
     */
    public String getHttpData(JSONArray sendTypeHttpData) throws JSONException {
        String sSendType = sendTypeHttpData.optString(0);
        String sHost = sendTypeHttpData.optString(1);
        String sPath = sendTypeHttpData.optString(2);
        JSONArray sParams = sendTypeHttpData.optJSONArray(3);
        JSONArray sHeaders = sendTypeHttpData.optJSONArray(4);
        String sOut_enc = sendTypeHttpData.optString(5);
        String sIn_enc = sendTypeHttpData.optString(6);
        boolean isJsonParam = sendTypeHttpData.optBoolean(7);
        boolean isBase64Encode = sendTypeHttpData.optBoolean(8);
        String sLocalFileName = sendTypeHttpData.optString(9);
        boolean isOutputAscii = sendTypeHttpData.optBoolean(10);
        mDecodeType = sendTypeHttpData.optString(11);
        mParam = sParams;
        mIn_enc = sIn_enc;
        mIsParamTypeJson = isJsonParam;

        boolean isOutputHeaderBody = false;
        boolean isOutputSaveFile = false;

        int type = getConnectType(sSendType);
        // These run outside the try, so a JSONException from malformed params or headers
        // propagates to the caller instead of producing the error result.
        String sendUrl = getUrl(type, sHost, sPath, sParams, isJsonParam);
        Map<String, String> params = getHeader(sHeaders);

        try {
            // setUrl splits the full URL into host, path and query map. Retrofit sends the query
            // map, which is how GET params appended by getUrl reach the server.
            this.setUrl(new URL(sendUrl));
            switch (type) {
                case GET:
                case GETSHEADERBODY:
                case GETSAVEFILE:
                    setType("GET");
                    if (type == GETSHEADERBODY) {
                        isOutputHeaderBody = true;
                    } else if (type == GETSAVEFILE) {
                        isOutputSaveFile = true;
                    }
                    break;
                case POST:
                case POSTSHEADERBODY:
                case POSTSAVEFILE:
                    setType("POST");
                    if (type == POSTSHEADERBODY) {
                        isOutputHeaderBody = true;
                    } else if (type == POSTSAVEFILE){
                        isOutputSaveFile = true;
                    }
                    break;
                default:
                    break;
            }
            setHeaders(params);
            // request returns null when no URL is set, or a pair of nulls when the response is
            // unsuccessful or the call throws.
            Pair<Headers, byte[]> result = this.request();
            if (isOutputSaveFile){
                // Yields the written path, or an empty string when there is no body, the path
                // leaves the save folder, or writing fails. The status is A000000 in every case.
                sOut_enc = saveContentFile(result.second, BigScrapApi.FILE_PATH, sLocalFileName, type);
                return result(BigScrapCommon.Code.Status.A000000.first, sOut_enc);
            } else {
                String responseResult = "";
                // Each header value is re-decoded with the output encoding and put on its own
                // line. Names are not included, and a repeated header contributes only its last
                // value.
                if (isOutputHeaderBody){
                    Headers responsHeader = result.first;
                    for (String name : responsHeader.names()){
                        responseResult += (new String(responsHeader.get(name).getBytes() , sOut_enc) + "\n");
                    }
                }
                if (result.second != null) {
                    // Decoded text gets a leading newline that separates it from any header lines;
                    // hex output gets none.
                    responseResult += getContentString(result.second, isOutputAscii, sOut_enc);
                }
                if (isBase64Encode) {
                    // Base64 covers headers and body together, taken as bytes in the platform
                    // default charset and kept on one line.
                    responseResult = Base64.encodeToString(responseResult.getBytes(),Base64.NO_WRAP);
                }
                if (mIs302Redirection) {
                    mIs302Redirection = false;
                    // Appends the fragment after a CRLF between two runs of ten '$'. For example,
                    // body "ok" and fragment "abc" give "ok\r\n$$$$$$$$$$abc$$$$$$$$$$".
                    responseResult = (new StringBuffer()).append(responseResult).append("\r\n$$$$$$$$$$" + mAddResultData+"$$$$$$$$$$").toString();
                }
                return result(BigScrapCommon.Code.Status.A000000.first, responseResult);
            }
        } catch (Exception e) {
            Log.e(e);
        }
        // Reached only when something inside the try throws; both success paths return A000000
        // earlier.
        return result(BigScrapCommon.Code.Status.A309999.first, BigScrapCommon.Code.Status.A309999.second);
    }

    /**
     * GETSAVEFILE names are joined to the save folder, adding a separator only when the name lacks
     * one, so folder "/data/f" and "a.png" give "/data/f/a.png". Other types use the local name as
     * the whole path. Either way the file must resolve inside the folder, and an existing file is
     * replaced.
     */
    private String saveContentFile(byte[] content, String sSaveFilePath, String sLocalFileName, int type) throws IOException {
        if (content == null) {
            return "";
        }
        StringBuilder filePath = new StringBuilder();
        if (type == GETSAVEFILE) {
            if (sLocalFileName.startsWith(File.separator)) {
                filePath.append(sSaveFilePath);
                filePath.append(sLocalFileName);
            } else {
                filePath.append(sSaveFilePath);
                filePath.append(File.separator);
                filePath.append(sLocalFileName);
            }
        } else {
            filePath.append(sLocalFileName);
        }
        File file = new File(filePath.toString());
        if (!isInsideFolder(file, sSaveFilePath)) {
            return "";
        }
        try {
            if (file.exists()) {
                file.delete();
            }
            file.createNewFile();
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(content);
            fos.flush();
            fos.close();
        } catch (Exception e) {
            return "";
        }
        return filePath.toString();
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. A separator is appended to
     * the base so a sibling such as /data/files2 does not match /data/files; the folder itself
     * does not count as inside.
     */
    private static boolean isInsideFolder(File file, String folder) throws IOException {
        String base = new File(folder).getCanonicalPath();
        String target = file.getCanonicalPath();
        String prefix = base.endsWith(File.separator) ? base : base + File.separator;
        return target.startsWith(prefix);
    }

    /**
     * Non-hex output is decoded with sOut_enc. A charset name the platform does not support throws
     * UnsupportedEncodingException into getHttpData's catch.
     */
    private String getContentString(byte[] content, Boolean outputAscii, String sOut_enc) throws IOException {
        if (outputAscii) {
            return BigScrapHelper.hexEncodetoString(content);
        }
        return "\n" + new String(content, sOut_enc);
    }

    /**
     * A new OkHttpClient and Retrofit instance are built on every call, sharing only the cookie
     * jar. The finally block resets the shared fields, so URL, type and headers must be set again
     * before each call.
     */
    public Pair<Headers, byte[]> request() {

        if (getUrl() == null || getUrl().equals("")) {
            return null;
        }

        byte[] body = null;
        Headers header;
        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.cookieJar(httpCookieJar);
            // A network interceptor sees each redirect hop itself, so it reads the Location header
            // before OkHttp follows it.
            builder.addNetworkInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Chain chain) throws IOException {
                    okhttp3.Response originalResponse = chain.proceed(chain.request());
                    originalResponse.code();
                    if (originalResponse.isRedirect()) {
                        String location = originalResponse.header("Location");
                        if (location != null && location.contains("#")) {
                            mIs302Redirection = true;
                            String[] locationParts = location.split("#");
                            Log.l(locationParts[0]);
                            mAddResultData = locationParts[1];
                        }
                    }
                    return originalResponse;
                }
            });

            // Only POST installs the explicit default-trust socket factory; GET keeps OkHttp's own
            // TLS setup.
            if (getType().equals("POST")) { //https
                Object[] sslTrustManagers = getSSLSocketFactory();
                SSLSocketFactory sslSocketFactory = (SSLSocketFactory) sslTrustManagers[0];
                X509TrustManager x509TrustManager = (X509TrustManager) sslTrustManagers[1];
                builder.sslSocketFactory(sslSocketFactory, x509TrustManager);
            }

            // Both timeouts use one value: 60000 ms after clearProperties, unless setTimeout
            // changed it since.
            builder.connectTimeout(getTimeout(), TimeUnit.MILLISECONDS);

            builder.readTimeout(getTimeout(), TimeUnit.MILLISECONDS);


            showHttpLogging(false, builder);
            // The base URL holds only scheme and host; the path arrives per call through the
            // encoded subUrl, and the query through the query map.
            _httpClient = new Retrofit.Builder()
                    .baseUrl(getHost())
                    .client(builder.build())
                    .build();
            RetrofitService service = _httpClient.create(RetrofitService.class);

            Call<ResponseBody> httpCache = null;
            if (getType().equals("GET")) {
                httpCache = service.getResponse(getPath(), getQuery(), getHeaders());
            } else if (this.getType().equals("POST")) {
                // Decode type "1" sends hex-decoded bytes as application/octet-stream; any other
                // value sends the parameter string as text/plain.
                if (mDecodeType.equals("1")) {
                    MediaType mediaType = MediaType.parse("application/octet-stream");
                    httpCache = service.postResponse(getPath(), getQuery(), getHeaders(), RequestBody.create(mediaType, getParam(mParam, mIsParamTypeJson, mDecodeType)));
                } else {
                    MediaType mediaType = MediaType.parse("text/plain");
                    httpCache = service.postResponse(getPath(), getQuery(), getHeaders(), RequestBody.create(mediaType, getParam(mParam, mIsParamTypeJson)));
                }
            }

            response = httpCache.execute();
            if (!response.isSuccessful()) {
                return new Pair<>(null, null);
            }

            BufferedSource source = response.body().source();
            // Pulls the whole body into the buffer before reading, so body holds the full payload
            // rather than only what was already buffered.
            source.request(Long.MAX_VALUE);
            body = source.buffer().readByteArray();
            header = response.headers();
        } catch (IOException e) {
            e.printStackTrace();
            return new Pair<>(null, null);
        } catch (Exception e) {
            e.printStackTrace();
            return new Pair<>(null, null);
        } finally {
            // Clears URL, type, headers, params and timeout whether or not the call succeeded; the
            // query map is kept.
            clearProperties();
            response.body().close();
        }
        return new Pair<>(header, body);
    }

    /**
     * OkHttp 顯示獲取資料
     */
    private void showHttpLogging(boolean isDebug, OkHttpClient.Builder builder) {
        // request passes false, so no logging interceptor is added there.
        if (isDebug) {
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            builder.addInterceptor(logging);
        }
    }

    public void setUrl(URL url) {
        if (url == null) return;

        setHost(url.getProtocol() + "://" + url.getHost());
        setPath(url.getPath());
        setQuery(url.getQuery());
        this._url = url.toString();
    }

    public String getUrl() {
        return this._url;
    }

    public void setTimeout(long timeout) {
        _timeout = timeout;
    }

    public long getTimeout() {
        return this._timeout;
    }

    private void setHost(String host) {
        this._host = host;
    }

    public String getHost() {
        return _host;
    }

    private void setPath(String path) {
        // Drops one leading '/', which is File.separator on Android, so the path is relative to
        // the base URL.
        if (path.startsWith(File.separator)) {
            _path = path.substring(1);
        } else {
            _path = path;
        }
    }

    public String getPath() {
        return _path;
    }

    /**
     * Null or empty defaults to GET, and the stored value is upper-cased.
     */
    public void setType(String type) {
        if (type == null || type.equals("")) {
            type = "GET";
        }
        this._type = type.toUpperCase();
    }

    public Map<String, String> getQuery() {
        return this._query;
    }

    /**
     * Splits on '&' and then '=', so "a=1&b" gives {a=1, b=""}. A value holding '=' keeps only the
     * part before its next '=', values are not URL-decoded, and a repeated name keeps its last
     * value.
     */
    public void setQuery(String query) {
        if (this._query != null) {
            this._query.clear();
        }
        if (BigScrapHelper.isNullorEmptyString(query)) return;

        String[] pairs = query.split("&");
        for (String pair : pairs) {
            String[] nameAndValue = pair.split("=");
            String name = nameAndValue[0];
            String value = (nameAndValue.length >= 2) ? nameAndValue[1] : "";
            this._query.put(name, value);
        }
    }

    public String getType() {
        return this._type.toUpperCase();
    }

    /**
     * Entries read before a malformed element stay in the map, since the exception is only
     * printed.
     */
    public void setHeaders(JSONArray headers) {
        if (this._headers == null) {
            this._headers = new HashMap<String, String>();
        } else {
            this._headers.clear();
        }
        try {
            for (int i = 0; i < headers.length(); i++) {
                JSONObject header = headers.getJSONObject(i);
                String name = header.getString("name");
                String value = header.getString("value");
                this._headers.put(name, value);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the caller's map itself, so a later setHeaders(JSONArray) or clearProperties clears
     * that same map.
     */
    public void setHeaders(Map _headers) {
        this._headers = _headers;
    }

    public Map<String, String> getHeaders() {
        return this._headers;
    }

    public void setParams(JSONArray params) {
        this._params = params;
    }

    public JSONArray getParams() {
        return _params;
    }

    /**
     * Object elements add their singleParam verbatim, or name=value& when no singleParam is
     * present. Otherwise the first element's singleParam is used. Any exception, including one
     * from null params, yields an empty string.
     */
    public String getParamstoString() {

        StringBuilder sParam = new StringBuilder("");
        try {
            int numberOfParams = this.getParams().length();
            if (numberOfParams > 0) {
                if (this.getParams().get(0) instanceof JSONObject) {
                    // params format is json , ex :[{"name":"__VIEWSTATE","value":"/wEPDwUKMTk4NDUzMTM2MGRkS6PTAfk"},{"name":"__EVENTVALIDATION","value":"/wEWCwKIga3nCwLP+IilBQKt6ZaeAgLHhfvQCgLy5aHUBAKFuI"}]
                    for (int i = 0; i < numberOfParams; i++) {
                        JSONObject sParams = getParams().getJSONObject(i);
                        if (sParams.has("singleParam")) {
                            // single param
                            sParam.append(sParams.getString("singleParam"));
                        } else {
                            // it is KV.
                            String name = sParams.getString("name");
                            String value = sParams.getString("value");
                            sParam.append(name).append("=").append(value).append("&");
                        }
                    }
                } else {
                    // params format is string, example: ({1:{a:b,c:d}})
                    sParam.append(_params.getJSONObject(0).getString("singleParam"));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return sParam.toString();
    }

    public void setInEnc(String iEnc) {
        this._in_enc = iEnc;
    }

    public String getInEnc() {
        return _in_enc;
    }

    public void setOutEnc(String oEnc) {
        this._out_enc = oEnc;
    }

    public String getOutEnc() {
        return _out_enc;
    }

    /**
     * Builds {"resultCode":code,"result":result}. With org.json, a null result leaves the "result"
     * key out, and a JSONException gives an empty string.
     */
    public static String result(String code, String result) {
        try {
            JSONObject jResult = new JSONObject();
            jResult.put("resultCode", code);
            jResult.put("result", result);
            return jResult.toString();
        } catch (JSONException e) {
            return "";
        }
    }

}
