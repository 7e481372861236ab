/*
 * Sends this library's JSON requests to its backend servers through one shared Volley queue and
 * hands each parsed reply to an ApiRequestListener. Every public API method picks a base URL and
 * path, builds parameter maps and passes them to request, which adds the signed-in Firebase user's
 * fresh id token, or to request_anonymous, which sends fixed identity fields. Both build a flat
 * JSON body of protocol fields plus an optional "data" field that may be gzip-compressed and
 * AES-encrypted. Most calls first pass through urlVerify, which checks the license with the server
 * only on test builds. Base URLs, partner code, version and license values come from
 * PeLibPreferenceStore.
 */
package com.solvovio.pelib.common;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.gson.Gson;
import com.solvovio.pelib.PeLibraryMain;
import com.solvovio.pelib.callback.ApiRequestListener;
import com.solvovio.pelib.model.AppInstallLog;
import com.solvovio.pelib.model.AppRunningLog;
import com.solvovio.pelib.model.DataPart;
import com.solvovio.pelib.model.PhishingEyesAppResult;
import com.solvovio.pelib.model.RemovedAppInstallLog;
import com.solvovio.pelib.model.UserDevice;
import com.solvovio.pelib.service.LicenseService;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Process-wide singleton; the Volley queue and the preference store are shared by every request
 * made through it.
 */
public class ApiRequestService {

    /**
     * Absolute base URL used only by sendVerifyApi, unlike the home and collector URLs, which are
     * read from stored preferences.
     */
    public static final String API_VERIFY_URL = "https://api.service.example/v1/";

    /**
     * These constants fill the fixed "protoVer", "type", "platform" and "appType" fields in every
     * request body, whether authenticated or anonymous.
     */
    private static final String API_PROTO_VERSION = "2";
    private static final String API_TYPE = "msg";
    private static final String API_PLATFORM = "ANDROID";
    private static final String APP_TYPE = "LIBRARY";
    /**
     * Created on the first getInstance call and kept afterwards.
     */
    private static ApiRequestService apiRequestService;
    private final Context mContext;
    private final PeLibPreferenceStore dataStorage;
    private final LicenseService mLicenseService;

    /**
     * Compile-time switches: a body is encrypted only when ENCRYPTED and the caller's useEncrypt
     * are both true, and compressed only when SUPPORT_COMPRESSED and useCompress are both true.
     */
    public static final boolean ENCRYPTED = true;
    public static final boolean SUPPORT_COMPRESSED = true;

    public static final String API_TOPIC_RELEASE = "PELIB_RELEASE";
    public static final String API_TOPIC_DEBUG = "PELIB_DEBUG";

    /**
     * Created lazily by getRequestQueue so that no queue exists until the first request is queued.
     */
    private RequestQueue mRequestQueue;

    /**
     * Kept private so instances come only from getInstance; the preference store and
     * LicenseService are bound to the context given here.
     */
    private ApiRequestService(Context context) {
        this.mContext = context;
        this.dataStorage = PeLibPreferenceStore.getInstance(context);
        this.mLicenseService = new LicenseService(context);
    }

    /**
     * Not synchronized. The context from the first call is kept, and contexts passed later are
     * ignored.
     */
    public static ApiRequestService getInstance(Context context) {
        if (apiRequestService == null) {
            apiRequestService = new ApiRequestService(context);
        }
        return apiRequestService;
    }

    /**
     * One-shot boolean result used by urlVerify to gate the public API calls.
     */
    public interface ResultCallback {
        void onResult(boolean result);
    }

    /**
     * Only test builds contact the license server; other builds report true at once. On a test
     * build the callback gets true only if the verify request succeeds and applyVerifyConfig
     * accepts the reply. A failed request or a JSONException gives false.
     */
    private void urlVerify(ResultCallback callback) {
        if (mLicenseService.isTestBuild()) {
            sendVerifyApi(new ApiRequestListener() {
                @Override
                public void onFailed(String message, boolean logout) {
                    MyLog.e("fail to verify api, please check the license");
                    callback.onResult(false);
                }

                @Override
                public void onSuccess(Object data) {
                    try {
                        // On success, request_anonymous hands over the decrypted JSONObject when
                        // the reply is marked encrypted; otherwise it passes the raw "data" value.
                        JSONObject result = (JSONObject) data;
                        MyLog.d("License data: " + result.toString());
                        mLicenseService.applyVerifyConfig(result);
                    } catch (JSONException e) {
                        callback.onResult(false);
                        MyLog.e("Can't verify api," + e);
                        return;
                    }
                    callback.onResult(true);
                }
            });
        } else {
            callback.onResult(true);
        }
    }

