/*
 * Decides how a hybrid WebView handles each navigation. Payment and security app links go to
 * external apps, shspinterface URLs are parsed as bridge commands, and phone, mail, store and
 * cross-domain links leave the WebView. The bridge commands reach the navigator, the multi-webview
 * activity, analytics or a serial-number API. onPageStarted creates and shows the indicator field,
 * and page finish, SSL errors and load errors hide it again through hideDirect.
 * shouldInterceptRequest may redirect image requests for a dev project or serve cached fonts, and
 * download results come back through the ResultListener callbacks.
 */
package com.selrilia.shared_platform.presentation.hybrid

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.text.TextUtils
import android.webkit.SslErrorHandler
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.components.SHSPIndicator
import com.selrilia.shared_platform.core.SHSPActivator
import com.selrilia.shared_platform.core.SHSPAnalytics
import com.selrilia.shared_platform.core.SHSPBaseActivity
import com.selrilia.shared_platform.core.SHSPConstants
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.action.SHSPActionAlert
import com.selrilia.shared_platform.core.action.SHSPActionCommand
import com.selrilia.shared_platform.core.action.SHSPActionNavigator
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.network.SHSPAPITransaction
import com.selrilia.shared_platform.model.data.SHSPDevProjectData
import com.selrilia.shared_platform.presentation.hybrid.scheme.SHPSchemeCardPay
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridMultiActivity
import com.selrilia.shared_platform.utils.SHSPCommonUtil
import com.selrilia.shared_platform.utils.SHSPFileUtil
import com.selrilia.shared_platform.utils.SHSPWebviewCacheDownloader

import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.URISyntaxException
import java.net.URL
import java.net.URLDecoder

import net.lanvador.network.CXTransaction
import net.lanvador.network.CXTransactionException

import org.json.JSONException
import org.json.JSONObject

/**
 * The class is open so a hosting screen can subclass it and override single callbacks.
 * Implementing ResultListener lets it pass itself as the listener to the font cache downloader.
 */
open class SHPCommonWebViewClient : WebViewClient, SHSPWebviewCacheDownloader.ResultListener {
    /**
     * When false, onPageStarted never creates or shows an indicator and hideDirect does nothing.
     * It can be set only through the secondary constructor.
     */
    private var enabledIndicator: Boolean = true
    /**
     * These are pieces of the intent: URI syntax. The start prefix and the #Intent; marker decide,
     * in the last branch of URL handling, whether a URL is handed to launchApp.
     */
    private val INTENT_PROTOCOL_START: String = "intent:"
    private val INTENT_PROTOCOL_INTENT: String = "#Intent;"
    private val INTENT_PROTOCOL_PACKAGE: String = "package="
    private val INTENT_PROTOCOL_END: String = ";end;"
    /**
     * goMarket appends a package name to this prefix unencoded, so the package from an intent URI
     * picks the store details page that opens.
     */
    private val GOOGLE_PLAY_STORE_PREFIX: String = "market://details?id="
    /**
     * URLs with this prefix go straight to launchApp in the payment branch, with no
     * resolveActivity check before launching.
     */
    private val INTENT_PROTOCOL_ISPMOBILE = "ispmobile:";

    constructor() : super()
    constructor(_enabledIndicator: Boolean) : super() {
        this.enabledIndicator = _enabledIndicator
    }

    /**
     * The reference is taken once, when the client is constructed. shouldInterceptRequest consults
     * it to decide on image path rewriting.
     */
    val devProjectData : SHSPDevProjectData? = SHSharedPlatform.instance().devProjectJson

    /**
     * onPageStarted creates it lazily from the WebView's context and reuses it for later pages. A
     * host may also assign its own, and the custom accessors only pass the field through.
     */
    var indicator: SHSPIndicator? = null
        get() {
            return field
        }
        set(value) {
            field = value
        }

    /**
     * When true, http and https links to another host stay in this WebView instead of opening an
     * external browser.
     */
    var isInternalBrowser: Boolean = false


