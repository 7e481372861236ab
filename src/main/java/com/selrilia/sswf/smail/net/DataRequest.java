/*
 * Sends JSON POST requests to the server through Volley and reports each outcome to a
 * DataRequestListener, showing and closing the listener activity's loading bar around the call.
 * The requestJson overloads fill in defaults and add device fields to a nested parameter object.
 * They then call request directly or, for one specific tag, first run a CodeGuardTask whose
 * handler sends the request once its token is stored. Responses go through
 * ErrorManager.serverErrProcess to pick a success or failure callback, while Volley errors are
 * mapped to a message and a failure JSON in sendError. Elapsed time and the response's transaction
 * id are kept on the instance for later reads.
 */
package com.selrilia.sswf.smail.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import dorlato.codeguard.agent.CodeGuardTask;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkError;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.ParseError;
import com.android.volley.Request.Method;
import com.android.volley.Response;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.package_.StringDecoder;
import com.selrilia.sswf.common.component.cert.usim.USIMResult;
import com.selrilia.sswf.core.Constants;
import com.selrilia.sswf.core.base.BaseActivityInterface;
import com.selrilia.sswf.core.net.ErrorManager;
import com.selrilia.sswf.core.util.Logger;
import com.selrilia.sswf.core.util.SystemInfo;
import com.selrilia.sswf.smail.SmailApplication;
import com.selrilia.sswf.smail.SmailConst;
import com.selrilia.sswf.smail.Util.Banner.Bannerbar;
import com.selrilia.sswf.smail.openapi.SPAutoDrop;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 서버에 request를 보내는 클래스
 */
public class DataRequest {
    public static final String REQ_CD_ERR_URL = "";
    public static final String REQ_MSG_ERR_URL_SOURCE = "";
    public static final String REQ_CD_ERR_PARSE = "";
    public static final String REQ_CD_ERR_SSLUNVERIFIED = "";
    public static final String REQ_CD_ERR_OTHER = "";
    public static final String REQ_CD_EMPTY_RECV_DATA = "";
    public static final String REQ_CD_TIMEOUT = "";
    public static final String RESULT_SUCCESS = "";
    public static final String RESULT_FAIL = "";
    public static final String REQ_CD_FAIL_IO = "";
    public static final String REQ_CD_FAIL_WEB_ERROR = "";
    public static final String REQ_CD_FAIL_NO_RESPONSE ="";
    public static final String REQ_CD_SVR_ERR = "";
    public String REQ_MSG_EMPTY_RECV_DATA= "";
    public static final String REQ_MSG_FAIL_IO ="";
    public static final String REQ_MSG_FAIL_IO_AT_INTRO = "";
    public String REQ_MSG_ERR_PARSE = "";
    public String REQ_MSG_SVR_ERR = "";
    public String REQ_MSG_ERR_SSLUNVERIFIED = "";
    public String REQ_MSG_ERR_OTHER = "";

    /**
     * Per-attempt timeout in milliseconds passed to the retry policy, so one attempt may wait 60
     * seconds.
     */
    public static final int TIME_OUT_MS = 60000;

    private CodeGuardTask cgTask = null;

    /**
     * Static, so the last token fetched by any instance is visible to all of them until the next
     * fetch overwrites it.
     */
    public static String codeGuardToken = "";
    private static final String TAG = "";

    public final Logger log = new Logger(DataRequest.class, Constants.LOG_LEVEL);

    public DataRequestListener listener;
    private String encoding;

    /**
     * Boxed flags read by requestStart and requestEnd; they are assigned by the five-argument
     * requestJson, which every requestJson overload reaches.
     */
    public Boolean isShowLoadingBar;
    private Boolean isCloseLoadingBar;
    /**
     * Seconds between startPerformance and the matching response or error, set by endPerformance.
     */
    public double service_time;

    public long startTime;
    /**
     * Set from the response headers while Volley parses the network response, before the success
     * listener runs.
     */
    public String xxmTid;

