/*
 * Exposes a Rhino host object through which the service script calls native code with a JSON
 * request naming an extension, a method, a callback and params. Native_callback parses each
 * request on a worker thread and routes it to this bridge's own timer, cookie and HTTP methods, to
 * cached or newly created plugin objects, or to a plugin class looked up by name, invoking the
 * method reflectively. Non-void results go back by evaluating callback(result); in the script
 * scope held by BigScrapApi. Timer results use mTimeoutCallbackId and other results use
 * mCallbackId. HTTP sessions are kept in a static map keyed by org and user, and once the API is
 * finished Native_callback and most internal methods refuse work with A109997.
 */
package com.garvarel.bigcore;

import com.garvarel.bigcore.common.BigScrapCommon;
import com.garvarel.bigcore.plugin.BIGFCrypto;
import com.garvarel.bigcore.plugin.BIGHttp;
import com.garvarel.bigcore.plugin.BIGPDF;
import com.garvarel.bigcore.plugin.BIGPKI;
import com.garvarel.bigcore.plugin.BIGUserPreference;
import com.garvarel.bigcore.plugin.BIGWebView;
import com.garvarel.bigcore.plugin.HttpClientLib;
import com.garvarel.bigcore.util.BigScrapCodeHelper;
import com.garvarel.bigcore.util.BigScrapHelper;
import com.garvarel.bigcore.util.BigScrapUtil;
import com.garvarel.bigcore.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.net.MalformedURLException;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.ScriptableObject;

/**
 * 인터페이스 객체
 * Javascript 코드를 실행시키는 Wrapping 객체
 */
public final class BigScrapBridge extends ScriptableObject {

    /**
     * Callback name for ordinary results; each non-timer request overwrites it, and invokeHelper
     * and the BIGWebView listener read it later, so it holds whatever request set it last.
     */
    private String mCallbackId;
    /**
     * Kept apart from mCallbackId so ordinary requests do not replace a pending timer's callback;
     * it is reset to "" after use, which sendJavascript skips.
     */
    private String mTimeoutCallbackId;
    /**
     * Records which getHttpData variant the script asked for; Native_callback stores it before
     * routing all three variants to getHttpData, which dispatches on it.
     */
    private String mHttpDataMethod = INTERNAL_METHOD_FILTER.getHttpData.name();
    /**
     * Static, so HttpClientLib sessions are shared by every bridge in the process, keyed by
     * getSessionKey.
     */
    static HashMap httpMap = new HashMap();

    // Native_callback 에서 BigScrapBridge 자신에 대해 호출하는 내부 메소드 목록
    public enum INTERNAL_METHOD_FILTER {
        setTimeout,
        clearTimeout,
        getCookies,
        setCookies,
        clearCookies,
        getHttpData,
        getHttpData2,
        getHttpData3,
        getHttpMultiData;

        /**
         * Linear name match; a null or unknown method returns false, so the request is routed by
         * its extension instead.
         */
        public static boolean isit(final String value) {
            INTERNAL_METHOD_FILTER[] values = INTERNAL_METHOD_FILTER.values();
            for (INTERNAL_METHOD_FILTER v : values) {
                if (v.name().equals(value))
                    return true;
            }
            return false;
        }
    }


    /**
     * Name Rhino reports for this host object's class.
     */
    @Override
    public String getClassName() {
        return "BigScrapBridge";
    }

    private BigScrapApi mBigScrap;
    public BigScrapBridge(final BigScrapApi bigscrap) {
        this.mBigScrap = bigscrap;
    }