    /**
     * Every URL path ends with this code. When no partner code is stored, paths fall back to
     * "test1", giving for example "user-device/test1".
     */
    private String getPartnerCode() {
        return dataStorage.getPartnerCode().isEmpty() ? "test1" : dataStorage.getPartnerCode();
    }

    /**
     * Appends the API version segment, so a stored address "X/" becomes "X/v1/". An empty address
     * yields "", which leaves url + urlPart as only the relative path.
     */
    private String getHomeUrl() {
        return dataStorage.getHomeApiAddress().isEmpty() ? "" : dataStorage.getHomeApiAddress() + "v1/";
    }

    /**
     * Same rule as getHomeUrl, applied to the collector address used by login, token, heartbeat
     * and collection calls.
     */
    private String getCollectorUrl() {
        return dataStorage.getApiAddress().isEmpty() ? "" : dataStorage.getApiAddress() + "v1/";
    }

    /**
     * Built from mContext on first use, then reused for every later request.
     */
    public RequestQueue getRequestQueue() {
        if (mRequestQueue == null)
            mRequestQueue = Volley.newRequestQueue(mContext);
        return mRequestQueue;
    }

    /**
     * Tags every request "PELIB", so cancelPendingRequests("PELIB") cancels all requests queued
     * through this method.
     */
    public <T> void addToRequestQueue(Request<T> req) {
        req.setTag("PELIB");
        getRequestQueue().add(req);
    }

    /**
     * An empty or null tag falls back to "PELIB", which keeps such requests cancellable together
     * with the default-tagged ones.
     */
    public <T> void addToRequestQueue(Request<T> req, String tag) {
        req.setTag(TextUtils.isEmpty(tag) ? "PELIB" : tag);
        req.getUrl();
        getRequestQueue().add(req);
    }

    /**
     * Does nothing if no request has ever been queued, because the queue is created only on first
     * use.
     */
    public void cancelPendingRequests(Object tag) {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }

    /**
     * Signs the current Firebase user out. Any exception is logged and not rethrown, because this
     * runs inside response handlers that must go on to notify their listener.
     */
    public void logout() {
        try {
            MyLog.d("LOG OUT ... ");
            FirebaseAuth firebaseAuth = PeLibraryMain.getFirebaseAuth(mContext);
            if (firebaseAuth != null)
                firebaseAuth.signOut();
        } catch (Exception e) {
            MyLog.e(e);
        }
    }

