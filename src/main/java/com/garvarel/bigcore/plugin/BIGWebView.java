/*
 * Drives one in-app WebView overlay for a host that sends commands as JSONArrays and receives
 * every outcome as a JSON string through an OnBigWebViewListener. Init creates and loads the
 * WebView, Show wraps it in a full-screen layout with a close button, and LoadUrl, GetHtml,
 * CallScript, Hide and Dispose act on that shared instance, so Init must come first. Replies come
 * from page-finish events, the HtmlViewer JavaScript bridge, evaluateJavascript callbacks, a
 * redirect fallback timer and the close button, with most success replies passed through
 * returnEmptyScript on the main looper.
 */
package com.garvarel.bigcore.plugin;

import static com.garvarel.bigcore.common.BigScrapCommon.Code.Status.A000000;
import static com.garvarel.bigcore.common.BigScrapCommon.Code.Status.A109999;
import static com.garvarel.bigcore.common.BigScrapCommon.Code.Status.A302001;
import static com.garvarel.bigcore.common.BigScrapCommon.Code.Status.A500009;
import static com.garvarel.bigcore.common.BigScrapCommon.Code.Status.A509999;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ConsoleMessage;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;

import com.garvarel.bigcore.R;
import com.garvarel.bigcore.util.BigScrapHelper;
import com.garvarel.bigcore.util.Log;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BIGWebView {

    /**
     * Created eagerly during class initialization, while the field is still null, so the
     * constructor check passes once and any later construction, for example through reflection,
     * throws.
     */
    private static final BIGWebView _BIGWebView = new BIGWebView();

    private BIGWebView() {
        if (_BIGWebView != null) {
            throw new InstantiationError("Creating of this object is not allowed.");
        }
    }

    public static BIGWebView getInstance() {
        return _BIGWebView;
    }

    /**
     * Replaced by most commands with the listener passed in their arguments; LoadUrl and getCookie
     * reuse whichever listener was set last.
     */
    private OnBigWebViewListener _listener;

    public static final String FUNCTION_WEBVIEW_CLOSE = "onWebViewClose";

    /**
     * Message.what code used by the JavaScript bridge to hand page output to mHandler.
     */
    private static final int BIGWV_RESULT = 0;

    /**
     * Delay in milliseconds before posted work runs; it only defers the work to a later turn of
     * the looper.
     */
    private static final int DELAY = 1;
    /**
     * Last script run by CallScript, used to skip immediate repeats; static, and reset by Init.
     */
    private static String preScript = "";
    /**
     * Fallback timer for redirecting scripts; non-null while one is scheduled, and cleared only by
     * cleanupTimer.
     */
    private Timer mTimer;

    /**
     * URL of the page currently loading; cleared once that page has finished.
     */
    private String sendUrl = "";

    /**
     * Exposed to page JavaScript as window.HtmlViewer. Its methods run on a WebView background
     * thread, so each one only hands the string to mHandler, which reports on the main thread;
     * showHTML and onResult differ only in logging.
     */
    class JavaScriptInterface {
        @JavascriptInterface
        public void showHTML(String obj) {
            Log.d(">>>>>>>>>> showHTML : " + obj);
            Message message = mHandler.obtainMessage();

            message.what = BIGWV_RESULT;
            message.obj = obj;

            mHandler.sendMessage(message);
        }

        @JavascriptInterface
        public void onResult(String obj) {
            Message message = mHandler.obtainMessage();

            message.what = BIGWV_RESULT;
            message.obj = obj;

            mHandler.sendMessage(message);
        }
    }

    /**
     * Reports success with returnValue as the result one millisecond later on the main thread.
     * Removing every pending callback first means that when several replies are queued quickly,
     * e.g. Show followed at once by onPageFinished, only the last one reaches the listener.
     */
    private void returnEmptyScript(final String tag, final String returnValue) {
        timeHandler.removeCallbacksAndMessages(null);
        timeHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("returnScript : " + tag);
                String resultData = result(A000000.first,
                        returnValue,
                        "");
                _listener.OnResult(resultData);
            }
        }, DELAY);
    }

    private WebView mWebView = null;
    private LinearLayout mView = null;
    private Button mButton = null;
    private final Handler timeHandler = new Handler(Looper.getMainLooper());

    /**
     * Runs on the main looper; messages arriving while no listener is set are dropped.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == BIGWV_RESULT && _listener != null) {
                // A null or empty page string is an A109999 failure; any other text is returned as
                // the result, e.g. the "<html>...</html>" string built by GetHtml.
                if (msg.obj == null || BigScrapHelper.isNullorEmptyString(msg.obj.toString())) {
                    String resultData = result(A109999.first,
                            "",
                            A109999.second);
                    _listener.OnResult(resultData);
                } else {
                    returnEmptyScript("showHTML", msg.obj.toString());
                }

            }
        }
    };

    /**
     * Expects [url, activity, listener]. Clears the duplicate-script guard and the tracked URL,
     * then on the UI thread discards any previous overlay and WebView and creates a new one; the
     * reply arrives later through onPageFinished.
     */
    public void Init(final JSONArray jsonArray) {
        Log.d(">>>>>>>>>>>>>> Init : " + jsonArray);

        preScript = "";
        sendUrl = "";

        String strURL = jsonArray.optString(0);

        final Activity act = (Activity) jsonArray.opt(1);

        _listener = (OnBigWebViewListener) jsonArray.opt(2);

        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Teardown needs both references, since mView only exists after Show; the overlay
                // is detached before the WebView is destroyed.
                if (mWebView != null && mView != null) {
                    ViewGroup content = act.findViewById(android.R.id.content);
                    ViewGroup root = (ViewGroup) content.getChildAt(0);
                    content.removeView(mView);
                    mView.removeView(mWebView);
                    clearData(mWebView);
                    mWebView.destroy();
                    mWebView = null;
                    mView = null;
                }

                // The WebView uses the application context, while the overlay around it is built
                // from the activity in createWebViewArea.
                mWebView = new WebView(act.getApplicationContext());
                mWebView.getSettings().setJavaScriptEnabled(true);
                mWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                mWebView.getSettings().setLoadsImagesAutomatically(true);
                mWebView.getSettings().setUseWideViewPort(true);
                mWebView.getSettings().setSupportZoom(false);
                mWebView.getSettings().setAppCacheEnabled(false);
                mWebView.getSettings().setDomStorageEnabled(false);
                mWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
                mWebView.getSettings().setAllowFileAccess(true);


                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                mWebView.setLayoutParams(params);
                // The name HtmlViewer must match the object called by the script in GetHtml.
                mWebView.addJavascriptInterface(new JavaScriptInterface(), "HtmlViewer");

                mWebView.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        super.onPageStarted(view, url, favicon);
                        // A new page starting means a redirecting script worked, so its fallback
                        // timer is cancelled.
                        cleanupTimer();
                        Log.d(">>>>>>>>>>>>>> onPageStarted : " + url);
                        sendUrl = url;
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        super.onPageFinished(view, url);
                        // Only the most recently started URL counts: if a.html starts and then
                        // redirects to b.html, sendUrl becomes b.html, a finish for a.html is only
                        // logged, and the finish for b.html sends the single success reply.
                        if (url.equals(sendUrl)) {
                            Log.d(">>>>>>>>>>>>>> onPageFinished : " + url);
                            sendUrl = "";
                            returnEmptyScript("onPageFinished", "");
                        } else {
                            Log.d(">>>>>>>>>>>>>> onPageFinished else case : " + url);
                        }

                    }
                });

                mWebView.setWebChromeClient(new WebChromeClient() {
                    public boolean onConsoleMessage(ConsoleMessage message) {
                        if (message.message() != null) {
                            // Every ERROR-level console message sends A302001 to the listener,
                            // even while a load or script reply is still pending, so the host can
                            // receive more than one callback for one command.
                            if (message.messageLevel().name().equals("ERROR")) {
                                Log.d(">>>>>>>>>>>>>> consoleMessage error message : " + message.message());
                                _listener.OnResult(result(A302001.first,
                                        "",
                                        A302001.second));
                            }
                        }
                        return super.onConsoleMessage(message);
                    }
                });
                mWebView.loadUrl(strURL);
            }
        });
    }

    private void clearData(WebView webView) {
        webView.clearHistory();
        webView.clearCache(true);
    }

    /**
     * Expects [activity, listener]. Removes and destroys the overlay and WebView on the UI thread
     * and replies with A000000; when nothing was shown no reply is sent.
     */
    public void Dispose(final JSONArray jsonArray) {
        final Activity act = (Activity) jsonArray.opt(0);
        _listener = (OnBigWebViewListener) jsonArray.opt(1);

        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mWebView != null && mView != null) {
                    ViewGroup content = act.findViewById(android.R.id.content);
                    ViewGroup root = (ViewGroup) content.getChildAt(0);
                    content.removeView(mView);
                    mView.removeView(mWebView);
                    clearData(mWebView);
                    mWebView.destroy();
                    mWebView = null;
                    mView = null;
                    String resultData = result(A000000.first,
                            "",
                            A000000.second);
                    _listener.OnResult(resultData);
                }
            }
        });
    }

    /**
     * Expects [url]. Completion is reported through onPageFinished to the listener already set;
     * this method sends nothing itself.
     */
    public void LoadUrl(final JSONArray jsonArray) {
        Log.d(">>>>>>>>>>>>>> LoadUrl : " + jsonArray);
        final String mLoadUrl = jsonArray.optString(0);

        mWebView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mWebView.loadUrl(mLoadUrl);
            }
        }, DELAY);
    }

    /**
     * Expects [activity, listener]. Injects a script that rebuilds the document as <html>…</html>
     * and passes it to the HtmlViewer bridge, whose message reaches mHandler and then the
     * listener.
     */
    public void GetHtml(JSONArray jsonArray) {
        Log.d(">>>>>>>>>>>>>> GetHtml : " + jsonArray);

        Activity activity = (Activity) jsonArray.opt(0);

        _listener = (OnBigWebViewListener) jsonArray.opt(1);

        mWebView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mWebView.evaluateJavascript("window.HtmlViewer.showHTML('<html>'+document.getElementsByTagName('html')[0].innerHTML+'</html>');", null);
            }
        }, DELAY);
    }

    /**
     * Expects [script, pass, isRedirect, activity, listener]. The log line reads the first three
     * with get, so a shorter array throws JSONException to the caller. Non-redirect scripts reply
     * with the JSON-encoded value from evaluateJavascript; redirecting ones wait for the next page
     * load or the fallback timer.
     */
    public void CallScript(JSONArray jsonArray) throws JSONException {

        Log.d(String.format(">>>>>>>>>>>>>> CallScript : %s%s%s", jsonArray.get(0), jsonArray.get(1), jsonArray.get(2)));

        final String script = jsonArray.optString(0);
        boolean passScript = jsonArray.optBoolean(1, false);
        // A repeat of the previous script is ignored with no reply unless its text contains "pass"
        // or the pass flag is true; sending "submit()" twice with pass false runs it once. The
        // early return happens before the listener is replaced.
        if ((preScript.equals(script) && !script.contains("pass")) && !passScript) {
            Log.d("DUPLICATE script execute");
            return;
        }

        final boolean isRedirect = jsonArray.optBoolean(2, false);

        Activity activity = (Activity) jsonArray.opt(3);

        preScript = script;

        _listener = (OnBigWebViewListener) jsonArray.opt(4);

        mWebView.postDelayed(new Runnable() {
            @Override
            public void run() {
                mWebView.evaluateJavascript(script, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) {
                        if (isRedirect) {
                            Log.d("SCRIPT redirect Action");
                            // The page is expected to navigate: onPageStarted cancels the timer
                            // and onPageFinished replies, and s is returned only if no navigation
                            // starts within the timeout.
                            runScriptTimer(s);
                        } else {
                            Log.d("SCRIPT return " + s);
                            _listener.OnResult(result(A000000.first,
                                    s,
                                    ""));
                        }
                    }
                });
            }
        }, DELAY);
    }

    /**
     * Schedules a one-shot reply of value after 10,000 ms on the Timer's own thread. While mTimer
     * is non-null a later call schedules nothing and its value is dropped; the field is not reset
     * when the task fires.
     */
    private void runScriptTimer(final String value) {
        if (mTimer != null) {
            return;
        }
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                Log.d("The redirect does not work and returns automatically");
                _listener.OnResult(result(A000000.first,
                        value,
                        ""));
            }
        }, 10000);
    }

    /**
     * Also called from onPageStarted; does nothing when no timer is set.
     */
    public void cleanupTimer() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * Accepts [flag, activity, listener] or [activity, listener]; only an array of exactly three
     * elements is read as having the flag. Flag 0 makes the overlay invisible, while any other
     * value, including the default -1 of the two-element form, makes it visible. A null activity
     * replies A509999 at once.
     */
    public void Show(JSONArray jsonArray) {
        Log.d(">>>>>>>>>>>>>> Show : " + jsonArray);

        int visibilityFlag = -1;
        int idx = 0;

        if (jsonArray != null && jsonArray.length() == 3) {
            visibilityFlag = jsonArray.optInt(0);
            idx = 1;
        }

        final Activity act = (Activity) jsonArray.opt(idx);

        idx++;

        _listener = (OnBigWebViewListener) jsonArray.opt(idx);

        if (act != null) {
            final int _dataCount = visibilityFlag;
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // createWebViewArea returns 0 both when it builds the overlay and when one
                    // exists, so visibility is set on every call.
                    if (createWebViewArea(act) == 0) {
                        mView.setVisibility(_dataCount == 0 ? View.INVISIBLE : View.VISIBLE);
                    }
                    returnEmptyScript("Show", "");
                }
            });

        } else {
            String resultData = result(A509999.first,
                    "",
                    A509999.second);
            _listener.OnResult(resultData);
        }
    }

    /**
     * Builds the overlay once and reuses it afterwards; it adds mWebView, so Init must have
     * created the WebView beforehand.
     */
    private int createWebViewArea(final Activity activity) {

        if (mView != null) {
            return 0;
        }

        mView = new LinearLayout(activity);
        mView.setBackgroundColor(Color.WHITE);
        mView.setOrientation(LinearLayout.VERTICAL);
        // Returning true consumes every touch on the overlay, so views underneath it receive none.
        mView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        mButton = new Button(activity);
        mButton.setBackgroundResource(R.drawable.btn_big_close);

        // Converts density-independent units to pixels, truncating the float; at density 2.0 the
        // 40 dp button is 80 px square and the margins become 40 px left and 32 px top.
        int wPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, activity.getResources().getDisplayMetrics());
        int hPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, activity.getResources().getDisplayMetrics());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(wPx, hPx);

        int leftMarginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, activity.getResources().getDisplayMetrics());
        int topMarginPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, activity.getResources().getDisplayMetrics());
        params.leftMargin = leftMarginPx;
        params.topMargin = topMarginPx;

        mButton.setLayoutParams(params);
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button only hides the overlay after reporting A500009; the WebView
                // stays loaded for a later Show.
                String resultData = result(A500009.first,
                        "",
                        A500009.second);
                _listener.OnResult(resultData);
                if (mView != null) {
                    mView.setVisibility(View.INVISIBLE);
                }
            }
        });

        LinearLayout.LayoutParams paramsView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mView.setLayoutParams(paramsView);
        mView.addView(mButton);
        mView.addView(mWebView);

        ViewGroup.LayoutParams pp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        activity.addContentView(mView, pp);

        return 0;
    }

    /**
     * Expects [activity, listener]. Hides without destroying; replies A509999 when the activity is
     * null or nothing has been shown.
     */
    public void Hide(JSONArray jsonArray) {
        Log.d(">>>>>>>>>>>>>> Hide : " + jsonArray);

        Activity activity = (Activity) jsonArray.opt(0);

        _listener = (OnBigWebViewListener) jsonArray.opt(1);

        if (activity != null) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mView != null) {
                        mView.setVisibility(View.INVISIBLE);
                        returnEmptyScript("Hide", "");
                    } else {
                        String resultData = result(A509999.first,
                                "",
                                A509999.second);
                        _listener.OnResult(resultData);
                    }
                }
            });
        } else {
            String resultData = result(A509999.first,
                    "",
                    A509999.second);
            _listener.OnResult(resultData);
        }
    }

    /**
     * Expects [url] and replies synchronously on the calling thread to the last listener set. Any
     * exception is reported as A509999 with its message in the result field and an empty
     * errorMessage.
     */
    public void getCookie(JSONArray jsonArray) {
        String location = jsonArray.optString(0);

        try {
            CookieManager cookieManager = CookieManager.getInstance();
            String cookies = cookieManager.getCookie(location);

            _listener.OnResult(result(A000000.first,
                    cookies,
                    ""));

        } catch (Exception e) {
            _listener.OnResult(result(A509999.first,
                    e.getMessage(),
                    ""));
        }
    }

    /**
     * Builds the {resultCode, result, errorMessage} reply used by every path here; if building the
     * JSON fails, an empty string is returned instead.
     */
    public String result(String resultCode, String result, String errorMessage) {
        String retStr = "";

        try {
            JSONObject resValue = new JSONObject("{" +
                    "  \"resultCode\": \"\"," +
                    "  \"result\": \"\"," +
                    "  \"errorMessage\": \"\"" +
                    "}");

            resValue.put("resultCode", resultCode);
            resValue.put("result", result);
            resValue.put("errorMessage", errorMessage);

            retStr = resValue.toString();

        } catch (JSONException e) {
        }

        return retStr;
    }

    /**
     * Single callback for both successes and failures; the resultCode field distinguishes them.
     */
    public interface OnBigWebViewListener {
        void OnResult(String value);
    }

}