    /**
     * Called from script with JSON such as
     * {"extension":"BIGHttp","method":"...","callback":"cb1","params":[...]}; a missing extension,
     * method or callback key makes getString throw, which is reported as A999999. The finished
     * check runs on the caller's thread before anything is queued.
     */
    @SuppressWarnings("unused")
    public void Native_callback(final String json) throws BigScrapException {
        if (mBigScrap.isFinished) // finish 처리의 경우 다른 메소드 접근하지 못하지 막음
            throw new BigScrapException(BigScrapCommon.Code.Status.A109997);

        // 콜백 등을 별도 쓰레드로 처리
        Executors.newSingleThreadExecutor().execute(new Runnable() {
            @Override
            public void run() {

                // Each call builds its own single-thread executor, so requests run off the calling
                // thread and are not queued behind one another.
                try {
                    final JSONObject param = new JSONObject(json);
                    final String extension = param.getString("extension");
                    final String method = param.getString("method");
                    /** CallBack ID **/
                    if (method.equals(INTERNAL_METHOD_FILTER.setTimeout.name()) || method.equals(INTERNAL_METHOD_FILTER.clearTimeout.name()))
                        mTimeoutCallbackId = param.getString("callback");    // Timeout CallBack
                    else
                        mCallbackId = param.getString("callback");   // common CallBack

                    /** params **/
                    JSONArray params = param.optJSONArray("params");
                    // A missing or non-array params becomes an empty array, so every target
                    // receives a JSONArray.
                    if (params == null)
                        params = new JSONArray();

                    // Internal names are checked first, so they are handled by the bridge whatever
                    // extension is named; their params go through jSonArrayPramsConvert, while
                    // plugins get the raw array.
                    if (INTERNAL_METHOD_FILTER.isit(method)) {
                        Object invokeobj = BigScrapBridge.this;
                        // getHttpData, getHttpData2, getHttpData3 는 getHttpData 로 처리
                        if(method.equals(INTERNAL_METHOD_FILTER.getHttpData.name()) ||
                                method.equals(INTERNAL_METHOD_FILTER.getHttpData2.name()) ||
                                method.equals(INTERNAL_METHOD_FILTER.getHttpData3.name())) {
                            mHttpDataMethod = method;
                            invokeHelper(invokeobj, INTERNAL_METHOD_FILTER.getHttpData.name(), BigScrapHelper.jSonArrayPramsConvert(params));
                        } else {
                            invokeHelper(invokeobj, method, BigScrapHelper.jSonArrayPramsConvert(params));
                        }
                    } else if(extension.equals("BIGPKI")) {
                        Class pki;
                        // One BIGPKI object per bridge is kept in BigScrapCommon.mModule and
                        // reused; an object already stored under this key is used as it is.
                        Object obj = BigScrapCommon.mModule.get(BigScrapBridge.this);
                        if(obj == null) {
                            pki = BIGPKI.class;
                            obj = pki.newInstance();
                            BigScrapCommon.mModule.put(BigScrapBridge.this,  obj);
                        }
                        invokeHelper(obj, method, params);
                    } else if(extension.equals("BIGFCrypto")) {
                        Class BIGFCryptoImp;
                        // BIGFCrypto shares the same map but is keyed by the BigScrapApi, so its
                        // entry does not collide with the BIGPKI one.
                        Object obj = BigScrapCommon.mModule.get(BigScrapBridge.this.mBigScrap);
                        if(obj == null) {
                            BIGFCryptoImp = BIGFCrypto.class;
                            obj = BIGFCryptoImp.newInstance();
                            BigScrapCommon.mModule.put(BigScrapBridge.this.mBigScrap,  obj);
                        }

                        invokeHelper(obj, method, params);
                    } else if(extension.equals("BIGWebView")) {
                        // Results arrive later through this listener: each message goes to the
                        // current mCallbackId, and when its resultCode equals A500009's code the
                        // script's onWebViewClose also receives it.
                        BIGWebView.OnBigWebViewListener bigWebViewListener = new BIGWebView.OnBigWebViewListener() {
                            @Override
                            public void OnResult(String message) {
                                try {
                                    sendJavascript(mCallbackId, message);

                                    JSONObject messageJson = new JSONObject(message);
                                    String resultCode = messageJson.optString("resultCode");

                                    if (resultCode.equals(BigScrapCommon.Code.Status.A500009.first)) {
                                        sendJavascript("onWebViewClose", message);
                                    }
                                } catch (JSONException ex) {
                                    ex.printStackTrace();
                                }


                            }
                        };
                        // The activity and listener become the last two params; the call bypasses
                        // invokeHelper, so its return value is not sent to the script.
                        params.put(mBigScrap.getParam().mActivity);
                        params.put(bigWebViewListener);

                        BigScrapCodeHelper.invoke(BIGWebView.getInstance(), method,params);
                    } else if(extension.equals("BIGHttp")) {
                        // A new BIGHttp is created and given the API for every request; nothing is
                        // cached.
                        BIGHttp bigHttp = BIGHttp.class.newInstance();
                        bigHttp.setApi(mBigScrap);
                        invokeHelper(bigHttp, method, params);
                    } else if(extension.equals("BIGUserPreference")) {
                        BIGUserPreference bigUserPreference = BIGUserPreference.class.newInstance();
                        // As with BIGPDF below, the activity is appended as the last param.
                        params.put(mBigScrap.getParam().mActivity);
                        invokeHelper(bigUserPreference, method, params);
                    } else if(extension.equals("BIGPDF")) {
                        BIGPDF BIGPDFImpl = new BIGPDF();
                        params.put(mBigScrap.getParam().mActivity);
                        invokeHelper(BIGPDFImpl, method, params);
                    } else
                        getExtension( extension, method, params );
                } catch ( InvocationTargetException e ) {
                    // Both handlers report the same A999999 code, so the script cannot tell a
                    // failure inside the method from a parse or lookup failure.
                    e.printStackTrace();
                    mBigScrap.onError(BigScrapCommon.Code.Status.A999999.first, BigScrapCommon.Code.Status.A999999.second);
                } catch( Exception e ) {
                    e.printStackTrace();
                    mBigScrap.onError(BigScrapCommon.Code.Status.A999999.first, BigScrapCommon.Code.Status.A999999.second);
                }
            }
        });
    }

