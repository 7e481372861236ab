package unnamed

import android.os.Looper
import android.webkit.WebView
import com.selrilia.domain.model.AppInfoModel
import com.selrilia.domain.model.Device
import com.selrilia.supersol.presentation.ui.facecall.FaceCallAuthActivity
import com.selrilia.supersol.presentation.ui.food.FoodWebChromeClient
import com.selrilia.supersol.presentation.ui.food.FoodWebViewActivity
import com.selrilia.supersol.presentation.ui.food.FoodWebViewClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The web pages' bridges: the food page's [FoodWebBridge] (its commands are answered in the page through the screen's
 * sendJavaScript) and the face-call page's [JsBridge]. The message keys and command names are hidden strings: the
 * bridge reads them as the helper gives them (empty), so the messages here use those names.
 */
@RunWith(RobolectricTestRunner::class)
class WebBridgesTest {

    private val info = AppInfoModel(
        Device("model", "14", "device-id", "uuid-1", "mac", "seed", "telecom", "summary", "maker"),
        false, false, false, "9.9.9", "9.9.10", "", false, "", "", "", false, false, false, false, ""
    )

    /** The bridge as WebViewSetup makes it for the food screen (WebViewSetup itself stops earlier, on a hidden number). */
    private fun foodBridge(): Pair<FoodWebBridge, WebView> {
        val activity = Robolectric.buildActivity(FoodWebViewActivity::class.java).get()
        val webView = WebView(activity)
        return FoodWebBridge(activity, webView, activity::sendJavaScript, activity::refreshLogin, info) to webView
    }

    @Test
    fun foodPageDeviceInfoIsAnsweredInItsWebView() {
        val (bridge, webView) = foodBridge()

        bridge.execute("""{"":""}""")
        shadowOf(Looper.getMainLooper()).idle()

        // The device fields share one hidden key, so the last one put (the app version) is what the page gets.
        assertEquals("""('','','{"":{"":"9.9.9"}}','','')""", shadowOf(webView).lastEvaluatedJavascript)
    }

    @Test
    fun foodPageUnknownCommandIsAnsweredAsFailed() {
        val (bridge, webView) = foodBridge()

        bridge.execute("""{"":"unknown"}""")
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("('unknown','','','','')", shadowOf(webView).lastEvaluatedJavascript)
    }

    @Test
    @Suppress("DEPRECATION")
    fun foodPageTelephoneLinkWithoutADialerKeepsTheScreen() {
        val activity = Robolectric.buildActivity(FoodWebViewActivity::class.java).get()
        val webView = WebView(activity)
        // As on a device: starting an intent that no installed app takes throws.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true)

        val handled = FoodWebViewClient(activity).shouldOverrideUrlLoading(webView, "tel:0212345678")

        assertEquals(true, handled)
    }

    @Test
    fun foodPageLocationIsNotGrantedToAnotherSitesPage() {
        val activity = Robolectric.buildActivity(FoodWebViewActivity::class.java).get()
        var granted: Boolean? = null

        FoodWebChromeClient(activity).onGeolocationPermissionsShowPrompt("https://other.example/") { _, allow, _ -> granted = allow }

        assertEquals(false, granted)
    }

    @Test
    fun faceCallBridgeStopsOnAHiddenNumber() {
        val activity = Robolectric.buildActivity(FaceCallAuthActivity::class.java).get()

        val stop = assertThrows(NumberFormatException::class.java) { JsBridge(activity, StateHolder(activity)) }

        // Its Json's ignoreUnknownKeys is a hidden number (the field initialiser's lambda).
        assertEquals("json\$lambda\$0", frameOf(stop, JsBridge::class.java))
    }
}

internal fun frameOf(t: Throwable, type: Class<*>): String? =
    t.stackTrace.firstOrNull { it.className == type.name }?.methodName
