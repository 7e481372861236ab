/*
 * Configures a WebView for the food web page and connects it to app code through a JavaScript
 * interface. WebViewSetup is a function object: invoking it with a WebView first applies the
 * settings and cookie policy synchronously. It then starts a coroutine that fetches app info
 * through a Hilt entry point, builds a FoodWebBridge and registers it on the WebView. The bridge
 * is stored on the activity, so the activity and the page share that one instance.
 */
package com.selrilia.supersol.presentation.ui.food

import android.annotation.SuppressLint
import android.webkit.CookieManager
import android.webkit.WebSettings
import android.webkit.WebView
import com.selrilia.domain.model.AppInfoModel
import dagger.hilt.android.EntryPointAccessors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import com.selrilia.supersol.presentation.di.AppInfoEntryPoint
import unnamed.FoodWebBridge
import unnamed.StringDecoder

/**
 * Implements (WebView) -> Unit, so an instance can be passed wherever a WebView configuration
 * callback is expected.
 */
class WebViewSetup(
    private val scope: CoroutineScope,
    private val activity: FoodWebViewActivity
) : (WebView) -> Unit {

    @SuppressLint("SetJavaScriptEnabled")
    override fun invoke(webView: WebView) {
        java.lang.Integer.parseInt(
            StringDecoder.decodeStringE(
                byteArrayOf(17),
                -2014253033,
                -912118655,
                false
            )
        )
        // WebView 설정
        webView.settings.apply {
            java.lang.Integer.parseInt(
                StringDecoder.decodeStringE(
                    byteArrayOf(17),
                    -2014253033,
                    -912118655,
                    false
                )
            )
            // Enabled only when the decoded text parses to an integer above zero; the !! throws if
            // decoding returns null, and toInt throws NumberFormatException on non-numeric text,
            // aborting the rest of the setup.
            this.javaScriptEnabled = (StringDecoder.decodeStringG(
                1392740421,
                -290159981,
                -1753657245,
                byteArrayOf(106),
                false
            )!!).toInt() > 0
            javaScriptCanOpenWindowsAutomatically = (StringDecoder.decodeStringG(
                1392740421,
                -290159981,
                -1753657245,
                byteArrayOf(106),
                false
            )!!).toInt() > 0
            domStorageEnabled = (StringDecoder.decodeStringG(
                1392740421,
                -290159981,
                -1753657245,
                byteArrayOf(106),
                false
            )!!).toInt() > 0
            // Sets the charset used to decode pages that declare no encoding of their own.
            defaultTextEncodingName = StringDecoder.decodeStringF(
                -1003359979,
                byteArrayOf(),
                1643412542,
                982436636,
                false
            )
            loadWithOverviewMode = (StringDecoder.decodeStringG(
                1392740421,
                -290159981,
                -1753657245,
                byteArrayOf(106),
                false
            )!!).toInt() > 0
            useWideViewPort = (StringDecoder.decodeStringG(
                1392740421,
                -290159981,
                -1753657245,
                byteArrayOf(106),
                false
            )!!).toInt() > 0
            // Uses a threshold of above one rather than above zero, so the same parsed value can
            // turn the earlier flags on while leaving this one off.
            java.lang.Integer.parseInt(
                StringDecoder.decodeStringE(
                    byteArrayOf(17),
                    -2014253033,
                    -912118655,
                    false
                )
            ).let { it > 1 }.let { mediaPlaybackRequiresUserGesture = it }
            // Fixed at 100 percent so page text renders at the size the page specifies.
            textZoom = 100
            java.lang.Integer.parseInt(
                StringDecoder.decodeStringE(
                    byteArrayOf(17),
                    -2014253033,
                    -912118655,
                    false
                )
            ).let { it > 1 }.let { setSupportZoom(it) }
            java.lang.Integer.parseInt(
                StringDecoder.decodeStringE(
                    byteArrayOf(17),
                    -2014253033,
                    -912118655,
                    false
                )
            ).let { it > 1 }.let {
                setSupportMultipleWindows(it)
            }
            setGeolocationEnabled(true)
            // An HTTPS page is blocked from loading HTTP subresources.
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
            // Reads from the cache or the network according to the response cache headers.
            cacheMode = WebSettings.LOAD_DEFAULT
        }

        CookieManager.getInstance().apply {
            setAcceptCookie(true)
            // Third-party cookies are a per-WebView setting, so they are granted on this instance
            // explicitly.
            setAcceptThirdPartyCookies(webView, true)
        }
        // Adding a new SupervisorJob replaces the scope's Job, so this coroutine is not a child of
        // the scope, and a failure here does not cancel the scope.
        scope.launch(scope.coroutineContext + SupervisorJob()) {
            // Resolves dependencies from the application component, because this class is
            // constructed by hand rather than injected.
            val entryPoint = EntryPointAccessors.fromApplication(
                activity.applicationContext,
                AppInfoEntryPoint::class.java
            )
            val info: AppInfoModel = entryPoint.appInfoUseCase.invoke()
            // Hands the bridge the activity's sendJavaScript and refreshLogin so that page calls
            // can reach back into the activity.
            activity.webViewBridge = FoodWebBridge(
                activity,
                webView,
                activity::sendJavaScript,
                activity::refreshLogin,
                info
            )
            // 웹 페이지에서 호출할 수 있도록 브리지를 등록
            webView.addJavascriptInterface(
                activity.webViewBridge,
                StringDecoder.decodeStringH(
                    byteArrayOf(),
                    863212381,
                    -2003672446,
                    -887197336,
                    -1563107353,
                    false
                )
            )
        }
    }

}