    /**
     * Resolves the extension as a class in the plugin package, e.g. "Foo" becomes plugin.Foo,
     * creates it with its no-arg constructor and invokes it. An unknown class or method reports
     * A502000 with the name appended; other reflection failures propagate to Native_callback.
     */
    public void getExtension(String extension, String method, JSONArray params) throws InvocationTargetException, IllegalAccessException, InstantiationException {
        try {
            Class<?> extensionclass =  Class.forName("com.garvarel.bigcore.plugin." + extension);
            invokeHelper(extensionclass.newInstance(), method, params);
        } catch ( ClassNotFoundException | NoSuchMethodException e ) {
            mBigScrap.onError(BigScrapCommon.Code.Status.A502000.first, BigScrapCommon.Code.Status.A502000.second + " [ "+ extension +" ]");
        }
    }

    /**
     * Sends result.toString() to mCallbackId as read now, not when the request arrived, unless
     * BigScrapCodeHelper classes the result as void.
     */
    public void invokeHelper( final Object obj, final String method, final JSONArray params ) throws InvocationTargetException, NoSuchMethodException, IllegalAccessException {
        Object result = BigScrapCodeHelper.invoke(obj, method, params);

        if( BigScrapCodeHelper.isVoid(result) == false )
            sendJavascript(mCallbackId, result.toString() );
    }

    public void sendJavascript(final String id, final String result) {
        // "null" and "undefined" are the text forms of a missing script value, so such ids are
        // logged and the result dropped.
        if (id == null || id.length() == 0 || id.equals("null") || id.equals("undefined")) {
            Log.w("!callback : ", id);
        } else {
            Log.d("sendJavascript : " + id);

            // The result is pasted in as source text: id "cb1" with result {"code":"0"} evaluates
            // cb1({"code":"0"}); and an empty result evaluates cb1();.
            sendJavascript(id + "("+ result + ");");
        }
    }