    /**
     * This is a substring test, not a scheme match. Any URL holding one of these tokens anywhere,
     * including in its query string, returns true. For example, an https page whose query contains
     * payco counts as a payment link. A URL ending in .apk also returns true.
     */
    fun checkPG(url: String): Boolean {
        return ((url.contains("http://market.android.com")
                || url.contains("droidx3host") || url.contains("shinhan-sr-ansimclick")
                || url.contains("smshinhanansimclick")
                || url.contains("mpocket.online.ansimclick")
                || url.contains("hdcardappcardansimclick")
                || url.contains("smhyundaiansimclick")
                || url.contains("nhappcardansimclick")
                || url.contains("nonghyupcardansimclick")
                || url.contains("tswansimclick") || url.contains("payco")
                || url.contains("samsungpay") || url.contains("vguardstart")
                || url.contains("vguardend") || url.contains("vguard") || url.contains(
            "droidxantivirus"
        )
                || url.contains("smhyundaiansimclick://")
                || url.contains("smshinhanansimclick://") || url.contains(
            "smshinhancardusim://"
        )
                || url.contains("smartwall://") || url.contains("appfree://")
                || url.contains("market://") || url.contains("v3mobile")
                || url.endsWith(".apk") || url.contains("ansimclick") || url.contains(
            "http://m.telsarix.com/kr/site/download"
        )
                || url.contains("ispmobile"))
                )
    }

    /**
     * Only the String overload of the callback is overridden here. Returning true tells the
     * WebView the URL was handled; false lets the WebView load it itself. Branches are tried in a
     * fixed order: payment and security apps, then the exempt card host, then bridge commands,
     * then tel, sms and mailto, then market, then subChannel schemes, bare #, intent URIs and
     * external domains.
     */
    @Deprecated("")
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        SHSPLog.d("T_T", "url : " + url)
        SHSPLog.d("url", url)
        val uri: Uri = Uri.parse(url)
        val UriArr: List<String> = listOf(
            "http://market.android.com",
            "droidx3host", "shinhan-sr-ansimclick",
            "smshinhanansimclick", "mpocket.online.ansimclick", "hdcardappcardansimclick",
            "smhyundaiansimclick", "nhappcardansimclick", "nonghyupcardansimclick",
            "tswansimclick", "payco", "samsungpay",
            "vguardstart", "vguardend", "vguard",
            "droidxantivirus", "smhyundaiansimclick://",
            "smshinhanansimclick://", "smshinhancardusim://",
            "smartwall://", "appfree://", "market://", "v3mobile",
            "ansimclick", "http://m.telsarix.com/kr/site/download",
            "ispmobile"
        )

        // A shspinterface URL never enters the payment branch, even when its text holds a token
        // such as payco, so bridge commands always reach the dispatch further down.
        if ("ansimclick.hyundiacard.com" != uri.host
            && uri.scheme != "shspinterface" && checkPG(url)
        ) {
            try {
                // With this token and subChannel "04", the card-pay screen is opened natively with
                // the srCode query value instead of leaving the app. getQueryParameter gives null
                // when srCode is absent.
                if (url.contains("shinhan-sr-ansimclick") && "04" == SHSharedPlatform.instance()
                        .stringProperty("subChannel")
                ) {
                    val navigator: SHSPActionNavigator = SHSPActionNavigator()

                    navigator.toCardPay(uri.getQueryParameter("srCode"))
                } else {
                    val intent: Intent
                    try {
                        // Parsing with URI_INTENT_SCHEME also accepts plain scheme URLs such as
                        // ispmobile links. A malformed URL returns false, so the WebView tries to
                        // load it itself.
                        intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                        SHSPLog.d("intent getScheme     +++===>", intent.scheme)
                        SHSPLog.d("intent getDataString +++===>", intent.dataString)
                    } catch (ex: URISyntaxException) {
                        SHSPLog.e("Browser", "Bad URI $url:" + ex.message)
                        return false
                    }

                    // For an intent URI that no installed activity resolves, launchApp is called
                    // without an alert; it tries to start the app and then falls back to the store
                    // page of the intent's package. When the intent does resolve, only its data
                    // string is opened with ACTION_VIEW, and the parsed component and extras are
                    // not used.
                    if (url.startsWith("intent")) {
                        if (view.context.packageManager.resolveActivity(intent, 0) == null) {
                            return launchApp(view.context, url, false)
                        } else {
                            val uri = Uri.parse(intent.dataString)
                            val viewIntent = Intent(Intent.ACTION_VIEW, uri)
                            view.context.startActivity(viewIntent)
                        }
                    } else if (url.startsWith(INTENT_PROTOCOL_ISPMOBILE)) {
                        return launchApp(view.context, url, false)
                    } else {
                        val uri = Uri.parse(url)
                        val viewIntent = Intent(Intent.ACTION_VIEW, uri)
                        view.context.startActivity(viewIntent)
                    }
                }
                // Every branch that started an activity reports the URL as handled.
                return true
            } catch (ex: ActivityNotFoundException) {
                // If no app accepts the view intent, the exception is logged and the method
                // returns false, letting the WebView load the URL.
                SHSPLog.e("error ===>", ex.message)
                ex.printStackTrace()
            }

            return false;
        }

