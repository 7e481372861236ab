/*
 * A web view subclass that applies JavaScript, storage, zoom and file settings once at
 * construction and gives each instance a random id. It registers fourteen native bridge objects
 * that page script calls by global name, each holding this view. Device-status callback names are
 * stored per status and later fired through an SHPPlugin bound to the same view. Touch handling
 * decides, per gesture, whether the enclosing scrolling parent may take the events, based on
 * scroll-mode flags set by the host.
 */
package com.selrilia.shared_platform.presentation.hybrid.view

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.webkit.WebSettings
import android.webkit.WebView

import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.presentation.hybrid.SHPWebChromeClient
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPlugin
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPluginAddress
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPluginAuth
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPluginCertificate
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPluginCommand
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPluginDevice
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPluginGlobalStorage
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPluginNavigator
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPluginOpenAPI
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPluginPreference
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPluginSecureKey
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPluginSession
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPluginTalk
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPluginTransaction
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPluginUser
import com.selrilia.shared_platform.view.allplus.main.popup.bottomsheet.SHSPEventPopupFragment

import java.util.UUID

import org.json.JSONException
import org.json.JSONObject

class SHPHybridView : WebView {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    var container: SHPHybridFragment? = null
    /**
     * Assigned a random UUID in initialize, so it differs per instance and is set before any
     * bridge is registered.
     */
    lateinit var uniqueId: String
    /**
     * Maps a DeviceStatus name to a script callback name; registering the same status again
     * replaces the earlier callback.
     */
    var deviseStatusCallback: JSONObject = JSONObject()


    // 직접호출 유무
    var direct = false
    var directParam: JSONObject? = null
    var contentsType: String = ""

    /**
     * Set through setScrollInScrollView; enables the nested-scroll logic in onTouchEvent and takes
     * precedence over isInBoxScroll.
     */
    var isScroll = false
    /**
     * Y position of the last ACTION_DOWN, compared with each move to find the drag direction.
     */
    private var oldY = 0f
    var isInBoxScroll = false
    /**
     * Set by the host; when isScroll is on and the finger moves up, this value becomes the
     * disallow-intercept flag.
     */
    var isBottom = false
    private var isScrollInScrollView = false

    var isEventPopupCall = false
    var disabledEventClose = false
    var isDestoryParent = false

    /**
     * 이벤트팝업 수신용 리스너
     */
    lateinit var eventPopupListener: SHSPEventPopupFragment.OnEventPopupListener


    /**
     * Runs after the superclass constructor for every constructor overload, so all three entry
     * points get the same setup.
     */
    init {
        initialize()
    }