    public void sendJavascript(final String result) {
        // Callbacks arrive from executor and timer threads, so each evaluation enters its own
        // Rhino Context on the current thread and exits it in finally.
        Context ctx = Context.enter();

        try {
            // Interpreted mode (-1) is needed where Rhino cannot generate and load JVM bytecode,
            // as on Android.
            ctx.setOptimizationLevel(-1);
            /* 자바스크립트 함수 실행 */
            ctx.evaluateString(mBigScrap.mScope, result, "Callback", 1, null);
        } catch (final Exception e) {
            e.printStackTrace();
            final BigScrapApi mws = this.mBigScrap;
            final String msg = e.getClass().getSimpleName() + " : " + e.getMessage();

            // Script errors reach onError on the activity's UI thread, with the exception class
            // and message as text.
            mws.getParam().mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mws.onError(BigScrapCommon.Code.Status.A999999.first, msg);
                }
            });
        } finally {
            try {
                Context.exit();
            } catch (final NullPointerException e) {

            }
        }
    }

    /**
     * Lets the script test whether a global name exists in the API scope; null or empty names are
     * false without a lookup.
     */
    public boolean hasProperty(final String name) {

        if (name == null || name.length() == 0)
            return false;

        return mBigScrap.mScope.has(name, mBigScrap.mScope);
    }

    /****************************************************************************************************************************
     * Internal Method
     ****************************************************************************************************************************/
    private Timer mTimer;

    /**
     * Sends params[1] to the timeout callback after params[0] milliseconds: [500, {"ok":1}] with
     * callback "t1" evaluates t1({"ok":1}); about 500 ms later. A missing delay becomes 0, while a
     * missing value makes get(1) throw A100010.
     */
    public void setTimeout(final JSONArray params) throws BigScrapException {
        if (mBigScrap.isFinished) // finish 처리의 경우 다른 메소드 접근하지 못하지 막음
            throw new BigScrapException(BigScrapCommon.Code.Status.A109997);

        final int mSec = params.optInt(0);

        try {
            final Object values = params.get(1);

            // Captured now, so a later setTimeout changing mTimeoutCallbackId does not redirect
            // this timer.
            final String callbackId = mTimeoutCallbackId;
            final Timer timer = new Timer();
            // Only the newest timer is remembered, so clearTimeout cancels just that one; earlier
            // timers still fire.
            mTimer = timer;
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    timer.cancel();
                    // Cleared only if no newer timer has replaced this one.
                    if (mTimer == timer) {
                        mTimer = null;
                    }
                    sendJavascript(callbackId, values.toString());
                    // Reset only if the shared id still names this timer's callback, leaving an id
                    // set by a newer request untouched.
                    if (callbackId != null && callbackId.equals(mTimeoutCallbackId))
                        mTimeoutCallbackId = "";
                }
            }, mSec);
        } catch (final JSONException e) {
            throw new BigScrapException(BigScrapCommon.Code.Status.A100010, e);
        }
    }

    /**
     * Native_callback has already stored this request's callback as mTimeoutCallbackId, so that
     * callback is invoked with no arguments, then the id is reset to "".
     */
    public void clearTimeout(final JSONArray params) throws BigScrapException {
        if (mTimer != null) {
            mTimer.cancel();
        }

        sendJavascript(mTimeoutCallbackId, "");
        mTimeoutCallbackId = "";
    }


    /********************************************************************************************************************
     * class BigScrapBridge 관련 추가 함수
     ********************************************************************************************************************/
    private HttpClientLib mHttpClientLib;

    /**
     * Returns an A509999 result when no session exists for the input's org and user; otherwise
     * mHttpClientLib is looked up from httpMap only while still null, and once set it is reused
     * without rechecking the key.
     */
    public String getCookies(final JSONArray params) throws BigScrapException {

        if (mBigScrap.isFinished) // finish 처리의 경우 다른 메소드 접근하지 못하지 막음
            throw new BigScrapException(BigScrapCommon.Code.Status.A109997);

        try {
            if(!hasHttpClientLib(mBigScrap.getParam().mInput)) {
                return HttpClientLib.result(BigScrapCommon.Code.Status.A509999.first, "");
            }

            if(mHttpClientLib == null)
                mHttpClientLib = (HttpClientLib)httpMap.get(getSessionKey(mBigScrap.getParam().mInput));
            return mHttpClientLib.getCookies(params);
        } catch (MalformedURLException e) {
            throw new BigScrapException(BigScrapCommon.Code.Status.A100012, e);
        }
    }

    /**
     * Same session check and client lookup as getCookies; a MalformedURLException becomes A100012.
     */
    public String setCookies(final JSONArray params) throws BigScrapException {
        if (mBigScrap.isFinished) // finish 처리의 경우 다른 메소드 접근하지 못하지 막음
            throw new BigScrapException(BigScrapCommon.Code.Status.A109997);

        try {
            if(!hasHttpClientLib(mBigScrap.getParam().mInput)) {
                return HttpClientLib.result(BigScrapCommon.Code.Status.A509999.first, "");
            }
            if(mHttpClientLib == null)
                mHttpClientLib = (HttpClientLib)httpMap.get(getSessionKey(mBigScrap.getParam().mInput));
            return mHttpClientLib.setCookies(params);
        } catch (MalformedURLException e) {
            throw new BigScrapException(BigScrapCommon.Code.Status.A100012, e);
        }
    }

    /**
     * Never looks up a session: with no cached client it reports A000000, and any failure other
     * than a malformed URL also returns A000000, since a missing session is not an error.
     */
    public String clearCookies(final JSONArray params) throws BigScrapException {
        if (mBigScrap.isFinished) // finish 처리의 경우 다른 메소드 접근하지 못하지 막음
            throw new BigScrapException(BigScrapCommon.Code.Status.A109997);

        try {
            if(!hasHttpClientLib(mBigScrap.getParam().mInput)) {
                return HttpClientLib.result(BigScrapCommon.Code.Status.A509999.first, "");
            }

            HttpClientLib httpClientLib = mHttpClientLib;
            if(httpClientLib == null)
                return  HttpClientLib.result(BigScrapCommon.Code.Status.A000000.first, "");

            return httpClientLib.clearCookies(params);
        } catch (MalformedURLException e) {
            throw new BigScrapException(BigScrapCommon.Code.Status.A100012, e);
        }catch (Exception e){
            //세션이 없는 경우 에러 아님
            return  HttpClientLib.result(BigScrapCommon.Code.Status.A000000.first, "");
        }
    }

    public Object getHttpData(JSONArray params) throws BigScrapException {
        if (mBigScrap.isFinished) // finish 처리의 경우 다른 메소드 접근하지 못하지 막음
            throw new BigScrapException(BigScrapCommon.Code.Status.A109997);

        try {
            // Unless params[7] is true, the string at params[3] has its <@@send@@> sections
            // processed by findReplaceBase64String and is then wrapped as [{"singleParam": s}].
            if(!params.optBoolean(7)) {
                // param[3] value 전처리
                String sendParamString = params.optString(3);

                // <@@send@@></@@send@@> 문자열 변환
                sendParamString = BigScrapHelper.findReplaceBase64String("<@@send@@>", "</@@send@@>", sendParamString);

                // param[3] 변환처리
                JSONArray sendParamsCover   = new JSONArray();
                JSONObject sendParamCover   = new JSONObject();
                sendParamCover.put("singleParam", sendParamString);
                sendParamsCover.put(sendParamCover);
                params.put(3, sendParamsCover);
            }

            // Creates the org-and-user session on first use, which the cookie methods then depend
            // on.
            mHttpClientLib = getHttpClientLib(mBigScrap.getParam().mInput, params);

            // Any variant other than getHttpData or getHttpData2 falls through to getHttpData3.
            if(INTERNAL_METHOD_FILTER.getHttpData.name().equals(mHttpDataMethod)) {
                return mHttpClientLib.getHttpData(params);
            } else if(INTERNAL_METHOD_FILTER.getHttpData2.name().equals(mHttpDataMethod)) {
                return mHttpClientLib.getHttpData2(params);
            } else {
                return mHttpClientLib.getHttpData3(params);
            }

        } catch (JSONException e) {
            throw new BigScrapException(BigScrapCommon.Code.Status.A100010, e);
        }
    }

    public String getHttpMultiData(JSONArray params) throws BigScrapException{
        if (mBigScrap.isFinished) // finish 처리의 경우 다른 메소드 접근하지 못하지 막음
            throw new BigScrapException(BigScrapCommon.Code.Status.A109997);

        try {
            mHttpClientLib = getHttpClientLib(mBigScrap.getParam().mInput, params);
            // Unlike getHttpData, params reach the client without the params[3] rewrite.
            return mHttpClientLib.getHttpMultiData(params);
        } catch (JSONException e) {
            throw new BigScrapException(BigScrapCommon.Code.Status.A100010, e);
        }
    }

    private String getSessionKey(JSONObject inputObj){
        // Org "A01" and user "u7" give the key "A01_u7".
        return BigScrapUtil.getOrg(inputObj) + "_" + BigScrapUtil.getUser(inputObj);
    }

    private HttpClientLib.SSLTYPE getSSLTYPE(String type){
        // Case-insensitive: "simple" selects SIMPLE; anything else, including "", selects NORMAL.
        if(type.toUpperCase().equals(HttpClientLib.SSLTYPE.SIMPLE.toString()))
            return HttpClientLib.SSLTYPE.SIMPLE;
        else
            return HttpClientLib.SSLTYPE.NORMAL;
    }

    /**
     * Null input or params give null. An existing session takes the SSL type from params[13] only
     * when it is non-empty; a new one is created with it, NORMAL when absent.
     */
    private HttpClientLib getHttpClientLib(JSONObject input, JSONArray params) {
        if(input == null || params == null)
            return null;

        String key = getSessionKey(input);
        if(httpMap.containsKey(key)) {
            String type = params.optString(13);
            if(!type.isEmpty()){
                ((HttpClientLib)httpMap.get(key)).setSSLFactory(getSSLTYPE(type));
            }
        }else {
            httpMap.put(key, HttpClientLib.newInstance(getSSLTYPE(params.optString(13))));
        }
        return (HttpClientLib)httpMap.get(key);
    }

    private boolean hasHttpClientLib(JSONObject input){
        if(input == null)
            return false;

        String key = getSessionKey(input);

        // A null input counts as no session.
        return httpMap.containsKey(key);
    }
}