    /**
     * Shows the loading bar, then queues the request; the result arrives later on the Volley
     * listeners, not as a return value. A null body is replaced by an empty object so the request
     * always carries a JSON body.
     */
    public void request(String url, JSONObject jsonObject, String tag){
        if(jsonObject == null)
            jsonObject = new JSONObject();

        log.error(SPAutoDrop.decodeString("")+url);
        log.error(USIMResult.decodeString("")+jsonObject);
        log.error(SPAutoDrop.decodeString("")+tag);

        requestStart();

        try {
            // The anonymous subclass captures the transaction id from the headers before normal
            // parsing, so it is stored even when the body then fails to parse.
            JSONObjectRequest request = new JSONObjectRequest(Method.POST, url, jsonObject, getJsonResponseListener(), getResponseErrorListener(url)){
                @Override
                public Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                    xxmTid = NetCommon.getXxmTid(response.headers);
                    return super.parseNetworkResponse(response);
                }
            };
            startPerformance();
            // Each retry uses the same 60-second timeout with Volley's default retry count and
            // backoff multiplier.
            request.setRetryPolicy(new DefaultRetryPolicy(TIME_OUT_MS, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            // The tag groups queued requests so they can be found or cancelled through the shared
            // queue.
            request.setTag(tag);
            VolleyRequestManager.getInstance(getContext()).addRequestQueue(request);
        } catch (JSONException e) {
            // If building the request fails, the loading bar shown by requestStart is closed and
            // no listener callback is made.
            requestEnd();
        }

    }


    /**
     * Forwards with a null body; the five-argument overload and request handle the null.
     */
    public void requestJson(String url){
        requestJson(url, null);
    }

    public void requestJson(String url, JSONObject param){
        requestJson(url, param, "");
    }

    /**
     * Every other requestJson overload ends here; the shortest chain is url, then null param,
     * empty tag, show bar true and close bar true.
     */
    public void requestJson(String url, JSONObject param, String tag, Boolean isShowLoadingBar, Boolean isCloseLoadingBar){
        this.isShowLoadingBar = isShowLoadingBar;
        this.isCloseLoadingBar = isCloseLoadingBar;
        try {
            // Adds device id fields into the nested object of the caller's param in place. Any
            // exception, such as a null param or a missing nested object, is swallowed so the
            // request still goes ahead; a null param later becomes an empty body in request.
            JSONObject paramData = param.optJSONObject("");
            paramData.put(USIMResult.decodeString(""), SystemInfo.getUUID2(SmailApplication.getBaseApplicationContext()));
            paramData.put(SPAutoDrop.decodeString(""), USIMResult.decodeString(""));
            param.put("", paramData);
        } catch (Exception e) {

        }

        // 토큰을 먼저 받은 뒤 핸들러에서 요청을 보낸다
        if (tag.equals(SPAutoDrop.decodeString(""))) {
            // For this tag the request is deferred until a CodeGuard token is fetched, and this
            // method returns without sending anything itself.
            String packageName = getContext().getPackageName();
            String versionName = SystemInfo.getVersionName(getContext());

            // Only one token task is kept per instance; an earlier one is closed before being
            // replaced.
            if(cgTask != null)
                cgTask.close();

            // The handler carries the request arguments, so the deferred call uses exactly this
            // url, param and tag.
            CodeGuardHandler handler = new CodeGuardHandler(url, param, tag);

            cgTask = CodeGuardTask.getInstance();
            cgTask.setEncToken(true);

            cgTask.setAppInfo(getContext(),packageName, versionName);  // 앱 패키지명, 버전 넣기
            cgTask.setServerUrl(SmailConst.getURL(USIMResult.decodeString("")));
            cgTask.setMaxTimeout(Constants.CODEGUARD_TOKEN_TIMEOUT);

            cgTask.setHandler(handler, 102);

            cgTask.setEtcData(SPAutoDrop.decodeString(""));

            try {
                // If execute throws, the error is only logged and, because of the return below, no
                // request is sent for this call.
                cgTask.execute(SmailApplication.getBaseApplicationContext());
            } catch (Exception e) {
                log.error(e);
            }

            return ;

        }
        request(url, param, tag);
    }

    private void endPerformance(String url) {
        // Integer milliseconds divided by 1000.0 gives fractional seconds, e.g. 1500 ms becomes
        // 1.5.
        service_time = (System.currentTimeMillis() - startTime) /1000.0;
        if(SmailConst.isDevelop){
            log.error(String.format(SPAutoDrop.decodeString(""), service_time, url));
        }
    }

    /**
     * Defaults to showing the loading bar; closing also defaults to true through the four-argument
     * overload.
     */
    public void requestJson(final String url, final JSONObject param, String tag) {
        requestJson(url, param, tag, true);
    }

    /**
     * Bound to the main looper, so the deferred request is sent from the main thread whichever
     * thread the task posts from.
     */
    private class CodeGuardHandler extends Handler{
        private String reqUrl;
        private JSONObject reqJsonParam;
        private String reqTag;

        public CodeGuardHandler(String url, JSONObject param, String tag) {
            super(Looper.getMainLooper());
            this.reqUrl = url;
            this.reqJsonParam = param;
            this.reqTag = tag;
        }

        @Override
        public void handleMessage(Message msg) {
            // Any message triggers the request, since the what value is not checked; the token is
            // read from the task still held by the enclosing instance.
            if(DataRequest.this.cgTask != null){
                codeGuardToken = DataRequest.this.cgTask.getToken();
                DataRequest.this.request(reqUrl, reqJsonParam, reqTag);
            }
        }
    }


    private void startPerformance() {
        this.startTime = System.currentTimeMillis();
    }
    public double getServiceTime(){
        return service_time;
    }


    /**
     * Each error ends timing, logs the raw body in develop builds, and reports a failure whose
     * message depends on the Volley error type.
     */
    public Response.ErrorListener getResponseErrorListener(final String url){
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                endPerformance("");
                // Only errors with an HTTP response carry a status code and body to log.
                if(error.networkResponse != null){
                    if(SmailConst.isDevelop == true){
                        String data = "";
                        try {
                            data = new String(error.networkResponse.data,"");
                        } catch (Exception e) {
                        }
                        log.error(Bannerbar.decodeString("")+error.networkResponse.statusCode+StringDecoder.decodeString("")+data+Bannerbar.decodeString("")+url);
                    }
                }
                // Order matters: NoConnectionError is a subclass of NetworkError, so it must be
                // tested first or it would get the NetworkError message. Every branch passes an
                // empty error code.
                if(error instanceof TimeoutError){
                    sendError("", REQ_MSG_EMPTY_RECV_DATA, url, error);
                }else if(error instanceof NoConnectionError){
                    sendError("", REQ_MSG_FAIL_IO_AT_INTRO, url, error);
                }else if(error instanceof AuthFailureError){
                    sendError("", REQ_MSG_ERR_SSLUNVERIFIED, url, error);
                }else if(error instanceof ServerError){
                    sendError("", REQ_MSG_SVR_ERR, url, error);
                }else if(error instanceof NetworkError){
                    sendError("", REQ_MSG_EMPTY_RECV_DATA, url, error);
                }else if(error instanceof ParseError){
                    sendError("", REQ_MSG_ERR_PARSE, url, error);
                }else{
                    sendError("", REQ_MSG_ERR_OTHER, url, error);
                }
            }
        };
    }



    public  String getXxmTid() {
        return this.xxmTid;
    }

    /**
     * Successful responses are classified by ErrorManager before reaching the listener; without a
     * listener the result is dropped and the loading bar is left alone.
     */
    public Response.Listener<JSONObject> getJsonResponseListener(){
        return new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                endPerformance(StringDecoder.decodeString(""));
                if(listener != null){
                    int ret_code = ErrorManager.serverErrProcess(SmailApplication.getBaseApplicationContext(), jsonObject);
                    // -1 means success, 1 and 3 both mean failure; any other code calls neither
                    // callback but still closes the loading bar.
                    if(ret_code == -1){
                        listener.onSuccessDataService(jsonObject);
                    }else if(ret_code == 1){
                        listener.onFailDataService(jsonObject);
                    }else if(ret_code == 3){
                        listener.onFailDataService(jsonObject);
                    }
                    requestEnd();
                }
                // Runs after every parsed response, with or without a listener.
                SmailApplication.getBaseApplicationContext().startLogoutReceiver();
            }
        };
    }



    /**
     * Closing the loading bar after the request defaults to true.
     */
    public void requestJson(final String url, final JSONObject param, String tag, Boolean isShowLoadingBar) {
        requestJson(url, param, tag, isShowLoadingBar, true);
    }


    /**
     * Builds a failure JSON with code, message, url and the exception text and passes it to
     * onFailDataService. A JSONException while building it is only logged in develop builds, and
     * no callback is made.
     */
    private void sendError(String errCd, String errMsg, String url, Exception error) {
        try {
            log.error(USIMResult.decodeString("")+errCd+SPAutoDrop.decodeString("")+errMsg+USIMResult.decodeString("")+url+SPAutoDrop.decodeString("")+error.toString());
            JSONObject json = new JSONObject();
            json.put(USIMResult.decodeString(""), errCd);
            json.put(SPAutoDrop.decodeString(""), errMsg);
            json.put("url", url);
            json.put(USIMResult.decodeString(""), error.toString());
            if(listener != null){
                // Forced to true so an error always closes the loading bar, even if the caller
                // asked to keep it open.
                isCloseLoadingBar = true;
                listener.onFailDataService(json);
                requestEnd();
            }
        } catch (JSONException e) {
            if(SmailConst.isDevelop){
                log.error(e);
            }
        }
    }

    /**
     * Closes the bar only when the listener's context is a BaseActivityInterface; other contexts,
     * such as an application context, are skipped.
     */
    public void requestEnd() {
        if(listener != null && isCloseLoadingBar){
            Context context = listener.getContext();
            if(context instanceof BaseActivityInterface){
                ((BaseActivityInterface) context).closeLoadingBar();
            }
        }
    }


    /**
     * Mirrors requestEnd using isShowLoadingBar, the flag set by the five-argument requestJson.
     */
    public void requestStart() {
        if(listener != null && isShowLoadingBar){
            Context context = listener.getContext();
            if(context instanceof BaseActivityInterface){
                ((BaseActivityInterface) context).showLoadingBar();
            }
        }
    }


    public void setRequestListener(DataRequestListener listener) {
        this.listener = listener;
    }

    /**
     * Prefers the listener's context; without a listener the application context is used.
     */
    public Context getContext(){
        Context context = null;
        if(listener != null){
            context = listener.getContext();
        }else{
            context = SmailApplication.getBaseApplicationContext();
        }
        return context;
    }


    public DataRequest() {
    }
    /**
     * A listener can also be set later with setRequestListener; callbacks are skipped while it is
     * null.
     */
    public DataRequest(DataRequestListener listener) {
        this.listener = listener;
    }
}
