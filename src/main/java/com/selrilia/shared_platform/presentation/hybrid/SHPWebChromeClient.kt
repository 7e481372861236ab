/*
 * Handles the browser-chrome events of a hybrid WebView host: JavaScript alert, confirm and
 * prompt, geolocation and camera permission requests, popup windows, fullscreen custom views and
 * the file chooser. Dialogs tie the page's pending JsResult or callback to the button the user
 * taps in SHSPActionAlert. A popup opens in a full-size Dialog with a new SHSPWebView, whose own
 * chrome client sends file chooser and permission requests back to this instance. Fullscreen state
 * lives in mCustomView, mCustomViewCallback and mFullscreenContainer: onShowCustomView fills them
 * and onHideCustomView clears them, so each show must be paired with a hide.
 */
package com.selrilia.shared_platform.presentation.hybrid

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Message
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.GeolocationPermissions
import android.webkit.JsPromptResult
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.core.content.ContextCompat

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.core.SHSPWebView
import com.selrilia.shared_platform.core.SHSPWebViewActivity
import com.selrilia.shared_platform.core.action.SHSPActionAlert
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.permission.Permission
import com.selrilia.shared_platform.core.permission.PermissionListener
import com.selrilia.shared_platform.utils.SHSPCommonUtil

class SHPWebChromeClient() : WebChromeClient() {
    /**
     * The view WebView handed over for fullscreen; non-null means fullscreen is up, which is how a
     * second show is refused and a stray hide is ignored.
     */
    private var mCustomView:View?=null
    /**
     * Kept so onHideCustomView can tell WebView the custom view is gone.
     */
    private var mCustomViewCallback:WebChromeClient.CustomViewCallback?=null
    /**
     * Black holder layered on the decor view while fullscreen; removed and nulled on hide.
     */
    private var mFullscreenContainer:FrameLayout?=null
    private var mOriginalOrientation:Int = 0

