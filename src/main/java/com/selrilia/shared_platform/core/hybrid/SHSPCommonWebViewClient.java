/*
 * Routes WebView navigation for the hybrid screens. shouldOverrideUrlLoading sorts each URL into
 * one of three groups: external app or payment links, which leave the WebView through Intents;
 * shspinterface bridge calls, which go to the navigator, multi-webview, analytics and event
 * handlers; and a few plain schemes such as tel: and market:. The page start, finish and error
 * callbacks share the enabledIndicator flag and a lazily built indicator, shown when a load starts
 * and hidden on finish or error. Bridge commands that name a callback answer by running that
 * JavaScript function in the same WebView. Font requests can be served from a local cache through
 * SHSPWebviewCacheDownloader, which reports back through the ResultListener methods.
 */
package com.selrilia.shared_platform.core.hybrid;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selrilia.shared_platform.R;
import com.selrilia.shared_platform.SHSharedPlatform;
import com.selrilia.shared_platform.components.SHSPIndicator;
import com.selrilia.shared_platform.core.SHSPActivator;
import com.selrilia.shared_platform.core.SHSPAnalytics;
import com.selrilia.shared_platform.core.SHSPBaseActivity;
import com.selrilia.shared_platform.core.SHSPConstants;
import com.selrilia.shared_platform.core.SHSPMultiWebViewActivity;
import com.selrilia.shared_platform.core.SHSPNavigator;
import com.selrilia.shared_platform.core.action.SHSPActionAlert;
import com.selrilia.shared_platform.core.action.SHSPActionNavigator;
import com.selrilia.shared_platform.core.component.SHSPLog;
import com.selrilia.shared_platform.core.network.SHSPAPITransaction;
import com.selrilia.shared_platform.network.api.SHSPOpenApiPlus;
import com.selrilia.shared_platform.utils.SHSPCommonUtil;
import com.selrilia.shared_platform.utils.SHSPFileUtil;
import com.selrilia.shared_platform.utils.SHSPWebviewCacheDownloader;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLDecoder;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import net.lanvador.network.CXTransaction;
import net.lanvador.network.CXTransactionException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance keeps one indicator, built from the Context of the first WebView that starts a
 * page while the indicator is enabled, and reuses it for later loads.
 */