        // The exempt card host stays inside the WebView rather than going to an external app.
        if ("ansimclick.hyundiacard.com" == uri.host) {
            view.loadUrl(url)
            return false
        } else if (uri.scheme == "shspinterface") {
            // The host names the bridge command to run
            val host: String? = uri.host
            // Each recognised query parameter fills at most one of these. An empty or missing
            // value leaves null. getQueryParameter returns the first value, so a repeated
            // parameter keeps only its first occurrence.
            var navi: String? = null
            var param: String? = null
            var id: String? = null
            var linkUrl: String? = null
            var callback: String? = null
            var title: String? = null
            for (arg in uri.queryParameterNames) {
                val temp = uri.getQueryParameter(arg);
                // Single quotes are stripped, so command='x' becomes x. Both id and appId write to
                // id, so when a URL carries both, whichever name is iterated last wins.
                when (arg) {
                    "command" -> navi = if (temp != "" && temp != null) {
                        temp.replace("'", "")
                    } else null
                    "parameter" -> param = if (temp != "" && temp != null) {
                        temp.replace("'", "'")
                    } else null
                    "id", "appId" -> id = if (temp != "" && temp != null) {
                        temp.replace("'", "")
                    } else null
                    "url" -> linkUrl = if (temp != "" && temp != null) {
                        temp.replace("'", "")
                    } else null
                    "title" -> title = if (temp != "" && temp != null) {
                        temp.replace("'", "")
                    } else null
                    "callback" -> callback = if (temp != "" && temp != null) {
                        temp.replace("'", "")
                    } else null
                }
            }

            // Invalid JSON is silently ignored and paramData stays null. The analytics handlers
            // then do nothing, the navigator calls get null, and the fallback handler gets an
            // empty object.
            var paramData: JSONObject? = null
            if (param != null) {
                try {
                    paramData = JSONObject(param)
                } catch (e: JSONException) {
                }
            }
            try {
                // Branches are checked top to bottom by exact host match. Most navigator branches
                // also require id, so Navigator.open without id matches nothing and falls through
                // to the else branch and the card-pay scheme check.
                when {
                    host?.equals("Navigator.open") == true && id != null -> {
                        // Only this command strips double quotes. An id sent with quotes around
                        // M01, for example, still opens menu M01.
                        val menuId = id!!.replace("\"", "")
                        SHSPNavigator.instance().open(
                            view.context,
                            menuId,
                            SHSPNavigator.Style.DEFAULT,
                            paramData
                        )

                        return true
                    }

                    host?.equals("Navigator.openPopup") == true && id != null -> {
                        SHSPNavigator.instance().open(
                            view.context,
                            id,
                            SHSPNavigator.Style.POPUP,
                            paramData
                        )

                        return true
                    }
                    host?.equals("Navigator.openNativeLayerPopup") == true && id != null -> {
                        SHSPNavigator.instance().openNativeLayerPopup(
                            view.context,
                            id,
                            SHSPNavigator.Style.POPUP,
                            paramData
                        )

                        return true
                    }
                    // Unlike the open variants, this branch needs no id and passes an empty string
                    // when none was given.
                    host?.equals("Navigator.closeNativeLayerPopup") == true -> {
                        SHSPNavigator.instance().closeNativeLayerPopup(
                            view.context,
                            id ?: "",
                            SHSPNavigator.Style.POPUP,
                            paramData
                        )

                        return true
                    }
                    // The multi-webview commands cast the context to the multi activity. On any
                    // other activity the cast throws, the outer catch logs it, and the URL is
                    // still reported handled. These branches have no return of their own and end
                    // at the final return true.
                    host?.equals("MultiWebView.reloadTopWebView") == true -> {
                        (view.context as SHPHybridMultiActivity).reloadTopWebView(
                            linkUrl, id
                        )
                    }
                    host?.equals("MultiWebView.reloadBottomWebView") == true -> {
                        (view.context as SHPHybridMultiActivity).reloadBottomWebView(
                            linkUrl, id
                        )
                    }
                    host?.equals("MultiWebView.goBackToMaster") == true -> {
                        (view.context as SHPHybridMultiActivity).goBackToMaster()
                    }
                    host?.equals("MultiWebView.goForwardToMaster") == true -> {
                        (view.context as SHPHybridMultiActivity).goForwardToMaster()
                    }
                    host?.equals("MultiWebView.sharedUrlToMaster") == true -> {
                        (view.context as SHPHybridMultiActivity).sharedUrlToMaster()
                    }
                    host?.equals("Navigator.executeApp") == true && id != null -> {
                        SHSPNavigator.instance().executeApp(
                            view.context,
                            id,
                            navi,
                            paramData
                        )

                        return true
                    }
                    (host?.equals("Device.openBrowser") == true || host?.equals("Device.openBrower") == true || host?.equals(
                        "Device.openExternalBrowser"
                    ) == true) && linkUrl != null -> {
                        // Query parsing already cut the url parameter at the first &, so the
                        // target is rebuilt from the decoded full URI: the text between the first
                        // url= and any later url= replaces it. For ?url=p?x=1&y=2, linkUrl would
                        // be p?x=1, but the browser opens p?x=1&y=2.
                        var webUri: Uri = Uri.parse(linkUrl)

                        var url2 = Uri.decode(uri.toString())

                        if (url2.contains("url=") && url2.split("url=").size > 1) {
                            url2 = url2.split("url=")[1];
                            webUri = Uri.parse(url2)
                        }
                        val intent = Intent(Intent.ACTION_VIEW)
                        intent.setData(webUri)
                        // FLAG_ACTIVITY_NEW_TASK lets startActivity work even when the WebView's
                        // context is not an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        view.context.startActivity(intent)

                        return true
                    }
                    host?.equals("Navigator.toAppMenu") == true && id != null -> {
                        SHSPNavigator.instance().toAppMenu(
                            view.context,
                            id,
                            paramData
                        )

                        return true
                    }
                    // The URL is reported handled even when there is no history, so the bridge URL
                    // itself is never loaded.
                    host?.equals("Navigator.goBack") == true -> {
                        if (view.canGoBack()) {
                            view.goBack()
                        }

                        return true
                    }
                    host?.equals("Navigator.goForward") == true -> {
                        if (view.canGoForward()) {
                            view.goForward()
                        }

                        return true
                    }
                    host?.equals("Navigator.goMain") == true -> {
                        SHSPNavigator.instance().exitToMain(
                            view.context,
                            paramData
                        )
                        return true
                    }
                    // The title is only set when the host is a SHSPBaseActivity. The page callback
                    // runs in every case.
                    host?.equals("Navigator.setTitle") == true -> {
                        if (view.context is SHSPBaseActivity) {
                            (view.context as SHSPBaseActivity).title = title
                        }

                        callback?.let { completeCallback(view, it) }

                        return true
                    }
                    host?.equals("Navigator.close") == true -> {
                        SHSPNavigator.instance().close(
                            view.context,
                            paramData
                        )

                        return true
                    }
                    // The trigger payload combines the navigator's current and previous menu ids
                    // with the page's codes, and missing optional codes are sent as empty strings.
                    // Without scenarioCode, nothing is sent and the page callback is not run.
                    host?.equals("Navigator.analyticsTrigger") == true -> {
                        if (paramData != null && paramData.has("scenarioCode")) {
                            val jsonObject = JSONObject()
                            try {
                                jsonObject.put(
                                    "MENU",
                                    SHSPNavigator.instance().currentMenuId
                                )
                                jsonObject.put("PREV", SHSPNavigator.instance().prevMenuId)
                                jsonObject.put("CODE", paramData.optString("stepCode", ""))
                                jsonObject.put(
                                    "ANALYTICS_SCENARIO_CODE",
                                    paramData.optString("scenarioCode", "")
                                )
                                jsonObject.put(
                                    "ANALYTICS_ITEM_CODE",
                                    paramData.optString("itemCode", "")
                                )
                                jsonObject.put("ANALYTICS_FROM", paramData.optString("from", ""))
                                val activator = SHSPActivator.instance()
                                activator.request(SHSPActivator.Action.TRIGGER, jsonObject)
                            } catch (e: Exception) {
                                SHSPLog.trace(e)
                            }
                            callback?.let { completeCallback(view, it) }
                        }


                        return true
                    }
                    // This branch requires itemCode. If the analytics instance is null nothing is
                    // stored, but the page callback still runs. Without itemCode the callback is
                    // skipped.
                    host?.equals("Navigator.analyticsSetItem") == true -> {
                        if (paramData != null && paramData.has("itemCode")) {
                            try {
                                SHSPAnalytics.instance()?.let {
                                    it.setItemData(
                                        paramData.optString("itemCode", ""),
                                        paramData.optString("itemName", ""),
                                        true
                                    )
                                }
                            } catch (e: Exception) {
                                SHSPLog.trace(e)
                            }
                            callback?.let { completeCallback(view, it) }
                        }


                        return true
                    }
                    // This branch needs a link entry. As with the item branch, the callback runs
                    // only when that entry is present.
                    host?.equals("Navigator.analyticsSetLink") == true -> {
                        if (paramData != null && paramData.has("link")) {
                            try {
                                SHSPAnalytics.instance()?.let {
                                    it.setLinkData(
                                        paramData.optString("link", "")
                                    )
                                }
                            } catch (e: Exception) {
                                SHSPLog.trace(e)
                            }
                            callback?.let { completeCallback(view, it) }
                        }


                        return true
                    }
                    // The callback name is passed on so requestSerialNum can call it with the
                    // serial once the API answers.
                    host?.equals("Event.requestSerial") == true -> {
                        requestSerialNum(view, callback)

                        return true
                    }
                    else -> {
                        // Any other host goes to the card-pay scheme handler, including known
                        // hosts whose required id is missing. The handler gets an empty string for
                        // a null host and an empty JSON object when the parameter was absent or
                        // invalid.
                        SHPSchemeCardPay.instance().check(view, host ?: "", paramData ?: JSONObject())

                        return true
                    }
                }
            } catch (e: Exception) {
                // A failure in any handler, such as a failed cast or a navigator exception, is
                // only logged. The URL still counts as handled.
                SHSPLog.e("Navi", e.message)
            }
            return true
        } else if (url.startsWith("tel:")) {
            // A tel URL opens the dialer with the number filled in, not a direct call. If no
            // dialer exists, the error is logged and the URL is still consumed.
            try {
                view.context.startActivity(
                    Intent(
                        Intent.ACTION_DIAL,
                        Uri.parse(url)
                    )
                )
            } catch (e: ActivityNotFoundException) {
                SHSPLog.trace(e)
            }
            return true
        } else if (url.startsWith("sms:") || url.startsWith("mailto:")) {
            // sms and mailto URLs go to whichever app handles ACTION_VIEW for them. A missing
            // handler is logged and the URL is never loaded in the WebView.
            try {
                view.context.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(url)
                    )
                )
            } catch (e: ActivityNotFoundException) {
                SHSPLog.trace(e)
            }
            return true
        } else {
            if (Uri.parse(url).scheme == "market") {
                try {
                    val uri: Uri = Uri.parse(url)
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse(url))
                    view.getContext().startActivity(intent)
                    return true
                } catch (e: ActivityNotFoundException) {
                    val uri: Uri = Uri.parse(url)
                    view.loadUrl("http://play.google.com/store/apps/" + uri.getHost() + "?" + uri.getQuery())
                    return false
                }
            } else if ("03" == SHSharedPlatform.instance()
                    .stringProperty("subChannel") && (uri.scheme == "smailbanner" || uri.scheme == "smailapp" || uri.scheme == "itms-appss")
            ) {
                // When subChannel is "03", these schemes go to the WebView.schemeAction command
                // with the original URL under the key scheme. The completion callback does
                // nothing.
                val data = JSONObject()
                data.putOpt("scheme", url)

                SHSPActionCommand().execute(
                    view.context,
                    "WebView.schemeAction",
                    data
                ) { }
                return true
            } else if ("#" == url) { // bare "#" links are swallowed
                // A bare # link is consumed, so the WebView neither reloads nor scrolls.
                return true
            } else if (url.startsWith(INTENT_PROTOCOL_START)) {
                    // An intent URI without the #Intent; marker returns false and is left to the
                    // WebView. Intent URIs containing a checkPG token were already handled in the
                    // payment branch.
                    val custom_url_start: Int = url.indexOf(INTENT_PROTOCOL_INTENT)

                    if (custom_url_start < 0) {
                        return false
                    } else {
                        return launchApp(view.context, url, false)
                    }
            }

                // URLs containing this path always open externally in a new task, whatever
                // isInternalBrowser says and whichever domain is current.
                if (url.contains("hp/cdhi0030.do")) {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    view.context.startActivity(intent)
                    return true
                }

                // An http or https link opens the external browser only when isInternalBrowser is
                // off, its host differs from that of view.url, and it is not for the excluded card
                // issuer host. A jump from host a to host b leaves the app, while a link within
                // host a returns false and loads here.
                if (!isInternalBrowser
                    && (uri.getScheme() == "http" || uri.getScheme() == "https")
                    && checkDifferentDomain(view.url, url)
                    && !url.contains("ueds.cardissuer.example")
                ) {
                    SHSPLog.d(
                        "SHPCommonWebViewClient",
                        "외부 브라우저 띄움. url : " + url + " , isInternalBrowser : " + isInternalBrowser
                    )

                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.setData(Uri.parse(url))
                    view.getContext().startActivity(intent)
                    return true
                }

                return false
            }
    }

    /**
     * The indicator is shown before super is called. An error while creating or showing it is
     * logged, and the page still loads.
     */
    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        SHSPLog.d("CWVC", "onPageStarted url : " + url)
        SHSPLog.d("CWVC", "onPageStarted enabledIndicator : " + enabledIndicator)

        if (enabledIndicator) {
            try {
                if (indicator == null) {
                    indicator = SHSPIndicator(view.context)
                }
                indicator?.showDirect()
                SHSPLog.d("CWVC", "onPageStarted indicator : " + indicator?.isShowing)
            } catch (e: Exception) {
                SHSPLog.e("SHPCommonWebViewClient", e.message)
            }
        }
        super.onPageStarted(view, url, favicon)
    }

    /**
     * The indicator is hidden after super, so it stays up until the page reports finished.
     */
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
        SHSPLog.d("CWVC", "onPageFinished url : " + url)

        hideDirect()
    }

    /**
     * This method is public so hosts can hide the indicator themselves. It is the shared hide path
     * for page finish, SSL errors and load errors, and it does nothing if no indicator was ever
     * created.
     */
    fun hideDirect() {
        if (enabledIndicator && indicator != null) {
            try {
                indicator?.hideDirect()
                SHSPLog.d("CWVC", "onPageFinished indicator : " + indicator?.isShowing)
            } catch (e: Exception) {
                SHSPLog.e("SHPCommonWebViewClient", e.message)
            }
        }
    }

    /**
     * The indicator is hidden first. The certificate error is accepted with proceed() only when
     * the platform's debugging property or SHSPConstants.TEST_SERVER is true; otherwise the
     * handler is left without a call after logging.
     */
    override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler, error: SslError?) {
        if (error != null) {
            SHSPLog.d("CWVC", "onReceivedSslError url : " + error.url)
            SHSPLog.d("CWVC", "onReceivedSslError error : " + error)
        }

        hideDirect()

        if (SHSharedPlatform.instance().booleanProperty("debugging") || SHSPConstants.TEST_SERVER) {
            handler.proceed()
        } else {
            SHSPLog.d("CWVC", ">>>>>>>>>> handler not proceed()")
        }
    }

    /**
     * This overload also fires for failed subresources such as images, so a single failed image
     * hides the indicator while the page may still be loading.
     */
    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        SHSPLog.d("CWVC", "onReceivedError url : " + request.url)
        SHSPLog.d("CWVC", "onReceivedError error : " + error)

        hideDirect()

        super.onReceivedError(view, request, error)
    }

    /**
     * Calls a page function by name with no arguments, inside a try/catch so that a missing
     * function only writes to the console. For example, callback onDone runs onDone(). A null or
     * empty name does nothing.
     */
    private fun completeCallback(view: WebView, callback: String?) {
        if (TextUtils.isEmpty(callback)) return

        val jsFunc = "try{ $callback(); } catch(e) { console.log(e); }"

        view.evaluateJavascript(jsFunc, null)
    }

    /**
     * The WebView calls this off the UI thread for every resource. A non-null return replaces the
     * network response. Falling through to super lets the WebView fetch the resource itself.
     */
    override fun shouldInterceptRequest(view: WebView?, url: String): WebResourceResponse? {

        SHSPLog.d("CWVC", "shouldInterceptRequest url : " + url)
        // The EUC-KR decoding is only for the log. A malformed percent escape throws
        // IllegalArgumentException, which the generic catch reduces to a log line.
        try {
            SHSPLog.d(
                "CWVC",
                "shouldInterceptRequest url : " + URLDecoder.decode(url, "EUC-KR")
            )
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        } catch (e: Exception) {
            SHSPLog.d("DKError", "shouldInterceptRequest url : " + url)
        }

        // Images are rewritten only when the dev project's selectedIndex is 0 and the selected
        // project has a target whose environment equals the platform's environment property. In
        // that case a com/images/ path is fetched from com/proj/images/ directly.
        if ( devProjectData?.selectedIndex == 0) {
            val devProject: SHSPDevProjectData.Project? = devProjectData?.getSelectedProject()
            devProjectData?.let {
                if (devProject != null) {
                    val environment = SHSharedPlatform.instance().stringProperty("environment")
                    val target : SHSPDevProjectData.Target? = devProject.targetList.find { it.environment == environment }
                    // com/images/ -> com/proj/images/ 변경
                    if (target != null) {
                        if (url.contains("com/images/")) {
                            return loadResourceFromUrl(url.replace("com/images/", "com/proj/images/"))
                        }
                    }
                }
            }
        }

        // booleanProperty may return null, and only true turns on font caching. A non-null
        // response from getCacheFile is returned as is, with this client as the download listener;
        // a null response falls through to super.
        SHSharedPlatform.instance().booleanProperty("fontCachingEnabled")?.let { //폰트 캐쉬 기능 활성화 조회 및 조회하여 활성화 되어 있을때만 처리
            if (it) { //폰트 캐쉬 기능 활성화
                SHSPWebviewCacheDownloader().let { fontDownloader ->
                    fontDownloader.getCacheFile(
                        this,
                        view,
                        SHSPWebviewCacheDownloader.CACHE_FILE_TYPE.FONT,
                        SHSharedPlatform.instance()
                            .objectProperty("fonts_extension") as HashSet<String>?,
                        url
                    )?.let { cacheFile ->
                        return cacheFile
                    }
                }
            }
        }
        return super.shouldInterceptRequest(view, url)

    }


    /**
     * Fetches synchronously on the calling interception thread and hands the open stream to the
     * WebView, which reads and closes it. Content type falls back to image/png when the server
     * sends none, and the charset is always declared UTF-8. An error status makes inputStream
     * throw, so null is returned and the WebView loads the original request itself.
     */
    fun loadResourceFromUrl(url: String): WebResourceResponse? {
        return try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.connect()
            val contentType = connection.contentType ?: "image/png"
            val input = connection.inputStream
            WebResourceResponse(contentType, "UTF-8", input)  // 캐시 저장 없이 InputStream 전달
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }


    /**
     * Font cache download results are only logged. Nothing is retried and the page is not
     * notified.
     */
    override fun onDownloadFailed(downloader: SHSPWebviewCacheDownloader?, fontUrl : String, exception : Exception) {
        SHSPLog.e("HybridFragment", "Cache File Downloader FAIL : $fontUrl[${exception.message}]")
    }

    override fun onDownloadFinished(downloader: SHSPWebviewCacheDownloader?, fontUrl : String) {
        SHSPLog.e("HybridFragment", "Cache File Downloader SUCCESS : $fontUrl")
    }

    /**
     * Sends transaction CARD.HPG11008 with the subChannel property under sraChlCcd, with the
     * indicator and error popup enabled. Only the finished callback acts on the reply; failure and
     * cancellation leave the page without a callback.
     */
    private fun requestSerialNum(view: WebView, callback: String?) {
        val transaction: SHSPAPITransaction =
            SHSPAPITransaction(object : CXTransaction.ResultOnUiThreadListener {
                override fun onTransactionFinishedOnUiThread(cxTransaction: CXTransaction) {
                    val transaction: SHSPAPITransaction = cxTransaction as SHSPAPITransaction
                    val response = transaction.response()

                    // A missing response or dataBody is only logged, and the page callback is
                    // never called.
                    if (response?.optJSONObject("dataBody") == null) {
                        SHSPLog.e(
                            "T_T",
                            "onTransactionFinished(" + transaction.code() + ") : response is null."
                        )
                        return
                    }
                    val dataBody = response!!.optJSONObject("dataBody")
                    val errorCode = dataBody.optString("sraPsUcd", "")
                    // Result codes 0004 and 0000 both pass the value to the page. Any other code
                    // shows sraSoMsg, or an empty message, in an alert on the activity.
                    if ("0004" == errorCode || "0000" == errorCode) {
                        val data = dataBody.optString("sraEcrCtsVl", "")
                        // An empty sraEcrCtsVl returns early, so the loading overlay stays and no
                        // callback runs.
                        if (TextUtils.isEmpty(data)) {
                            return
                        }
                        try {
                            (view.context as SHSPBaseActivity).dismissLoading()
                        } catch (e: java.lang.Exception) {
                        }

                        // The value is placed between single quotes as the only argument. Data
                        // 1234 and callback cb give cb('1234').
                        val jsFunc = "try{ $callback('$data'); } catch(e) { console.log(e); }"

                        view.evaluateJavascript(jsFunc, null)
                    } else {
                        (view.context as SHSPBaseActivity).showAlertDialog(
                            dataBody.optString(
                                "sraSoMsg",
                                ""
                            )
                        )
                    }
                }

                override fun onTransactionFailedOnUiThread(
                    transaction: CXTransaction,
                    exception: CXTransactionException
                ) {
                }

                override fun onTransactionCanceledOnUiThread(transaction: CXTransaction) {}
            })

        transaction.setCode("CARD.HPG11008")
        transaction.setErrorPopupEnabled(true)
        transaction.setIndicatorEnabled(true)
        transaction.put(
            "sraChlCcd",
            SHSharedPlatform.instance().stringProperty("subChannel")
        )

        transaction.transmit()
    }

    /**
     * Starts the app named by an intent URI after forcing the browsable category and clearing the
     * component, selector and URI-grant flags. The intent can therefore resolve only to activities
     * that accept browsable intents, by action, data and package. Returns false only for an
     * unparsable URI.
     */
    private fun launchApp(context: Context, url: String, useAlert: Boolean = true): Boolean {
        var intent: Intent? = null
        try {
            val parsed = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
            parsed.addCategory(Intent.CATEGORY_BROWSABLE)
            parsed.component = null
            parsed.selector = null
            parsed.flags = parsed.flags and
                    (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION).inv()
            intent = parsed
            context.startActivity(parsed)
        } catch (ex: URISyntaxException) {
            ex.printStackTrace()
            return false;
        } catch (e: ActivityNotFoundException) {
            // intent is assigned before startActivity, so the package from package= is known here.
            // An intent without a package yields an empty string, and goMarket then does nothing.
            val strPackage = intent?.getPackage() ?: ""
            // With useAlert false, the user goes straight to the store page. Otherwise an install
            // alert is shown, and only its OK button opens the store.
            if(!useAlert) {
                goMarket(context, strPackage)
            } else {
                val appName = getAppName(context, strPackage)

                SHSPActionAlert().show(context,
                    null,
                    String.format(
                        context.getString(R.string.shsp_need_install),
                        appName
                    ),
                    context.getString(SHSPCommonUtil.getStringID("shsp_alert_cancel")),
                    { _, _ -> },
                    context.getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
                    { _, _ ->
                        goMarket(context, strPackage)
                    },
                    false
                )
            }
        }
        return true
    }

    /**
     * An empty package name opens nothing.
     */
    private fun goMarket(context: Context, strPackage: String) {
        if (strPackage.isNotEmpty()) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(GOOGLE_PLAY_STORE_PREFIX + strPackage)
            context.startActivity(intent)
        }
    }

    /**
     * Looks up a display name in app_link.json, read through SHSPFileUtil. Each top-level value is
     * an object with android, a package name, and name; the package comparison ignores case. A
     * found name is wrapped in parentheses for the install alert, so Pay becomes (Pay). Any read
     * or parse error leaves an empty string.
     */
    private fun getAppName(context: Context, strPackage: String): String {
        var name = ""
        try {
            val json_string = SHSPFileUtil.read(context, "app_link.json")
            val reader = JSONObject(json_string)
            val itr = reader.keys()
            while (itr.hasNext()) {
                val obj: Any = reader.get(itr.next())
                val iObj = obj as JSONObject
                if( iObj.has("android") && strPackage.equals(iObj.getString("android"), ignoreCase = true) ) {
                    name = iObj!!.getString("name")
                }
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        if(name.isNotEmpty()) {
            name = String.format("(%s)", name)
        }

        return name
    }

    private fun checkDifferentDomain(currentUrl: String?, toUrl: String?): Boolean {
        if (currentUrl == null || toUrl == null) {
            return false
        }

        val currentUri: Uri = Uri.parse(currentUrl)
        val toUri: Uri = Uri.parse(toUrl)

        SHSPLog.d("SHPCommonWebViewClient", "이동하고자 하는 도메인 체크,현재 url : " + currentUrl + ", 가고자 하는 url : " + toUrl)
        return currentUri.host != toUri.host
    }
}