    /**
     * One shared params object makes both the custom view and its holder fill their parent.
     */
    private val  COVER_SCREEN_PARAMS = FrameLayout.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.MATCH_PARENT
    )

    /**
     * Null unless the Activity constructor was used; geolocation, fullscreen, file chooser and
     * camera permission all depend on it.
     */
    internal var mActivity: Activity? = null

    constructor(activity: Activity) : this() {
        this.mActivity = activity
    }

    /**
     * Returning true tells WebView the alert is handled here; the page stays blocked until the
     * single OK button calls confirm().
     */
    override fun onJsAlert(view: WebView, url: String?, message: String?, result: JsResult): Boolean {
        SHSPActionAlert()
            .show(view.context,
                null,
                message,
                null,
                null,
                view.context.getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
                DialogInterface.OnClickListener { dialog, which -> result.confirm()},
                false)

        return true
    }

    /**
     * Cancel maps to result.cancel(), so JavaScript confirm() gets false; OK maps to confirm(), so
     * it gets true.
     */
    override fun onJsConfirm(view: WebView, url: String?, message: String?, result: JsResult): Boolean {
        SHSPActionAlert()
            .show(view.context,
                null,
                message,
                view.context.getString(SHSPCommonUtil.getStringID("shsp_alert_cancel")),
                DialogInterface.OnClickListener { dialog, which -> result.cancel() },
                view.context.getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
                DialogInterface.OnClickListener { dialog, which -> result.confirm()},
                false)

        return true
    }

    /**
     * Every prompt is cancelled at once with no dialog, and returning true keeps WebView from
     * showing its own.
     */
    override fun onJsPrompt(view: WebView?, url: String?, message: String?, defaultValue: String?, result: JsPromptResult): Boolean {
        result.cancel()
        return true
    }

    override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback) {
        val activity = mActivity
        // With no live activity, the origin is denied without asking; the third argument false
        // means the answer is not retained, so the page is asked again next time.
        if (activity == null || activity.isFinishing) {
            callback.invoke(origin, false, false)
            return
        }
        SHSPActionAlert()
            .show(activity,
                null,
                "$origin 에서 위치 정보 사용을 요청합니다. 허용하시겠습니까?",
                activity.getString(SHSPCommonUtil.getStringID("shsp_alert_cancel")),
                DialogInterface.OnClickListener { dialog, which -> callback.invoke(origin, false, false) },
                activity.getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
                DialogInterface.OnClickListener { dialog, which -> callback.invoke(origin, true, false) },
                false)
    }

    override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
        SHSPLog.d("DKLog","[] onCreateWindow: >>>>>>>>>>>>>>>>>> "+view.url)

        // Light, title-less dialog whose window is stretched to MATCH_PARENT both ways, so the
        // popup page covers the screen.
        val dialog = Dialog(view.context, android.R.style.Theme_Light_NoTitleBar)
        dialog.setContentView(R.layout.shsp_dialog_webview)
        val webView = dialog.findViewById<SHSPWebView>(R.id.shsp_webview)
        val params = dialog.window?.attributes
        params?.width =WindowManager.LayoutParams.MATCH_PARENT
        params?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog.window?.attributes = params as WindowManager.LayoutParams

        dialog.setOnKeyListener(DialogInterface.OnKeyListener { di, i, keyEvent -> // 키 이벤트 리스너
            if (i == KeyEvent.KEYCODE_BACK) { // 뒤로가기 버튼 클릭시
                di.dismiss() // 다이얼로그 종료
                return@OnKeyListener true
            }
            false
        })

        dialog.findViewById<View>(R.id.shsp_btn_close).setOnClickListener {
            dialog.dismiss()
        }

        dialog.setCanceledOnTouchOutside(false)
        // The back key, the close button and onCloseWindow all dismiss the dialog, so this
        // listener destroys the popup WebView on every path.
        dialog.setOnDismissListener {
            webView.destroy()
        }

        // The popup page's window.close() dismisses the dialog, and its file chooser and
        // permission requests reuse this outer instance and its mActivity.
        webView.webChromeClient = object: WebChromeClient(){

            override fun onCloseWindow(window: WebView) {
                dialog.dismiss()
                webView.destroy()
                window.destroy()
            }

            override fun onShowFileChooser(
                webView: WebView?,
                filePathCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams?
            ): Boolean {

                return onShowFileChooserProcess(webView, filePathCallback, fileChooserParams)
            }

            override fun onPermissionRequest(request: PermissionRequest?) {
                SHSPLog.d("SHSPWebViewActivity","onPermissionRequest : "+request?.resources)
                permissionRequest(request)
            }
        }

        webView.webViewClient = SHPCommonWebViewClient()
        dialog.show()

        (resultMsg.obj as WebView.WebViewTransport).webView = webView
        resultMsg.sendToTarget()
        return true
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {

        // A second show while one is visible is refused by telling the new callback it is already
        // hidden.
        if (mCustomView != null) {
            callback!!.onCustomViewHidden()
            return
        }
        mActivity?.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        mActivity?.let {
            mOriginalOrientation = it.requestedOrientation
        };

        // The decor view is cast to FrameLayout so the holder can sit on top of all other content.
        val decor: FrameLayout = mActivity?.window?.decorView as FrameLayout

        mFullscreenContainer = FullscreenHolder(mActivity!!)
        mFullscreenContainer!!.addView(view, COVER_SCREEN_PARAMS)
        decor.addView(mFullscreenContainer, COVER_SCREEN_PARAMS)
        mCustomView = view
        setFullscreen(true)
        mCustomViewCallback = callback
        super.onShowCustomView(view, callback)
    }

    override fun onHideCustomView() {
        if (mCustomView == null) {
            return
        }

        // Reverses onShowCustomView: the fullscreen flag is cleared, the holder is removed, state
        // is nulled, WebView is told, and portrait orientation is forced.
        setFullscreen(false)
        val decor: FrameLayout = mActivity?.window?.decorView as FrameLayout
        decor.removeView(mFullscreenContainer)
        mFullscreenContainer = null
        mCustomView = null
        mCustomViewCallback?.onCustomViewHidden()
        mActivity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }

    /**
     * Edits the window attributes and writes them back in the last line, which applies the change.
     * For example, flags 0x0 OR FLAG_FULLSCREEN (0x400) gives 0x400, and AND with its inverse
     * clears that bit again.
     */
    private fun setFullscreen(enabled: Boolean) {
        val win = mActivity?.window
        val winParams = win?.attributes

        if (enabled) {
            if (winParams != null) {
                winParams.flags = winParams.flags or WindowManager.LayoutParams.FLAG_FULLSCREEN
            }
        } else {
            if (winParams != null) {
                winParams.flags = winParams.flags and WindowManager.LayoutParams.FLAG_FULLSCREEN.inv()
            }
            mCustomView?.setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE)
        }
        win?.attributes = winParams
    }

    /**
     * The black background hides the page behind, and returning true from onTouchEvent consumes
     * touches that reach the holder.
     */
    private class FullscreenHolder(ctx: Context) : FrameLayout(ctx) {
        init {
            this.setBackgroundColor(ContextCompat.getColor(ctx, android.R.color.black))
        }

        override fun onTouchEvent(evt: MotionEvent): Boolean {
            return true
        }
    }

    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ): Boolean {
        return onShowFileChooserProcess(webView, filePathCallback, fileChooserParams)
    }

    internal fun onShowFileChooserProcess(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: FileChooserParams?
    ):Boolean {
        (mActivity as? SHSPWebViewActivity)?.run {
            this.filePathCallback = filePathCallback

            val acceptType:String? = fileChooserParams?.acceptTypes?.asList()?.joinToString("|")
            SHSPLog.d("SHSPWebViewActivity","onShowFileChooser $acceptType")
            this.openImageChooser()
            return true
        }
        return false
    }

    /**
     * Whatever resources the page asks for, only the CAMERA permission is checked, and on grant
     * every requested resource is granted.
     */
    internal fun permissionRequest(request: PermissionRequest?) {

        // Posted to the UI thread, where the permission dialog can be shown.
        mActivity?.runOnUiThread {
            Permission(mActivity)
                .setPermissions(Manifest.permission.CAMERA)
                .setNeedAppExit(true)
                .setPermissionListener(object : PermissionListener{
                    override fun onPermissionGranted() {
                        if (request != null) {
                            request.grant(request.resources)
                        }
                    }
                    override fun onPermissionDenied(deniedPermissions: ArrayList<String>) {
                        // On denial a CAMERA permission settings notice is shown; its buttons do
                        // nothing further, and any exception is only logged.
                        try {
                            Permission(mActivity).permissionSettingInfo(Manifest.permission.CAMERA,
                                object : Permission.SHSPPermissionAlertListener{
                                    override fun onCancel() {

                                    }

                                    override fun onConfirm() {

                                    }
                                })
                        } catch (e: java.lang.Exception) {
                            SHSPLog.trace(e)
                        }
                    }
                }).check()
        }
    }
}