public class SHSPCommonWebViewClient extends WebViewClient implements
        SHSPWebviewCacheDownloader.ResultListener {

    /**
     * Created lazily in onPageStarted and reused afterwards; it stays null while the indicator is
     * disabled, and hideDirect tolerates that.
     */
    SHSPIndicator indicator;
    /**
     * Markers of the intent: URI syntax; shouldOverrideUrlLoading reads the start and #Intent;
     * markers to decide whether an intent: link goes to launchApp.
     */
    private String INTENT_PROTOCOL_START = "intent:";
    private String INTENT_PROTOCOL_INTENT = "#Intent;";
    private String INTENT_PROTOCOL_PACKAGE = "package=";
    private String INTENT_PROTOCOL_END = ";end;";
    private String GOOGLE_PLAY_STORE_PREFIX = "market://details?id=";
    /**
     * Scheme prefix whose links are handed to launchApp rather than opened as a plain view Intent.
     */
    private String INTENT_PROTOCOL_ISPMOBILE = "ispmobile:";

    /**
     * Controls whether onPageStarted shows the indicator and hideDirect hides it; it is false
     * unless the one-argument constructor sets it.
     */
    private boolean enabledIndicator = false;

    /**
     * Builds a client without the loading indicator.
     */
    public SHSPCommonWebViewClient() {

    }

    /**
     * Builds a client that shows the loading indicator during page loads when the flag is true.
     */
    public SHSPCommonWebViewClient(boolean indiCaterEnabled) {
        this.enabledIndicator = indiCaterEnabled;
    }


    /**
     * Decides for each link whether the WebView loads it (false) or the app handles it (true). The
     * external-app branch comes first, then the card-site host, the bridge scheme and the
     * remaining schemes. Because the host check for the card site sits inside the first condition,
     * that site's pages stay in the WebView even when their URL also contains a marker such as
     * ansimclick.
     */
    @Override
    @Deprecated
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        SHSPLog.d("T_T", "url : " + url);
        SHSPLog.d("url", url);
        Uri parsedUri = Uri.parse(url);

        // Passed to launchApp as false, so a missing target app sends the user straight to the
        // store without the install prompt.
        Boolean doesShowPopup = false;
        // A URL enters the external-app branch when it contains any of these markers, unless its
        // host is the excluded card site or its scheme is the bridge scheme, which the next two
        // branches handle. Matching is by substring, so any URL containing vguard is caught here
        // whether or not it is vguardstart or vguardend.
        if (url != null
                && !"ansimclick.hyundiacard.com".equals(parsedUri.getHost())
                && !parsedUri.getScheme().equals("shspinterface")
                && (url.contains("http://market.android.com")
                || url.contains("droidx3host")
                || url.contains("shinhan-sr-ansimclick")
                || url.contains("smshinhanansimclick")
                || url.contains("mpocket.online.ansimclick")
                || url.contains("hdcardappcardansimclick")
                || url.contains("smhyundaiansimclick")
                || url.contains("nhappcardansimclick")
                || url.contains("nonghyupcardansimclick")
                || url.contains("tswansimclick") || url.contains("payco")
                || url.contains("samsungpay") || url.contains("vguardstart")
                || url.contains("vguardend") || url.contains("vguard")
                || url.contains("droidxantivirus")
                || url.contains("smhyundaiansimclick://")
                || url.contains("smshinhanansimclick://")
                || url.contains("smshinhancardusim://")
                || url.contains("smartwall://")
                || url.contains("appfree://") || url.contains("market://")
                || url.contains("v3mobile") || url.endsWith(".apk")
                || url.contains("ansimclick")
                || url.contains("http://m.telsarix.com/kr/site/download") || url
                .contains("ispmobile"))) {
            boolean returnValue = false;
            try {

                // For this marker on sub-channel 04, the card-pay screen opens natively with the
                // srCode query value instead of another app.
                if (url.contains("shinhan-sr-ansimclick")
                        && "04".equals(SHSharedPlatform.instance()
                        .stringProperty("subChannel"))) {
                    new SHSPActionNavigator().toCardPay(parsedUri.getQueryParameter("srCode"));
                } else {
                    Intent intent = null;
                    try {
                        // Parsing as an intent URI turns intent: links into their target Intent;
                        // if parsing fails, false is returned and the WebView loads the URL
                        // itself.
                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                        SHSPLog.d("intent getScheme     +++===>", intent.getScheme());
                        SHSPLog.d("intent getDataString +++===>", intent.getDataString());
                    } catch (URISyntaxException ex) {
                        SHSPLog.e("Browser", "Bad URI " + url + ":" + ex.getMessage());
                        return false;
                    }
                    if (url.startsWith("intent")) {
                        // When no activity matches the parsed intent, launchApp is tried, and it
                        // falls back to the store. Otherwise only the data string of the intent is
                        // reopened as a plain view Intent.
                        if (view.getContext().getPackageManager().resolveActivity(intent, 0) == null) {
                            return launchApp(view.getContext(), url, doesShowPopup);
                        } else {
                            parsedUri = Uri.parse(intent.getDataString());
                            intent = new Intent(Intent.ACTION_VIEW, parsedUri);
                            view.getContext().startActivity(intent);
                        }
                    } else if (url.startsWith(INTENT_PROTOCOL_ISPMOBILE)) {
                        return launchApp(view.getContext(), url, doesShowPopup);
                    } else {
                        parsedUri = Uri.parse(url);
                        intent = new Intent(Intent.ACTION_VIEW, parsedUri);
                        view.getContext().startActivity(intent);
                    }
                }
                // Reached after any started activity or the card-pay screen. If startActivity
                // throws ActivityNotFoundException, this line is skipped and false is returned, so
                // the WebView tries to load the URL.
                returnValue = true;
            } catch (ActivityNotFoundException e) {
                SHSPLog.e("error ===>", e.getMessage());
                returnValue = false;
                e.printStackTrace();
            }

            return returnValue;
        } else if ("ansimclick.hyundiacard.com".equals(parsedUri.getHost())) {
            view.loadUrl(url);
            return false;
        } else if (parsedUri.getScheme().equals("shspinterface")) {

            String id = null;
            String parameter = null;
            String callback = null;
            String url2 = null;
            String command = null;
            String title = null;

            String host = parsedUri.getHost();
            Set<String> args = parsedUri.getQueryParameterNames();
            String key, value;
            // Each known key is copied with single quotes removed, and an empty value becomes
            // null. id and appId fill the same variable, so when both appear, the one met later in
            // iteration wins. Unknown keys are ignored.
            for (Iterator i = args.iterator(); i.hasNext(); ) {
                key = (String) i.next();
                value = parsedUri.getQueryParameter(key);

                if (key.equals("id") || key.equals("appId")) {
                    id = value.equals("") ? null : value.replace("'", "");
                } else if (key.equals("parameter")) {
                    parameter = value.equals("") ? null : value.replace("'", "'");
                } else if (key.equals("url")) {
                    url2 = value.equals("") ? null : value.replace("'", "");
                } else if (key.equals("command")) {
                    command = value.equals("") ? null : value.replace("'", "");
                } else if (key.equals("callback")) {
                    callback = value.equals("") ? null : value.replace("'", "");
                } else if (key.equals("title")) {
                    title = value.equals("") ? null : value.replace("'", "");
                }
            }

            // Stays null when parameter is absent or is not valid JSON; handlers then receive null
            // instead of the call failing.
            JSONObject nvpParameter = null;

            try {

                if (parameter != null) {
                    try {
                        nvpParameter = new JSONObject(parameter);
                    } catch (JSONException e) {
                    }
                }

                // Commands are matched by exact host name. Several require a non-null id; without
                // one they fall through the later checks to the final else, which returns true, so
                // an unmatched bridge call is consumed rather than loaded.
                if (host.equals("Navigator.open") && id != null) {
                    SHSPNavigator.instance().open(view.getContext(),
                            id, SHSPNavigator.Style.DEFAULT, nvpParameter);
                    return true;
                } else if (host.equals("Navigator.openPopup") && id != null) {
                    SHSPNavigator.instance().open(view.getContext(),
                            id, SHSPNavigator.Style.POPUP, nvpParameter);
                    return true;
                } else if (host.equals("Navigator.openNativeLayerPopup") && id != null) {
                    SHSPNavigator.instance().openNativeLayerPopup(view.getContext(),
                            id, SHSPNavigator.Style.POPUP, nvpParameter);
                    return true;
                } else if (host.equals("Navigator.closeNativeLayerPopup")) {
                    SHSPNavigator.instance().closeNativeLayerPopup(view.getContext(),
                            id, SHSPNavigator.Style.POPUP, nvpParameter);
                    return true;
                } else if (host.equals("MultiWebView.reloadTopWebView")) {
                    // The multi-webview commands cast the WebView's Context to
                    // SHSPMultiWebViewActivity; in any other host the ClassCastException is caught
                    // below and the call still returns true.
                    SHSPMultiWebViewActivity shspMultiWebViewActivity = (SHSPMultiWebViewActivity) view.getContext();
                    shspMultiWebViewActivity.reloadTopWebView(url2, id);
                    return true;
                } else if (host.equals("MultiWebView.reloadBottomWebView")) {
                    SHSPMultiWebViewActivity shspMultiWebViewActivity = (SHSPMultiWebViewActivity) view.getContext();
                    shspMultiWebViewActivity.reloadBottomWebView(url2, id);
                    return true;
                } else if (host.equals("MultiWebView.goBackToMaster")) {
                    SHSPMultiWebViewActivity shspMultiWebViewActivity = (SHSPMultiWebViewActivity) view.getContext();
                    shspMultiWebViewActivity.goBackToMaster();
                    return true;
                } else if (host.equals("MultiWebView.goForwardToMaster")) {
                    SHSPMultiWebViewActivity shspMultiWebViewActivity = (SHSPMultiWebViewActivity) view.getContext();
                    shspMultiWebViewActivity.goForwardToMaster();
                    return true;
                } else if (host.equals("MultiWebView.sharedUrlToMaster")) {
                    SHSPMultiWebViewActivity shspMultiWebViewActivity = (SHSPMultiWebViewActivity) view.getContext();
                    shspMultiWebViewActivity.sharedUrlToMaster();
                    return true;
                } else if (host.equals("MultiWebView.setTitle")) {
                    SHSPMultiWebViewActivity shspMultiWebViewActivity = (SHSPMultiWebViewActivity) view.getContext();
                    shspMultiWebViewActivity.setTitle(title);
                    return true;
                } else if (host.equals("Navigator.executeApp") && id != null) {
                    SHSPNavigator.instance().executeApp(view.getContext(),
                            id, command, nvpParameter);
                    return true;
                } else if ((host.equals("Device.openBrowser") || host.equals("Device.openBrower")) && url2 != null) {
                    Uri uriUrl = Uri.parse(url2);
                    Intent launchBrowser = new Intent(Intent.ACTION_VIEW);
                    launchBrowser.setData(uriUrl);
                    launchBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    view.getContext().startActivity(launchBrowser);
                    return true;
                } else if (host.equals("Navigator.toAppMenu") && id != null) {
                    SHSPNavigator.instance().toAppMenu(view.getContext(), id, nvpParameter);
                    return true;
                } else if (host.equals("Navigator.goBack")) {
                    // History moves only when the WebView has an entry in that direction; the
                    // command returns true either way.
                    if (view.canGoBack()) {
                        view.goBack();
                    }
                    return true;
                } else if (host.equals("Navigator.goForward")) {
                    if (view.canGoForward()) {
                        view.goForward();
                    }
                    return true;
                } else if (host.equals("Navigator.goMain")) {
                    SHSPNavigator.instance().exitToMain(view.getContext(), nvpParameter);
                    return true;
                } else if (host.equals("Navigator.setTitle")) {
                    // Only a SHSPBaseActivity host takes the title, but the callback runs whether
                    // or not the title was set.
                    if (view.getContext() instanceof SHSPBaseActivity) {
                        ((SHSPBaseActivity) view.getContext()).setTitle(title);
                    }
                    completeCallback(view, callback);
                    return true;
                } else if (host.equals("Navigator.close")) {
                    SHSPNavigator.instance().close(view.getContext(), nvpParameter);
                    return true;
                } else if (host.equals("Navigator.analyticsTrigger")) {
                    // Without a scenarioCode the trigger is dropped and, unlike the success path,
                    // the callback is not run.
                    if (nvpParameter == null || (!nvpParameter.has("scenarioCode")))
                        return true;

                    // Merges the current and previous menu ids with the page's codes, and absent
                    // optional fields become empty strings; for example, {"scenarioCode":"S1"}
                    // sends CODE, ANALYTICS_ITEM_CODE and ANALYTICS_FROM as empty strings.
                    JSONObject data = new JSONObject();
                    try {
                        data.put("MENU", SHSPNavigator.instance().getCurrentMenuId());
                        data.put("PREV", SHSPNavigator.instance().getPrevMenuId());
                        data.put("CODE", nvpParameter.optString("stepCode", ""));
                        data.put("ANALYTICS_SCENARIO_CODE", nvpParameter.optString("scenarioCode", ""));
                        data.put("ANALYTICS_ITEM_CODE", nvpParameter.optString("itemCode", ""));
                        data.put("ANALYTICS_FROM", nvpParameter.optString("from", ""));

                        SHSPActivator.instance().request(SHSPActivator.Action.TRIGGER, data);
                    } catch (Exception ex) {
                        SHSPLog.trace(ex);
                    }

                    completeCallback(view, callback);
                    return true;
                } else if (host.equals("Navigator.analyticsSetItem")) {
                    // itemCode is required, otherwise nothing is recorded and no callback runs;
                    // itemName defaults to an empty string.
                    if (nvpParameter == null || (!nvpParameter.has(
                            "itemCode")))
                        return true;

                    try {
                        SHSPAnalytics.instance().setItemData(nvpParameter.optString("itemCode", ""),
                                nvpParameter.optString("itemName", ""),
                                true);
                    } catch (Exception ex) {
                        SHSPLog.trace(ex);
                    }

                    completeCallback(view, callback);
                    return true;
                } else if (host.equals("Navigator.analyticsSetLink")) {
                    // link is required; without it the command is consumed with no data set and no
                    // callback.
                    if (nvpParameter == null || (!nvpParameter.has("link")))
                        return true;

                    try {
                        SHSPAnalytics.instance().setLinkData(nvpParameter
                                .optString("link", ""));
                    } catch (Exception ex) {
                        SHSPLog.trace(ex);
                    }

                    completeCallback(view, callback);
                    return true;
                } else if (host.equals("Event.requestSerial")) {
                    // The callback is not run here; requestSerialNum answers it later, once the
                    // server responds.
                    requestSerialNum(view, callback);
                    return true;
                } else if (host.equals("Event.refreshPoint")) {
                    // Starts three refresh requests and runs no callback for this command.
                    SHSPOpenApiPlus.instance().requestTopsScoreInfo(true);
                    SHSPOpenApiPlus.instance().requestStampCoupon(true);
                    SHSPOpenApiPlus.instance().requestEventCouponData(true);
                    return true;
                } else if (host.equals("Navigator.closeExpireNotice")) {
                    SHSPNavigator.instance().close(view.getContext(), null);
                    return true;
                } else if (host.equals("Navigator.closeExpireAndUpdate")) {
                    SHSPNavigator.instance().close(view.getContext(), null);
                    if (!TextUtils.isEmpty(url2)) {
                        SHSPNavigator.instance().toStoreDirectFromUrl(view
                                .getContext(), url2);
                    } else {
                        SHSPNavigator.instance().toStoreDirect(view.getContext(),
                                SHSPConstants.getAppCodeBy(
                                        SHSharedPlatform.instance()
                                                .stringProperty("subChannel")));
                    }
                    return true;
                } else {
                    return true;
                }
            } catch (Exception e) {
                // Any exception in a bridge handler is logged and true is still returned, so the
                // WebView never loads a shspinterface URL.
                SHSPLog.e("Navi", e.getMessage());
                return true;
            }
        } else {
            // Phone, SMS and mail links are handed to the system as view Intents.
            if (url.startsWith("tel:") || url.startsWith("sms:")
                    || url.startsWith("mailto:")) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                view.getContext().startActivity(i);
                return true;
            }
            Uri parseUri = Uri.parse(url);
            if (parseUri.getScheme().equals("market")) {
                Uri uri = Uri.parse(url);

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(url));
                    view.getContext().startActivity(intent);
                    return true;
                } catch (ActivityNotFoundException e) {
                    Uri uridata = Uri.parse(url);
                    view.loadUrl(
                            "http://play.google.com/store/apps/" + uridata.getHost()
                                    + "?" + uridata.getQuery());
                    return false;
                }

            } else if ("#".equals(url)) {
                // A bare # link is consumed so the WebView does not navigate.
                return true;
            } else if (url.startsWith(INTENT_PROTOCOL_START)) {

                // An intent: URL without the #Intent; section is returned to the WebView.
                // Otherwise launchApp starts the target app, or falls back to the store when none
                // is found.
                final int customUrlEndIndex = url.indexOf(
                        INTENT_PROTOCOL_INTENT);
                if (customUrlEndIndex < 0) {
                    return false;
                } else {

                    return launchApp(view.getContext(), url, doesShowPopup);
                }
            } else if (url.contains("hp/cdhi0030.do")) {
                // URLs with this path open in an outside browser instead of inside the WebView.
                Intent launchBrowser = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                launchBrowser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                view.getContext().startActivity(launchBrowser);
                return true;
            }
        }

        // Everything else, including ordinary http and https pages, loads in the WebView.
        return false;
    }

    /**
     * Shows the indicator at the start of each page load when it is enabled, creating it on first
     * use. Any creation or display error is logged and the load continues.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        SHSPLog.d("CWVC", "onPageStarted url : " + url);
        SHSPLog.d("CWVC", "onPageStarted enabledIndicator : " + this.enabledIndicator);

        if (this.enabledIndicator == true) {
            try {
                if (this.indicator == null) {
                    this.indicator = new SHSPIndicator(view.getContext());
                }

                if (this.indicator != null) {
                    this.indicator.showDirect();
                    SHSPLog.d("CWVC", "onPageStarted indicator : " + this.indicator.isShowing());
                }
            } catch (Exception e) {
                SHSPLog.e("SHSPCommonWebViewClient", e.getMessage());
            }
        }

        super.onPageStarted(view, url, favicon);

    }

    /**
     * Hides the indicator once the page finishes, after the base handling has run.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        SHSPLog.d("CWVC", "onPageFinished url : " + url);

        this.hideDirect();
    }

    /**
     * Hides the indicator so an SSL failure does not leave it showing. The load goes on past the
     * certificate error only when the debuging property is true.
     */
    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                   SslError error) {
        if (error != null) {
            SHSPLog.d("CWVC", "onReceivedSslError url : " + error.getUrl());
            SHSPLog.d("CWVC", "onReceivedSslError error : " + error.toString());
        }

        this.hideDirect();

        if (SHSharedPlatform.instance().booleanProperty("debuging")) {
            handler.proceed();
        }
    }

    /**
     * Hides the indicator on a resource error before the default handling runs.
     */
    @Override
    public void onReceivedError(WebView view, WebResourceRequest request,
                                WebResourceError error) {

        if (request != null) {
            SHSPLog.d("CWVC", "onReceivedError url : " + request.getUrl());
        }

        if (error != null) {
            SHSPLog.d("CWVC", "onReceivedError error : " + error.toString());
        }

        this.hideDirect();

        super.onReceivedError(view, request, error);
    }

    /**
     * Calls the named JavaScript function with no arguments inside a try block, so an error it
     * raises is logged to the page console instead of thrown. A null or empty name does nothing.
     * Below KitKat the script is injected through a javascript: URL, because evaluateJavascript
     * exists only from KitKat on.
     */
    private void completeCallback(WebView view, String callback) {
        if (TextUtils.isEmpty(callback)) {
            return;
        }

        String script = "try{ " + callback + "(); } catch(e) { console.log(e); }";

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            view.loadUrl("javascript:" + script);
        } else {
            view.evaluateJavascript(script, null);
        }
    }

    /**
     * Serves cached font files when font caching is enabled.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        SHSPLog.d("CWVC", "shouldInterceptRequest url : " + url);

        // The decoded form is used only for logging; the cache lookup below uses the original url.
        try {
            String url1 = URLDecoder.decode(url, "EUC-KR");
            SHSPLog.d("CWVC", "shouldInterceptRequest url : " + url1);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (Exception ex) {
            SHSPLog.d("DKError", "shouldInterceptRequest url : " + url);
        }

        // With font caching on, the downloader is asked for a cached response for URLs matching
        // the configured font extensions; a null result falls through to the default load.
        if(SHSharedPlatform.instance().booleanProperty("fontCachingEnabled")){

            // The fonts_extension property is cast to HashSet, so it has to be stored as one or a
            // ClassCastException is thrown here.
            HashSet<String> extensionList = (HashSet<String>)SHSharedPlatform.instance().objectProperty("fonts_extension");

            SHSPWebviewCacheDownloader downloader = new SHSPWebviewCacheDownloader();
            // This client is passed as the result listener, so download outcomes arrive in
            // onDownloadFailed and onDownloadFinished.
            WebResourceResponse response = downloader.getCacheFile(this, view, SHSPWebviewCacheDownloader.CACHE_FILE_TYPE.FONT, extensionList, url);

            if(response != null){
                return response;
            }
        }

        return super.shouldInterceptRequest(view, url);
    }

    /**
     * Logs a failed font cache download with its URL and error message; nothing is retried here.
     */
    @Override
    public void onDownloadFailed(SHSPWebviewCacheDownloader downloader, final String url, final Exception error) {
        SHSPLog.e("HybridFragment", "Cache File Downloader FAIL : " + url + "[" + error.getMessage() + "]");
    }

    /**
     * Logs a finished font cache download with its URL.
     */
    @Override
    public void onDownloadFinished(SHSPWebviewCacheDownloader downloader, final String url) {
        SHSPLog.e("HybridFragment", "Cache File Downloader SUCCESS : " + url);
    }

    /**
     * Requests a serial value from the server with transaction code CARD.HPG11008 and the
     * subChannel property, then passes it to the page's callback on the UI thread. The transaction
     * is set to show its own indicator and error popups, and the listener's failure and cancel
     * methods are empty.
     */
    private void requestSerialNum(WebView view, String callback) {
        SHSPAPITransaction Transaction = new SHSPAPITransaction(new CXTransaction.ResultOnUiThreadListener() {

            @Override
            public void onTransactionFinishedOnUiThread(CXTransaction transaction) {
                SHSPAPITransaction shspTransaction = (SHSPAPITransaction) transaction;

                JSONObject responseObj = shspTransaction.response();

                // A response is handled only when it has a dataBody object; otherwise the
                // transaction code is logged and nothing else happens.
                if (responseObj != null && responseObj.optJSONObject("dataBody") != null) {

                    JSONObject body = responseObj.optJSONObject("dataBody");

                    String sraPsUcd = body.optString("sraPsUcd", "");
                    // Status codes other than 0000 and 0004 show the server's message in an alert
                    // and stop, so the callback is not run.
                    if (!"0004".equals(sraPsUcd) && !"0000".equals(sraPsUcd)) {
                        ((SHSPBaseActivity) view.getContext()).showAlertDialog(body.optString("sraSoMsg", ""));
                        return;
                    }

                    String serialNum = body.optString("sraEcrCtsVl", "");
                    // An empty serial ends the flow without running the callback.
                    if (TextUtils.isEmpty(serialNum))
                        return;

                    // Any error while dismissing the loading view is ignored so that the callback
                    // still runs.
                    try {
                        ((SHSPBaseActivity) view.getContext()).dismissLoading();
                    } catch (Exception ex) {
                    }

                    // The serial is passed as a single-quoted string, so callback onSerial and
                    // serial AB12 produce onSerial('AB12') inside the try block.
                    String script = "try{ " + callback + "('" + serialNum + "'); } catch(e) { console.log(e); }";
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                        view.loadUrl("javascript:" + script);
                    } else {
                        view.evaluateJavascript(script, null);
                    }
                } else {
                    SHSPLog.e("T_T", "onTransactionFinished(" + shspTransaction.code() + ") : response is null.");
                }
            }

            @Override
            public void onTransactionFailedOnUiThread(CXTransaction transaction, CXTransactionException ex) {


            }

            @Override
            public void onTransactionCanceledOnUiThread(CXTransaction transaction) {


            }


        });

        Transaction.setCode("CARD.HPG11008");
        Transaction.setErrorPopupEnabled(true);
        Transaction.setIndicatorEnabled(true);
        Transaction.put("sraChlCcd", SHSharedPlatform.instance().stringProperty("subChannel"));
        Transaction.transmit();
    }

    /**
     * Used by onPageFinished and both error callbacks; it does nothing unless the indicator is
     * enabled and has already been created.
     */
    private void hideDirect() {

        if (this.enabledIndicator == true) {
            if (this.indicator != null) {
                try {
                    this.indicator.hideDirect();
                    SHSPLog.d("CWVC", "onPageFinished indicator : " + this.indicator.isShowing());
                } catch (Exception e) {
                    SHSPLog.e("SHSPCommonWebViewClient", e.getMessage());
                }
            }
        }

    }


    /**
     * Overload that shows the install prompt before going to the store.
     */
    private boolean launchApp(Context mContext, String url) {
        return launchApp(mContext, url, true);
    }

    /**
     * Starts the intent parsed from url as a browsable launch with component and selector cleared,
     * so only activities whose filters accept browsable intents can receive it. It returns false
     * only when the URL cannot be parsed. When no activity is found, the user goes to the store,
     * directly or after a confirm dialog depending on doesShowPopup, and true is returned.
     */
    private boolean launchApp(Context mContext, String url, Boolean doesShowPopup) {

        boolean result;
        Intent intent = null;
        try {
            intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.setComponent(null);
            intent.setSelector(null);
            mContext.startActivity(intent);
        } catch (URISyntaxException e) {
            result = false;
            e.printStackTrace();
            return result;
        } catch (ActivityNotFoundException e) {
            result = true;
            String packageName = "";
            if (intent != null) {
                packageName = intent.getPackage();
            }
            if (!doesShowPopup) {
                this.goMarket(mContext, packageName);
            } else {
                final Context context = mContext;
                final String strPackage = packageName;
                // The prompt fills the install message format with the app name from app_link.json
                // in parentheses, or with an empty string when the package is not listed.
                String appName = this.getAppName(mContext, packageName);
                String alertMessageFormat = mContext.getString(R.string.shsp_need_install);
                String alertMessage = String.format(alertMessageFormat, appName);
                SHSPActionAlert alertAction = new SHSPActionAlert();
                alertAction.show(mContext, null
                        , alertMessage
                        , mContext.getString(SHSPCommonUtil.getStringID("shsp_alert_cancel"))
                        , new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // do nothing
                            }
                        }
                        , mContext.getString(SHSPCommonUtil.getStringID("shsp_alert_ok"))
                        , new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Only the confirm button opens the store; the cancel button
                                // leaves the page as it is.
                                goMarket(context, strPackage);
                            }
                        }
                        , false
                );
            }
        }

        return true;
    }

    /**
     * Opens the store details page for the package and ignores a null or empty package. If no
     * store app exists, ActivityNotFoundException goes up to the caller.
     */
    private void goMarket(Context context, String packageName) {
        if (packageName != null && !packageName.isEmpty()) {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(GOOGLE_PLAY_STORE_PREFIX + packageName));
            context.startActivity(intent);
        }
    }

    /**
     * Reads app_link.json through SHSPFileUtil and takes the name of each top-level entry whose
     * android field equals the package, ignoring case; with duplicate matches the last one wins.
     * Any read or JSON error leaves the name empty.
     */
    private String getAppName(Context context, String packageName) {
        String appName = "";

        try {
            String appLink = SHSPFileUtil.read(context, "app_link.json");
            JSONObject appLinkJSON = new JSONObject(appLink);

            Iterator keys = appLinkJSON.keys();
            while(keys.hasNext()) {
                JSONObject jsonApp = appLinkJSON.getJSONObject(keys.next().toString());
                if (jsonApp.has("android") && packageName.equalsIgnoreCase(jsonApp.getString("android"))) {
                    appName = jsonApp.getString("name");
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A found name is wrapped in parentheses for the alert, so Wallet becomes (Wallet); an
        // unknown package yields an empty string.
        if (!appName.isEmpty())
            appName = String.format("(%s)", appName);

        return appName;
    }
}