    /**
     * Gzips the string's bytes in the platform default charset, then Base64-encodes the result
     * with Base64.DEFAULT, which adds line breaks to long output. The buffer starts at the
     * string's length only as a size hint; it grows as needed.
     */
    public static String compress(String string) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream(string.length());
        GZIPOutputStream gos = new GZIPOutputStream(os);
        gos.write(string.getBytes());
        gos.close();
        byte[] compressed = os.toByteArray();
        os.close();
        return Base64.encodeToString(compressed, Base64.DEFAULT);
    }

    /**
     * Acts only when both the current and the stored uid are non-blank and differ ignoring case.
     * It then tells the home server the old and new uid anonymously with encryption. The new uid
     * is stored only on success, so a failed report is sent again on the next authenticated
     * request.
     */
    private void firebaseUidVerify(final String currentUid) {
        String oldUid = dataStorage.getLoginUid();
        if (CommonUtils2.isNotBlank(currentUid) && CommonUtils2.isNotBlank(oldUid) && !currentUid.equalsIgnoreCase(oldUid)) {
            String urlPart = "master-no-auth/" + getPartnerCode();
            HashMap<String, Object> requestParams = new HashMap<>();
            requestParams.put("newFirebaseUID", currentUid);
            requestParams.put("oldFirebaseUID", oldUid);

            request_anonymous(getHomeUrl(), urlPart, "new_fuid", requestParams, new ApiRequestListener() {
                @Override
                public void onFailed(String message, boolean logout) {
                    MyLog.e(message);
                }

                @Override
                public void onSuccess(Object response) {
                    dataStorage.setLoginUid(currentUid);
                }
            }, false, true, null);
        }
    }

    /**
     * Make request with the signed-in Firebase user's id token
     */
    private void request(String url, String urlPart, String reqKey, boolean useCompress, boolean useEncrypt, HashMap<String, Object> userInfoMap, HashMap<String, Object> dataParams, final DataPart media, final ApiRequestListener listener, final boolean checkLogout, final Integer timeOutMilliseconds) {
        // Authenticated path: on any setup failure the listener gets onFailed with logout true.
        // Otherwise a forced id-token refresh runs, and when it completes the body is built and
        // queued. The listener is therefore called back asynchronously, after this method has
        // returned.
        try {
            FirebaseAuth firebaseAuth = PeLibraryMain.getFirebaseAuth(mContext);
            if (firebaseAuth == null) {
                if (listener != null) listener.onFailed("Firebase Auth does not exist", true);
                return;
            }

            FirebaseUser firebaseUser = firebaseAuth.getCurrentUser();
            if (firebaseUser == null) {
                if (listener != null) listener.onFailed("User not sign-in", true);
                return;
            }

            // Fires its own anonymous request and does not wait for it, so the request below
            // proceeds whatever its outcome.
            firebaseUidVerify(firebaseUser.getUid());

            // Passing true forces a token refresh. Everything below runs in the completion
            // listener once the refresh finishes or fails.
            firebaseUser.getIdToken(true).addOnCompleteListener(task -> {
                try {
                    if (task.isSuccessful()) {
                        String idToken = (task.getResult()).getToken();

                        // Despite the name, these entries become fields of the JSON request body,
                        // not HTTP headers.
                        HashMap<String, Object> allHeaders = new HashMap<>();
                        allHeaders.put("type", API_TYPE);
                        allHeaders.put("protoVer", API_PROTO_VERSION);
                        // Joins version name and code with an underscore, for example "1.2" and 12
                        // give "1.2_12".
                        allHeaders.put("appVer", dataStorage.getVersionName() + "_" + dataStorage.getVersionCode());
                        allHeaders.put("lang", Locale.getDefault().getLanguage());
                        allHeaders.put("platform", API_PLATFORM);
                        allHeaders.put("fuid", firebaseUser.getUid());
                        allHeaders.put("ftoken", idToken);
                        allHeaders.put("appType", APP_TYPE);
                        allHeaders.put("containerApp", dataStorage.getApplicationId());
                        allHeaders.put("req", reqKey);
                        allHeaders.put("encrypted", useEncrypt ? "Y" : "N");

                        // The "data" and "compressed" fields are added only when at least one map
                        // has entries. With both maps null or empty, the body carries only the
                        // fixed protocol fields.
                        if (((dataParams != null && !dataParams.isEmpty()) || (userInfoMap != null && !userInfoMap.isEmpty()))) {
                            JSONObject params = new JSONObject();
                            Gson gson = new Gson();

                            // Non-null userInfoMap values are converted through Gson. Collections
                            // become a JSONArray, strings are copied as they are, and any other
                            // value must serialize to a JSON object, so a UserDevice becomes a
                            // nested object. Null values are dropped.
                            if (userInfoMap != null && !userInfoMap.isEmpty()) {
                                for (Map.Entry<String, Object> entry : userInfoMap.entrySet()) {
                                    if (entry.getValue() != null) {
                                        if (entry.getValue() instanceof Collection<?>)
                                            params.put(entry.getKey(), new JSONArray(gson.toJson(entry.getValue())));
                                        else if (entry.getValue() instanceof String)
                                            params.put(entry.getKey(), entry.getValue().toString());
                                        else
                                            params.put(entry.getKey(), new JSONObject(gson.toJson(entry.getValue())));
                                    }
                                }
                            }

                            // dataParams values go in unconverted, after userInfoMap. A key
                            // present in both maps therefore keeps the dataParams value.
                            if (dataParams != null && !dataParams.isEmpty()) {
                                for (Map.Entry<String, Object> entry : dataParams.entrySet()) {
                                    if (entry.getValue() != null)
                                        params.put(entry.getKey(), entry.getValue());
                                }
                            }

                            String dataString = params.toString();

                            if (SUPPORT_COMPRESSED && useCompress) {
                                try {
                                    // "Y" is written before compressing. If compression throws, it
                                    // is overwritten with "N" and dataString stays the plain JSON,
                                    // so the flag always matches the payload actually sent.
                                    allHeaders.put("compressed", "Y");
                                    dataString = compress(params.toString());
                                } catch (Exception e) {
                                    MyLog.e("Can't compress data," + e);
                                    allHeaders.put("compressed", "N");
                                }
                            } else {
                                allHeaders.put("compressed", "N");
                            }
                            // Compression happens before encryption, so a receiver must decrypt,
                            // then Base64-decode and gunzip whenever both flags are "Y".
                            allHeaders.put("data", (ENCRYPTED && useEncrypt) ? AesCipher.encrypt(dataString) : dataString);
                        }

                        JSONObject requestParams = new JSONObject(allHeaders);
                        MyLog.d("Request UrlPart : " + urlPart + ", reqKey : " + reqKey);
                        if (!(ENCRYPTED && useEncrypt))
                            MyLog.d("Request params=" + requestParams);

                        Request request;
                        // With an attached file, a multipart POST sends the file as part "file"
                        // and the whole URL-encoded body as form field "data". This request's
                        // callbacks only log, and the listener is not called.
                        if (media != null) {
                            request = new MultipartRequest(Request.Method.POST, url + urlPart, response -> {
                                if (response != null) MyLog.d("" + response);
                            }, error -> {
                                if (error != null) MyLog.d("" + error.getMessage());
                            }) {
                                @Override
                                protected Map<String, DataPart> getFiles() {
                                    Map<String, DataPart> files = new HashMap<>();
                                    files.put("file", media);
                                    return files;
                                }

                                @Override
                                protected Map<String, String> getParams() {
                                    Map<String, String> params = new HashMap<>();
                                    try {
                                        params.put("data", URLEncoder.encode(requestParams.toString(), "utf-8"));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    return params;
                                }
                            };
                        } else {
                            // A JSON body makes Volley send this as a POST and parse the reply as
                            // a JSONObject.
                            request = new JsonObjectRequest(url + urlPart, requestParams, response -> {
                                JSONObject resObj = (JSONObject) response;

                                try {
                                    MyLog.d("response=" + resObj.toString());

                                    // A "state" of 0 means success. The "data" value is decrypted
                                    // and parsed into a JSONObject only when "encrypted" is "Y";
                                    // otherwise it is passed as it is. A success with no "data"
                                    // reaches the listener as null.
                                    int state = resObj.getInt("state");
                                    if (state == 0) {
                                        if (resObj.has("data")) {
                                            boolean encrypted = false;
                                            if (resObj.has("encrypted"))
                                                encrypted = resObj.get("encrypted").toString().equals("Y");

                                            Object objData = resObj.get("data");
                                            if (encrypted) {
                                                String decrypt = AesCipher.decrypt(objData.toString());
                                                objData = new JSONObject(decrypt);
                                                if (listener != null)
                                                    listener.onSuccess(objData);
                                            } else {
                                                if (listener != null)
                                                    listener.onSuccess(objData);
                                            }
                                        } else {
                                            if (listener != null) listener.onSuccess(null);
                                        }
                                    } else {
                                        // On a non-zero state with "logout" equal to 1, the user
                                        // is signed out and the listener gets onFailed with logout
                                        // true, but only when checkLogout is set. A missing "msg"
                                        // throws, which drops into the catch below.
                                        int logout = 0;
                                        if (resObj.has("logout"))
                                            logout = resObj.getInt("logout");
                                        String msg = resObj.getString("msg");
                                        if (logout == 1) {
                                            if (checkLogout) {
                                                logout();
                                                if (listener != null)
                                                    listener.onFailed(msg, true);
                                            }
                                        } else {
                                            if (listener != null) listener.onFailed(msg, false);
                                        }
                                    }
                                } catch (Exception e) {
                                    MyLog.e("Exception:", e);
                                    if (listener != null)
                                        listener.onFailed("Failed to process response data:" + e.getMessage(), false);
                                }
                            }, error -> {
                                // Network or HTTP failures reach the listener with a text from
                                // VolleyErrorMessages, or "" if building that text throws.
                                try {
                                    MyLog.e("Error:" + error.getMessage());
                                    String errorMsg = "";
                                    try {
                                        errorMsg = VolleyErrorMessages.getErrorMessage(error, mContext);
                                    } catch (Exception ignored) {
                                    }

                                    if (listener != null) listener.onFailed(errorMsg, false);
                                } catch (Exception e) {
                                    MyLog.e("Exception:", e);
                                }
                            });

                            // Up to three retries. A backoff multiplier of 1.0 makes Volley add
                            // the current timeout to itself on each retry, so the default 5000 ms
                            // becomes 10000, 20000 and then 40000 ms.
                            if (timeOutMilliseconds != null)
                                request.setRetryPolicy(new DefaultRetryPolicy(timeOutMilliseconds, 3, 1.0f));
                            else
                                request.setRetryPolicy(new DefaultRetryPolicy(5000, 3, 1.0f));
                        }

                        // Queued under the default "PELIB" tag, whichever branch built the
                        // request.
                        addToRequestQueue(request);

                    } else {
                        // A failed token refresh signs the user out before reporting, so the
                        // listener sees logout true and no signed-in user remains.
                        logout();
                        if (listener != null)
                            listener.onFailed("Failed to get id token. Caused:" + task.getException(), true);
                    }
                } catch (Exception e) {
                    logout();
                    if (listener != null)
                        listener.onFailed("Failed to get id token. Caused:" + e, true);
                }
            });
        } catch (Exception e) {
            // Covers failures thrown before the token refresh was started, such as Firebase lookup
            // errors.
            MyLog.e(e);
            if (listener != null)
                listener.onFailed("Failed to make HTTP request. Caused:" + e, true);
        }
    }

    /**
     * Anonymous request
     */

    private void request_anonymous(String url, String urlPart, String reqKey, HashMap<String, Object> params, final ApiRequestListener listener, final boolean checkLogout, boolean useEncrypt, final Integer timeOutMilliseconds) {
        // Unauthenticated path: same body layout and reply handling as request, but with no token
        // fetch, compression or file upload, and values are not converted through Gson. Map values
        // must already be types JSONObject accepts.
        try {
            HashMap<String, Object> allHeaders = new HashMap<>();
            allHeaders.put("type", API_TYPE);
            allHeaders.put("protoVer", API_PROTO_VERSION);
            allHeaders.put("appVer", dataStorage.getVersionName() + "_" + dataStorage.getVersionCode());
            allHeaders.put("lang", Locale.getDefault().getLanguage());
            allHeaders.put("platform", API_PLATFORM);
            // fuid and ftoken carry these fixed literals rather than a signed-in user's values.
            allHeaders.put("fuid", "pe_anonymous_1234");
            allHeaders.put("ftoken", "pe_anonymous_1234@mail.example");
            allHeaders.put("appType", APP_TYPE);
            allHeaders.put("containerApp", dataStorage.getApplicationId());
            allHeaders.put("req", reqKey);
            allHeaders.put("encrypted", useEncrypt ? "Y" : "N");

            if (params != null && !params.isEmpty()) {
                JSONObject dataParams = new JSONObject();

                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    if (entry.getValue() != null) {
                        dataParams.put(entry.getKey(), entry.getValue());
                    }
                }
                // Without encryption "data" is a nested JSON object; with encryption it is the
                // encrypted string of that object's JSON text.
                Object data = dataParams;
                if (ENCRYPTED && useEncrypt) {
                    MyLog.d("json string data:" + data);
                    MyLog.d("encrypt data:" + AesCipher.encrypt(dataParams.toString()));
                    data = AesCipher.encrypt(dataParams.toString());
                }
                allHeaders.put("data", data);
            }

            JSONObject requestParams = new JSONObject(allHeaders);
            MyLog.d("Request UrlPart : " + urlPart + ", reqKey : " + reqKey);
            if (!(ENCRYPTED && useEncrypt))
                MyLog.d("Request params=" + requestParams);

            JsonObjectRequest request = new JsonObjectRequest(url + urlPart, requestParams, response -> {
                JSONObject resObj = (JSONObject) response;

                try {
                    MyLog.d("response=" + resObj.toString());

                    int state = resObj.getInt("state");
                    if (state == 0) {
                        if (resObj.has("data")) {
                            boolean encrypted = false;
                            if (resObj.has("encrypted"))
                                encrypted = resObj.get("encrypted").toString().equals("Y");

                            Object objData = resObj.get("data");
                            if (encrypted) {
                                String decrypt = AesCipher.decrypt(objData.toString());
                                objData = new JSONObject(decrypt);
                                if (listener != null) listener.onSuccess(objData);
                            } else {
                                if (listener != null) listener.onSuccess(objData);
                            }
                        } else {
                            if (listener != null) listener.onSuccess(null);
                        }
                    } else {
                        int logout = 0;
                        if (resObj.has("logout"))
                            logout = resObj.getInt("logout");
                        String msg = resObj.getString("msg");
                        // Unlike request, a logout reply with checkLogout off still reaches the
                        // listener, as onFailed with logout false.
                        if (logout == 1) {
                            if (checkLogout) {
                                logout();
                                if (listener != null) listener.onFailed(msg, true);
                            } else {
                                if (listener != null) listener.onFailed(msg, false);
                            }
                        } else {
                            if (listener != null) listener.onFailed(msg, false);
                        }
                    }
                } catch (Exception e) {
                    MyLog.e(e);
                    if (listener != null)
                        listener.onFailed("Failed to process response data:" + e.getMessage(), false);
                }
            }, error -> {
                try {
                    MyLog.d("Error:" + error.getMessage());

                    String errorMsg = "";
                    try {
                        errorMsg = VolleyErrorMessages.getErrorMessage(error, mContext);
                    } catch (Exception ignored) {
                    }


                    if (listener != null) listener.onFailed(errorMsg, false);
                } catch (Exception e) {
                    MyLog.e(e);
                }
            });

            // Same retry rule as request, but starting from 3000 ms when no timeout is given.
            if (timeOutMilliseconds != null)
                request.setRetryPolicy(new DefaultRetryPolicy(timeOutMilliseconds, 3, 1.0f));
            else
                request.setRetryPolicy(new DefaultRetryPolicy(3000, 3, 1.0f));

            addToRequestQueue(request);
        } catch (Exception e) {
            // Reuses the token-failure wording even though no token is fetched on this path.
            if (listener != null)
                listener.onFailed("Failed to get id token. Caused:" + e, true);
        }
    }


    /*******************************************************************************************************
     APIs
     ********************************************************************************************************/

    /**
     * API - Login
     */
    public void login(UserDevice userInfo, final ApiRequestListener listener) {
        // The UserDevice goes through Gson as a nested object, and agreeToShare is sent as 1 or 0.
        // The request is compressed, uses a 30-second initial timeout and is sent only after
        // urlVerify reports true.
        String urlPart = "user-device/" + getPartnerCode();
        try {
            HashMap<String, Object> userInfoMap = new HashMap<>();
            HashMap<String, Object> dataParams = new HashMap<>();

            userInfoMap.put("userDevice", userInfo);

            dataParams.put("agreeToShare", dataStorage.isLastAgreeToShare() ? 1 : 0);

            String finalUrlPart = urlPart;
            urlVerify(isVerify -> {
                if (isVerify)
                    request(getCollectorUrl(), finalUrlPart, "login", true, ENCRYPTED, userInfoMap, dataParams, null, listener, true, 30000);
                else
                    MyLog.d("Login API 호출 확인 필요");
            });
        } catch (Exception e) {
            MyLog.e(e);
            if (listener != null) listener.onFailed("Failed to " + urlPart + ". Caused:" + e, true);
        }
    }

    /**
     * API -- Load Master Config
     */
    public void getPeMasterConfig(final ApiRequestListener listener) {
        // Sends the three stored last-sync values so the server can tell what has changed. It goes
        // anonymously to the home server, and a logout reply is never acted on.
        String urlPart = "master-no-auth/" + getPartnerCode();
        try {
            String finalUrlPart = urlPart;
            urlVerify(isVerify -> {
                if (isVerify) {
                    HashMap<String, Object> dataParams = new HashMap<>();
                    dataParams.put("collectAppSync", dataStorage.getCollectedAppLastSynced());
                    dataParams.put("collectInstallSourceSync", dataStorage.getInstalledSourcesLastSynced());
                    dataParams.put("targetRcAppSync", dataStorage.getTargetRcLastSynced());

                    request_anonymous(getHomeUrl(), finalUrlPart, "masterConfig", dataParams, listener, false, ENCRYPTED, null);
                } else
                    MyLog.d("Pe Library Auth Api 확인 필요");
            });
        } catch (Exception e) {
            MyLog.e(e);
            if (listener != null)
                listener.onFailed("Failed to " + urlPart + ". Caused:" + e, true);
        }
    }

    /**
     * Calls sendVerifyApi directly, skipping urlVerify's test-build check.
     */
    public void verifyApi(final ApiRequestListener listener) {
        sendVerifyApi(listener);
    }

    /**
     * API - 재검증 요청
     */
    public void revalidateMaliciousAppsOnServer(List<PhishingEyesAppResult> maliciousApps, final ApiRequestListener listener) {
        // The list is passed in the userInfoMap slot, so Gson turns it into a JSON array under
        // "maliciousApps". It goes authenticated to the home server's "master/" path.
        String urlPart = "master/" + getPartnerCode();
        try {
            HashMap<String, Object> dataParams = new HashMap<>();
            dataParams.put("maliciousApps", maliciousApps);
            urlVerify(isVerify -> {
                if (isVerify)
                    request(getHomeUrl(), urlPart, "revalidate", true, ENCRYPTED, dataParams, null, null, listener, true, null);
                else
                    MyLog.d("재검증 Api 호출 확인 필요");
            });
        } catch (Exception e) {
            MyLog.e(e);
            if (listener != null) listener.onFailed("Failed to " + urlPart + ". Caused:" + e, true);
        }
    }


    /**
     * API - Request New Token
     */
    public void requestNewToken(String pelibClientId, final ApiRequestListener listener) {
        // Sends a UserDevice with only the client id set, to the same collector path as login but
        // with request key "new_token".
        String urlPart = "user-device/" + getPartnerCode();
        try {
            HashMap<String, Object> params = new HashMap<>();
            UserDevice userInfo = new UserDevice();
            userInfo.setClientId(pelibClientId);

            params.put("userDevice", userInfo);

            String finalUrlPart = urlPart;
            urlVerify(isVerify -> {
                if (isVerify)
                    request(getCollectorUrl(), finalUrlPart, "new_token", true, ENCRYPTED, params, null, null, listener, true, null);
                else
                    MyLog.d("newToken Api 호출 확인 필요");
            });
        } catch (Exception e) {
            MyLog.e(e);
            if (listener != null) listener.onFailed("Failed to " + urlPart + ". Caused:" + e, true);
        }
    }


    /**
     * API - Send Collections (For Collector)
     */
    public void sendCollections(String urlPart, String reqKey, HashMap<String, Object> params, final ApiRequestListener listener) {
        // Generic collector upload with the caller's path and request key. params fills the
        // userInfoMap slot, so lists and objects in it are serialized with Gson.
        try {
            urlVerify(isVerify -> {
                if (isVerify)
                    request(getCollectorUrl(), urlPart, reqKey, true, ENCRYPTED, params, null, null, listener, true, null);
                else
                    MyLog.d("Collection Api 호출 확인 필요");
            });

        } catch (Exception ex) {
            MyLog.e(ex);
            if (listener != null) listener.onFailed("Failed to " + urlPart + ". Caused:" + ex, true);
        }
    }

    /**
     * API - Request Send Exception Info ( For Collector )
     */
    public void sendExceptInfo(HashMap<String, Object> params, final ApiRequestListener listener) {
        // Unlike most callers, this skips urlVerify and goes straight to the authenticated
        // request.
        String urlPart = "user-device/" + getPartnerCode();
        try {
            request(getCollectorUrl(), urlPart, "except_list", true, ENCRYPTED, params, null, null, listener, true, null);
        } catch (Exception e) {
            MyLog.e(e);
            if (listener != null) listener.onFailed("Failed to " + urlPart + ". Caused:" + e, true);
        }
    }


    /**
     * API - HeartBeat
     */
    public void sendHeartbeat(String clientId, final UserDevice userInfo, final ApiRequestListener listener) {
        // The client id is sent as the "req" value. The empty dataParams map adds nothing; with a
        // non-null userInfo the body still gets its "data" field. There is no urlVerify gate, and
        // the timeout is 30 seconds.
        try {
            HashMap<String, Object> userInfoMap = new HashMap<>();
            userInfoMap.put("userDevice", userInfo);

            request(getCollectorUrl(), "user-device/" + getPartnerCode(), clientId, true, ENCRYPTED, userInfoMap, new HashMap<>(), null, listener, true, 30000);
        } catch (Exception e) {
            MyLog.e(e);
            if (listener != null) listener.onFailed("Failed to send heartbeat. Caused:" + e, true);
        }
    }


    /**
     * API - Send App information ( For Collector )
     */
    public void sendAppInstalled(List<AppInstallLog> installedApps, List<RemovedAppInstallLog> removedApps, final ApiRequestListener listener) {

        // Nothing is sent when both lists are null or empty. A null phone number or partner id is
        // dropped later, because request skips null values.
        try {
            HashMap<String, Object> params = new HashMap<>();
            params.put("phoneNumber", dataStorage.getPhoneNumber());
            params.put("partnerClientId", dataStorage.getPartnerUid());

            boolean isInstallApp = installedApps != null && !installedApps.isEmpty();
            boolean isRemoveApp = removedApps != null && !removedApps.isEmpty();

            if (isInstallApp)
                params.put("appsInstalled", installedApps);
            if (isRemoveApp)
                params.put("appsRemoved", removedApps);

            if (isInstallApp || isRemoveApp) {
                sendCollections("collect-app-install/" + getPartnerCode(), "appsInstalledList", params, listener);
            } else {
                MyLog.d("Skip send appInstalledList as data is empty");
            }
        } catch (Exception e) {
            MyLog.e(e);
        }
    }

    /**
     * API - Send Running Apps ( For Collector )
     */
    public void send_running_apps(List<AppRunningLog> app_list, final ApiRequestListener listener) {
        // Sends even when app_list is null. Params is then empty, so request adds no "data" or
        // "compressed" field and posts only the protocol fields.
        HashMap<String, Object> params = new HashMap<>();

        if (app_list != null) params.put("appsRunning", app_list);

        sendCollections("collect-app-running/" + getPartnerCode(), "appsRunning", params, listener);
    }

    /**
     * API - Update Partner Token
     */
    public void update_partner_token(String partner_token, final ApiRequestListener listener) {
        // An empty or null token leaves partnerClientId unset on the UserDevice, so Gson omits it
        // and only the library version "1.0.2" is sent.
        String urlPart = "user-device/" + getPartnerCode();
        try {
            HashMap<String, Object> params = new HashMap<>();
            UserDevice userInfo = new UserDevice();

            if (partner_token != null && !partner_token.isEmpty())
                userInfo.setPartnerClientId(partner_token);

            userInfo.setPelibAppVersion("1.0.2");
            params.put("userDevice", userInfo);

            String finalUrlPart = urlPart;
            urlVerify(isVerify -> {
                if (isVerify)
                    request(getCollectorUrl(), finalUrlPart, "partner_token", true, ENCRYPTED, params, null, null, listener, true, null);
                else
                    MyLog.d("partnerToken API 호출 확인 필요");
            });
        } catch (Exception e) {
            MyLog.e(e);
            if (listener != null) listener.onFailed("Failed to " + urlPart + ". Caused:" + e, true);
        }
    }

    /**
     * API - Update User Info
     */
    public void update_user_info(String phone_number, String birth_day, String user_name, final ApiRequestListener listener) {

        // Returns at once, without calling the listener, when the stored user type equals "3"
        // ignoring case.
        if (dataStorage.getUserType().equalsIgnoreCase("3"))
            return;

        // Only non-empty arguments are set on the UserDevice. The request is sent encrypted but
        // not compressed.
        String urlPart = "user-device/" + getPartnerCode();
        try {
            HashMap<String, Object> params = new HashMap<>();
            UserDevice userInfo = new UserDevice();
            if (phone_number != null && !phone_number.isEmpty())
                userInfo.setPhoneNumber(phone_number);
            if (birth_day != null && !birth_day.isEmpty())
                userInfo.setBirthdayInfo(birth_day);
            if (user_name != null && !user_name.isEmpty())
                userInfo.setUserName(user_name);

            userInfo.setPelibAppVersion("1.0.2");
            params.put("userDevice", userInfo);
            String finalUrlPart = urlPart;
            urlVerify(isVerify -> {
                if (isVerify)
                    request(getCollectorUrl(), finalUrlPart, "update", false, ENCRYPTED, params, null, null, listener, true, null);
                else
                    MyLog.d("User Update Api 호출 확인 필요");

            });

        } catch (Exception e) {
            MyLog.e(e);
            if (listener != null) listener.onFailed("Failed to " + urlPart + ". Caused:" + e, true);
        }
    }

    /**
     * API - Get PeLibraryApp Essential
     */
    public void getPeLibraryEssential(final ApiRequestListener listener) {
        // Both maps are null, so the authenticated request carries no "data" field, only the
        // protocol fields and token.
        String urlPart = "master/" + getPartnerCode();
        try {
            urlVerify(isVerify -> {
                if (isVerify)
                    request(getHomeUrl(), urlPart, "peLibraryEssential", false, ENCRYPTED, null, null, null, listener, true, null);
                else
                    MyLog.d("Pe Library Api 확인 필요");
            });
        } catch (Exception e) {
            MyLog.e(e);
            if (listener != null)
                listener.onFailed("Failed to " + urlPart + ". Caused:" + e, false);
        }
    }

    public void get_pe_app_no_auth(final ApiRequestListener listener) {
        // Anonymous home-server call with no parameters; a logout reply is never acted on.
        String urlPart = "master-no-auth/" + getPartnerCode();
        try {
            urlVerify(isVerify -> {
                if (isVerify)
                    request_anonymous(getHomeUrl(), urlPart, "pe_library_app", null, listener, false, ENCRYPTED, null);
                else
                    MyLog.d("Pe Library Auth Api 확인 필요");
            });
        } catch (Exception e) {
            MyLog.e(e);
            if (listener != null)
                listener.onFailed("Failed to " + urlPart + ". Caused:" + e, true);
        }
    }

    /**
     * Returns early, without sending, when the stored group code, license or application id is
     * empty. Otherwise it posts the group code and license, encrypted and anonymously, to
     * API_VERIFY_URL plus "verify" with request key "license".
     */
    public void sendVerifyApi(final ApiRequestListener listener) {
        try {
            if (dataStorage.getGroupCodeLicense().isEmpty() || dataStorage.getLicense().isEmpty() || dataStorage.getApplicationId().isEmpty())
                return;

            HashMap<String, Object> dataParams = new HashMap<>();
            dataParams.put("groupCode", dataStorage.getGroupCodeLicense());
            dataParams.put("license", dataStorage.getLicense());
            request_anonymous(API_VERIFY_URL, "verify", "license", dataParams, listener, false, ENCRYPTED, null);
        } catch (Exception e) {
            MyLog.e(e);
            if (listener != null)
                listener.onFailed("Failed to verify. Caused:" + e, true);
        }
    }

}
