/*
 * Receives JSON command messages from page script in a WebView through execute, routes each by its
 * action field to a native handler, and answers the page through the injected sendJavaScript
 * function. execute stores each message's callback id in the shared callbackId field. Most
 * handlers reply through sendResultToWeb, which by default reads that field at send time. The
 * partner-id handler runs on Dispatchers.IO and captures the id before it launches instead. The
 * activity and WebView are held weakly, and once either is collected the replies or actions that
 * need it are skipped.
 */
package unnamed

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Toast

import androidx.core.content.ContextCompat.checkSelfPermission

import com.selrilia.domain.model.AppInfoModel
import com.selrilia.domain.model.TokenPartnerIdModel
import com.selrilia.supersol.presentation.ui.food.FoodWebViewActivity

import dagger.hilt.android.EntryPointAccessors

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.json.JSONObject

import timber.log.Timber

/**
 * sendJavaScript is the only path to the page: every reply and event passes the WebView, a
 * function name, a callback id, a success flag, a JSON string, a message and an error message, in
 * that order.
 */
class FoodWebBridge constructor(
    activity: FoodWebViewActivity,
    webView: WebView,
    private val sendJavaScript: (
        webView: WebView,
        jsFunction: String,
        callbackId: String,
        result: Boolean,
        json: String,
        message: String,
        errorMessage: String
    ) -> Unit,
    private val refreshLogin: () -> Unit,
    private val appInfoModel: AppInfoModel,
) {
    /**
     * Weak references keep the bridge from holding the activity and WebView alive, so every use
     * goes through get() and tolerates null.
     */
    private val activityRef = WeakReference(activity)
    private val webViewRef = WeakReference(webView)
    /**
     * Overwritten by each execute call that yields an id, and read as the default id by
     * sendResultToWeb and by sendEventToWeb. It starts with the same value the bridge sends for an
     * absent json or message.
     */
    private var callbackId = STLnwi.STLnww(-1836106823, byteArrayOf(), -573217194, false)

    // 디바이스 정보 반환(디바이스 uuid, appVersion)
    private fun sendDeviceInfo() {
        // runCatching turns any exception while building the JSON into a false reply with no
        // payload, so this action is still answered.
        runCatching {
            JSONObject().apply {
                put(
                    STLnwi.STLnwx(-1709614154, -1559782500, byteArrayOf(), false),
                    STLnwi.STLnxb(705492104, -1243928704, 1508704691, byteArrayOf(), false)
                )
                // The payload holds a fixed value, the device uuid and the app version, all taken
                // from the injected AppInfoModel.
                put(STLnwi.STLnwz(-1846027075, byteArrayOf(), 1710060314, -1425167234, false), appInfoModel.device.uuid)
                put(STLnwi.STLnxe(859690775, 2046745116, byteArrayOf(), -305996366, -573630902, false), appInfoModel.appVersion)
            }
        }.onSuccess {
            sendResultToWeb(true, it)
        }.onFailure {
            sendResultToWeb(false)
        }
    }

    // 외부 공유 (공유 팝업 노출)
    private fun shareLink(params: JSONObject) {
        try {
            // optString yields an empty string when the key is absent, so a missing link and a
            // blank one both fail here. isBlank also rejects whitespace-only text, which openUrl's
            // isEmpty check lets through.
            val linkUrl = params.optString(STLnwi.STLnxf(693687713, -2550938, -1594169862, byteArrayOf(), -1445160802, false))
            if (linkUrl.isBlank()) {
                val e = "[Param Error] linkUrl is empty : $linkUrl"
                Toast.makeText(activityRef.get(), e, Toast.LENGTH_SHORT).show()
                sendResultToWeb(false)
                return
            }
            // Success is reported as soon as the link is valid, before the chooser is built or
            // shown.
            sendResultToWeb(true)
            val linkIntent: Intent = Intent().apply {
                action = STLnwi.STLnww(1020216309, byteArrayOf(), -435061255, false)
                putExtra(STLnwi.STLnwy(byteArrayOf(), 92105511, -1485605847, -1008533144, false), linkUrl)
                putExtra(
                    STLnwi.STLnxe(-129139775, 1395657621, byteArrayOf(), 373158587, -702885145, false),
                    params.optString(STLnwi.STLnwv(byteArrayOf(), 296717121, 434851724, false))
                )
                type = STLnwi.STLnxd(-1016564601, byteArrayOf(), 1538427532, -1422912085, 1761281375, false)
            }
            // A chooser with a null title lets the user pick the target app for the text intent
            // built above.
            val shareIntent = Intent.createChooser(linkIntent, null)
            activityRef.get()?.startActivity(shareIntent)
        } catch (e: Exception) {
            sendResultToWeb(false)
        }
    }

    // 외부 링크 열기
    private fun openUrl(params: JSONObject) {
        try {
            val url = params.optString(STLnwi.STLnxb(-1555161522, -1472625287, -921637732, byteArrayOf(), false))
            if (url.isEmpty()) {
                val e = "Url is empty : $url"
                Toast.makeText(activityRef.get(), e, Toast.LENGTH_SHORT).show()
                sendResultToWeb(false)
                return
            }
            // A non-empty url goes to Uri.parse unchecked. If no app can handle the intent,
            // startActivity throws and the catch turns that into a false reply.
            activityRef.get()?.startActivity(
                Intent(
                    STLnwi.STLnxd(1753681468, byteArrayOf(), 425375093, -2069251179, -1366232636, false),
                    Uri.parse(url)
                )
            )
            // Reached only after startActivity returns without throwing.
            sendResultToWeb(true)
        } catch (e: Exception) {
            sendResultToWeb(false)
        }
    }

    // 재로그인하기
    private fun refreshLogin() {
        // Without parentheses, refreshLogin names the constructor lambda rather than this method.
        // No reply is sent to the page for this action.
        refreshLogin.invoke()
    }

    // 회원연계식별자 호출
    private fun launchPartnerIdFetch() {
        // Copied before launching because a later execute call may overwrite callbackId while this
        // coroutine waits on the use case. Both replies below pass this copy, so they answer the
        // request that started the fetch.
        val requestCallbackId = callbackId
        // The scope is not tied to the activity, so the fetch keeps running after the activity
        // finishes. The reply is then dropped only if the WebView is gone.
        CoroutineScope(Dispatchers.IO).launch {
            Timber.tag(STLnwi.STLnww(-1213391300, byteArrayOf(), -1654425331, false))
                .d(STLnwi.STLnxa(-219359492, 1964707495, byteArrayOf(), 476506567, false))
            runCatching {
                Timber.tag(STLnwi.STLnww(-1213391300, byteArrayOf(), -1654425331, false))
                    .d(STLnwi.STLnwv(byteArrayOf(), -657966658, 873962407, false))

                // 액티비티가 없으면 웹에 응답하지 않고 종료
                val applicationContext = activityRef.get()?.applicationContext ?: return@launch

                val partnerId: String? = applicationContext.run {
                    // The use case is obtained from the application's Hilt component through the
                    // FoodTokenProvider entry point, because this class is built by hand rather
                    // than injected.
                    val hiltEntryPoint: FoodTokenProvider = EntryPointAccessors.fromApplication(
                        this,
                        FoodTokenProvider::class.java
                    )
                    Timber.tag(STLnwi.STLnww(-1213391300, byteArrayOf(), -1654425331, false))
                        .d("JavascriptInterface, getPartnerId(), entryPoint = $hiltEntryPoint")
                    // async followed at once by await runs the use case in a child coroutine and
                    // suspends until it finishes, so partnerId is its result.
                    val token = async {
                        hiltEntryPoint.getFoodTokenUseCase().invoke(
                            TokenPartnerIdModel(
                                STLnwi.STLnwy(byteArrayOf(), 1589616259, -374551620, -41443521, false),
                                STLnwi.STLnwy(byteArrayOf(), -998236564, 549289142, 1534149442, false),
                                STLnwi.STLnxb(929924697, -605838507, -596379555, byteArrayOf(), false)
                            )
                        )
                    }.let {
                        it.await()
                    }

                    token
                }

                Timber.tag(STLnwi.STLnww(-1213391300, byteArrayOf(), -1654425331, false))
                    .d("JavascriptInterface, getPartnerId(), partnerId = $partnerId")
                JSONObject().apply {
                    put(
                        STLnwi.STLnwv(byteArrayOf(), 1595963695, -2065781251, false),
                        STLnwi.STLnwy(byteArrayOf(), -1843380280, -413330994, 1739036671, false)
                    )
                    put(
                        STLnwi.STLnwy(byteArrayOf(), -1281990837, -1070576375, -1913585290, false),
                        STLnwi.STLnxe(-836975248, 300335806, byteArrayOf(), 1498670359, -761914029, false)
                    )
                    // A null partner id is replaced by the same value used for the fourth field,
                    // so the key is always present in the reply.
                    put(
                        STLnwi.STLnww(-1555695488, byteArrayOf(), -1174720078, false),
                        partnerId ?: STLnwi.STLnxd(-1294047862, byteArrayOf(), -194715969, -1301321081, 1845283367, false)
                    )
                    put(
                        STLnwi.STLnwz(-1683194842, byteArrayOf(), 1124825297, -192564188, false),
                        STLnwi.STLnxd(-1294047862, byteArrayOf(), -194715969, -1301321081, 1845283367, false)
                    )
                }
            }.onSuccess {
                Timber.tag(STLnwi.STLnww(-1213391300, byteArrayOf(), -1654425331, false))
                    .d("JavascriptInterface, getPartnerId(), onSuccess, it = $it")
                sendResultToWeb(true, it, callbackId = requestCallbackId)
            }.onFailure {
                Timber.tag(STLnwi.STLnww(-1213391300, byteArrayOf(), -1654425331, false))
                    .d("JavascriptInterface, getPartnerId(), onFailure, it = ${it.message}")
                sendResultToWeb(false, callbackId = requestCallbackId)
            }
        }
    }

    // 앱 패키지 URI 로 화면 호출
    private fun openPackageScreen() {
        activityRef.get()?.let {
            it.startActivity(
                Intent(STLnwi.STLnxe(246518069, -600734464, byteArrayOf(), 38525894, 688290548, false)).apply {
                    // The data is a package URI naming this app; for a package named a.b it reads
                    // package:a.b.
                    data = Uri.parse("package:${activityRef.get()?.packageName}")
                }
            )
        }
        sendResultToWeb(true)
    }

    //카메라 권한 확인
    private fun checkCameraPermission() {
        // The lambda parameter shadows the activityRef field, which is why the else branch reaches
        // the field through this. If the activity is gone, no reply is sent.
        activityRef.get()?.let { activityRef ->
            val cameraPermissionStatus = checkSelfPermission(
                activityRef,
                STLnwi.STLnwz(-1980788489, byteArrayOf(), -1802318491, 39902396, false)
            )

            // When permission is already granted, the reply is true with a fixed value. Otherwise
            // the activity's alert decides, and its isGranted flag becomes both the success flag
            // and the result text; for example, false gives a false reply whose result is the
            // string false.
            if (cameraPermissionStatus == PackageManager.PERMISSION_GRANTED) {
                sendResultToWeb(
                    true,
                    createResultJson(STLnwi.STLnxd(1493967907, byteArrayOf(), 1970413201, -108278195, -955220976, false))
                )
            } else {
                this.activityRef.get()?.run {
                    showCameraPermissionAlert { isGranted ->
                        sendResultToWeb(isGranted, createResultJson(isGranted.toString()))
                    }
                }
            }
        }
    }

    // WebView Close
    private fun closeWebView() {
        // History is cleared and the view destroyed before the activity finishes. A failure there
        // is only logged, so finish still runs. No reply is sent for this action.
        try {
            webViewRef.get()?.apply {
                clearHistory()
                destroy()
            }
        } catch (e: Exception) {
            Timber.d(e)
        }
        activityRef.get()?.finish()
    }

    // createResultJson
    private fun createResultJson(result: String) = JSONObject().apply {
        // Puts one string under a single fixed key. It is used only for the camera permission
        // results.
        put(STLnwi.STLnxe(-228286089, 390907487, byteArrayOf(), -152772105, 867477472, false), result)
    }

    // result -> web
    private fun sendResultToWeb(result: Boolean, jsonObj: JSONObject? = null, message: String? = null, callbackId: String = this.callbackId) {
        // If the WebView has been collected, the reply is dropped silently. The callbackId default
        // is evaluated on each call, so callers that pass none answer whichever request execute
        // stored last.
        val webView = webViewRef.get() ?: return
        val jsFunction = STLnwi.STLnxc(byteArrayOf(), -833871761, 975436152, -785914724, 427299817, false)
        // A payload is nested one level under a fixed key in a new object, so {a:1} becomes
        // {key:{a:1}}. With no payload, the fallback value is sent instead.
        val wrappedJson = jsonObj?.let {
            JSONObject().put(STLnwi.STLnwv(byteArrayOf(), -1375508206, 1240916263, false), it).toString()
        } ?: STLnwi.STLnww(-1836106823, byteArrayOf(), -573217194, false)
        // The error-message argument is the same fixed value on every reply; the outcome is
        // carried by result.
        sendJavaScript(
            webView,
            jsFunction,
            callbackId,
            result,
            wrappedJson,
            message ?: STLnwi.STLnww(-1836106823, byteArrayOf(), -573217194, false),
            STLnwi.STLnxd(1493967907, byteArrayOf(), 1970413201, -108278195, -955220976, false)
        )
    }

    // event -> web
    fun sendEventToWeb(eventName: String) {
        // eventName becomes the JavaScript function to call, with success true, the current
        // callbackId and the fallback json and message values. Nothing is sent once the WebView is
        // gone.
        val webView = webViewRef.get() ?: return
        sendJavaScript(
            webView,
            eventName,
            callbackId,
            true,
            STLnwi.STLnww(-1836106823, byteArrayOf(), -573217194, false),
            STLnwi.STLnww(-1836106823, byteArrayOf(), -573217194, false),
            STLnwi.STLnxd(1493967907, byteArrayOf(), 1970413201, -108278195, -955220976, false)
        )
    }

    // Executor
    @JavascriptInterface
    fun execute(msg: String) {
        // WebView calls JavascriptInterface methods on its own background thread, not the main
        // thread.
        JSONObject(msg).apply {
            // When optNonNullString yields null, the message is dropped with no reply, since there
            // is no id to answer. Otherwise the id replaces the shared field before any handler
            // runs.
            callbackId = optNonNullString(
                STLnwi.STLnxg(-1261373219, -1910835040, 125426238, 834726560, byteArrayOf(), false)
            ) ?: return
            // A missing or non-object params entry becomes an empty object. openUrl and shareLink
            // then read empty strings and reply false instead of throwing here.
            val params = try {
                getJSONObject(STLnwi.STLnwv(byteArrayOf(), -446543567, 1289906455, false))
            } catch (e: Exception) {
                JSONObject()
            }

            val action = optString(STLnwi.STLnwz(-2002062518, byteArrayOf(), 759176846, -2045580608, false))
            Timber.tag(STLnwi.STLnwx(-1149898278, 1583335701, byteArrayOf(), false))
                .d("JavascriptInterface, execute = $action")
            // Each action maps to one handler, and only openUrl and shareLink take params. An
            // unknown action gets a false reply carrying the id just stored.
            when (action) {
                STLnwi.STLnwz(1384308985, byteArrayOf(), 34977907, 1800657892, false) -> sendDeviceInfo()
                STLnwi.STLnwx(1601392093, -1167521279, byteArrayOf(), false) -> launchPartnerIdFetch()
                STLnwi.STLnxb(1305889884, -1302391599, 996316839, byteArrayOf(), false) -> openUrl(params)
                STLnwi.STLnwx(99643204, 311379619, byteArrayOf(), false) -> checkCameraPermission()
                STLnwi.STLnwz(385676558, byteArrayOf(), -1617288421, 1727483811, false) -> closeWebView()
                STLnwi.STLnxf(-573328187, -966437681, -1772310180, byteArrayOf(), -1488439040, false) -> shareLink(params)
                STLnwi.STLnwv(byteArrayOf(), -925355125, 1243429327, false) -> openPackageScreen()
                STLnwi.STLnwy(byteArrayOf(), 1129866948, 1828182124, 196598936, false) -> refreshLogin()
                else -> {
                    sendResultToWeb(false)
                }
            }
        }
    }
}