    @SuppressLint("SetJavaScriptEnabled", "JavascriptInterface")
    private fun initialize() {
        this.settings.run {
            loadsImagesAutomatically = true
            blockNetworkImage = false
            domStorageEnabled = true
            savePassword = false
            setSupportMultipleWindows(false)
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            textZoom = 100
            setSupportZoom(true)
            setBuiltInZoomControls(true)
            setLoadWithOverviewMode(true)
            useWideViewPort = true
            allowFileAccess = true
            cacheMode = WebSettings.LOAD_DEFAULT


            setAllowFileAccess(true)
            pluginState = WebSettings.PluginState.ON

            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

            // File access stays on for the view, but pages loaded from file URLs may not read
            // other files or other origins.
            allowFileAccessFromFileURLs = false
            allowUniversalAccessFromFileURLs = false
        }

        if (SHSharedPlatform.instance().booleanProperty("logging")) {
            //WebView 디버깅 활성화 ( Chrome에서 inspect로 사용 가능 )
            WebView.setWebContentsDebuggingEnabled(true)
        }


        // The cast requires an Activity context; creating the view with any other context throws
        // ClassCastException.
        webChromeClient = SHPWebChromeClient(context as Activity)

        uniqueId = UUID.randomUUID().toString()

        // Each bridge is a global object in page script, for example SHSPDeviceJSNI reaches
        // SHPPluginDevice.
        addJavascriptInterface(SHPPluginAddress(this), "SHSPAddressJSNI")
        addJavascriptInterface(SHPPluginCertificate(this), "SHSPCertificateJSNI")
        addJavascriptInterface(SHPPluginCommand(this), "SHSPCommandJSNI")
        addJavascriptInterface(SHPPluginDevice(this), "SHSPDeviceJSNI")
        addJavascriptInterface(SHPPluginGlobalStorage(this), "SHSPGlobalStorageJSNI")
        addJavascriptInterface(SHPPluginNavigator(this), "SHSPNavigatorJSNI")
        addJavascriptInterface(SHPPluginOpenAPI(this), "SHSPOpenAPIJSNI")
        addJavascriptInterface(SHPPluginSecureKey(this), "SHSPSecureKeyJSNI")
        addJavascriptInterface(SHPPluginPreference(this), "SHSPPreferenceJSNI")
        addJavascriptInterface(SHPPluginUser(this), "SHSPUserJSNI")
        addJavascriptInterface(SHPPluginTalk(this), "SHSPMobileChatJSNI")
        addJavascriptInterface(SHPPluginAuth(this), "SHSPAuthJSNI")
        addJavascriptInterface(SHPPluginSession(this), "SHSPSessionJSNI")
        addJavascriptInterface(SHPPluginTransaction(this), "SHSPTransactionJSNI")
    }

    fun setWebviewOverScrollMode(mode: Int) {
        overScrollMode = mode
    }

    fun setScrollInScrollView(scroll: Boolean) {
        isScroll = scroll
    }

    @Throws(JSONException::class)
    fun setDeviceStatus(status: SHSPNavigator.DeviceStatus, callback: String) {
        deviseStatusCallback.putOpt(status.name, callback)
    }

    /**
     * Does nothing when no callback is stored for status; otherwise hands the stored name and
     * parameter, with success true, to a new SHPPlugin bound to this view.
     */
    fun executeDeviceStatus(status: SHSPNavigator.DeviceStatus, parameter: JSONObject) {
        if (!deviseStatusCallback.has(status.name)) {
            return
        }
        val callback = deviseStatusCallback.optString(status.name, "")
        val plugin = SHPPlugin(this)
        plugin.callback(true, callback, parameter)
    }

    /**
     * Only adjusts interception before handing every event to WebView's own handling, so page
     * scrolling and taps still work.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (isScroll) {
            if (event.action == MotionEvent.ACTION_DOWN) oldY = event.y
            else if (event.action == MotionEvent.ACTION_MOVE) {
                // Example: with a down at y=300, a move to 340 with scrollY 0 gives false and lets
                // the parent scroll; a move to 260 copies isBottom; a move to 340 with scrollY 50
                // gives true.
                isScrollInScrollView = if (event.y > oldY && scrollY == 0) false
                else if (event.y < oldY) isBottom
                else true
            }
            // WebView is a ViewGroup, so this sets its own flag and forwards it to its parents; on
            // ACTION_DOWN the value left by the previous gesture is sent.
            requestDisallowInterceptTouchEvent(isScrollInScrollView)
        } else if (isInBoxScroll) {
            // Box-scroll mode claims the gesture from the parent on down and move, and releases it
            // on up or cancel.
            when (event.action) {
                MotionEvent.ACTION_DOWN -> parent.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_UP -> parent.requestDisallowInterceptTouchEvent(false)
                MotionEvent.ACTION_MOVE -> parent.requestDisallowInterceptTouchEvent(true)
                MotionEvent.ACTION_CANCEL -> parent.requestDisallowInterceptTouchEvent(false)
            }
        }
        return super.onTouchEvent(event)
    }

    fun onPluginComplete(plugin: SHPPlugin, method: String, script: String) {}
}
