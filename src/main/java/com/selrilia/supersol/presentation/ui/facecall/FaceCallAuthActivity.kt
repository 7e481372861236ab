/*
 * Runs a face-to-face verification page inside a WebView, but only once the required permissions
 * are granted; otherwise it closes. Before loading the page it switches audio to in-call speaker
 * mode and starts a loop that extends the login session. It then configures the WebView and loads
 * a page chosen by server type, using the request key from the launching intent. onEvent and
 * onResponse wrap a function name and JSON params into a JSCallback, which is run in the page as
 * callbackListener(...). onUpdate either starts or stops a repeating vibration, or returns the
 * final result with RESULT_OK and finishes.
 */
package com.selrilia.supersol.presentation.ui.facecall

import android.annotation.SuppressLint
import android.content.Intent
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.AudioManager
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.LayoutInflater
import android.view.WindowManager
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.selrilia.supersol.common.def.ServerType
import com.selrilia.supersol.presentation.base.app.BaseViewModel
import com.selrilia.supersol.presentation.ui.common.dialog.AlertDialogFragment
import com.selrilia.supersol.presentation.web.param.JSCallback
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.json.JSONObject
import timber.log.Timber
import com.selrilia.supersol.presentation.base.permission.ActivityPermissionHelper
import com.selrilia.supersol.presentation.base.permission.FeaturePermission
import unnamed.FaceCallAuthBinding
import unnamed.IdentifiedItem
import unnamed.JsBridge
import unnamed.Listener
import com.selrilia.supersol.presentation.base.permission.FeaturePermissionImpl
import com.selrilia.supersol.presentation.ui.permission.DialogPermissionUiInteraction
import com.selrilia.supersol.presentation.ui.permission.FeaturePermissionMessage
import unnamed.RingResult
import unnamed.ServerSettings
import unnamed.StateHolder
import unnamed.StringDecoder
import unnamed.TextFactory

/**
 * Passes itself to both StateHolder and JsBridge; the Listener overrides below are where page
 * events and state updates come back into the activity.
 */
@AndroidEntryPoint
class FaceCallAuthActivity : Hilt_FaceCallAuthActivity<FaceCallAuthBinding>(), Listener {

    // ── Permission ─────────────────────────────────────────────
    val permissionGate: FeaturePermission = provideRequiredPermission()

    // 미디어 제어
    lateinit var cameraManager: CameraManager

    // 자바스크립트 브릿지 처리
    lateinit var jsBridge: StateHolder

    // 화상 인증 요청 키
    private val reqKey: String? by lazy {
        // Evaluated on first access, which is when the URL is built in onInitView; without the
        // extra the value is null.
        intent.getStringExtra(StringDecoder.decode(-736293266, byteArrayOf(), 1203231492, -1184615848, 1319344360, false))
    }

    /**
     * Used here only by the session timer, which calls resetSession on it.
     */
    internal val viewModel by viewModels<FaceCallAuthViewModel>()

    override fun getBindingInflater(): (LayoutInflater) -> FaceCallAuthBinding =
        FaceCallAuthBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Assigned after super.onCreate. setThisWebView reads it when it registers the JavaScript
        // interface, so it must be set by then or the lateinit access throws.
        jsBridge = StateHolder(this)
    }

    override fun onInitView(savedInstanceState: Bundle?) {
        // The whole setup runs in a coroutine tied to the activity lifecycle. initCall runs before
        // the WebView is configured, so audio mode and the session timer are in place before the
        // page loads.
        lifecycleScope.launch {
            // 필요한 권한이 허용된 경우에만 화상 인증 페이지를 띄운다
            if (permissionGate.grant()) {
                initCall()
                // WebView 세팅
                setThisWebView(binding.webView)
                // Only the host differs between production and other servers. The query carries
                // reqKey without URL encoding and a fixed app_code.
                binding.webView.loadUrl(
                    if (ServerSettings.serverType == ServerType.PROD) {
                        "https://noface.example:9300/super/webCam_new.do?reqKey=$reqKey&app_code=04"
                    } else {
                        "https://devnoface.example:9300/super/webCam_new.do?reqKey=$reqKey&app_code=04"
                    }
                )
            } else {
                // No result is set on denial, so the caller receives the default canceled result.
                finish()
            }
        }
    }

    /**
     * No view model state or events are observed; completion arrives through onUpdate instead.
     */
    override fun onCollectUiState() {
    }

    override fun onCollectUiEvent() {
    }

    override fun onResume() {
        super.onResume()
        // Paired with onPause, so the screen is held on only while the call screen is in the
        // foreground.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    private fun initCall() {
        // The timer only ticks while the activity is resumed, so starting it here before the page
        // loads is enough.
        startExtendLoginSessionTimer()

        // 통화 모드로 변경
        val audioManager = this.getSystemService(AudioManager::class.java)
        // In-call mode with speakerphone on routes the call audio through the loudspeaker rather
        // than the earpiece.
        audioManager.mode = AudioManager.MODE_IN_CALL
        audioManager.isSpeakerphoneOn = true

        // 마이크 음소거 해제
        audioManager.isMicrophoneMute = false

        // 전면 가능 카메라, Id값 얻어 오기
        this.cameraManager =
            this.getSystemService(StringDecoder.decode(byteArrayOf(), 2108737649, 1670172733, 1107213631, false)) as CameraManager
        this.getFrontFacingCameraId(this.cameraManager)
    }

    @SuppressLint("JavascriptInterface")
    private fun setThisWebView(webView: WebView) {
        webView.webChromeClient = object : WebChromeClient() {
            // 자바스크립트단에서 alert 다이얼로그가 열릴 때
            override fun onJsAlert(
                view: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                // Returning true tells the WebView the app shows the dialog itself. The JsResult
                // is released when the dialog reports a result, which unblocks the page's alert().
                AlertDialogFragment.show(
                    manager = supportFragmentManager,
                    message = TextFactory.from(message),
                    positiveLabel = TextFactory.from(StringDecoder.decode(-1497709091, -17937068, -1140298355, 251602517, byteArrayOf(), false)),
                    onResult = { result.cancel() }
                )
                return true
            }

            // 자바스크립트단에서 confirm 다이얼로그가 열릴 때
            override fun onJsConfirm(
                view: WebView,
                url: String,
                message: String,
                result: JsResult
            ): Boolean {
                // Handled like alert, without a custom positive label; returning true suppresses
                // the WebView's built-in dialog.
                AlertDialogFragment.show(
                    manager = supportFragmentManager,
                    message = TextFactory.from(message),
                    onResult = { result.cancel() }
                )
                return true
            }

            // 웹뷰 권한 요청 오버라이드
            override fun onPermissionRequest(request: PermissionRequest) {
                Timber.d("onPermissionRequest " + request.resources.joinToString())
                request.grant(arrayOf())
            }
        }

        // WebViewClient 세팅
        webView.webViewClient = object : WebViewClient() {
        }

        // JavascriptInterface 추가 (네이티브 <- 자바스크립트)
        webView.addJavascriptInterface(JsBridge(this, this.jsBridge), StringDecoder.decode(-1718576692, 1127605491, byteArrayOf(), -1671556996, false))

        // A color value of 0 is fully transparent, so the layout behind the WebView shows through
        // while the page paints.
        webView.setBackgroundColor(0)

        val webSettings = webView.settings
        // Javascript 사용여부
        webSettings.javaScriptEnabled = true

        // sessionStorage, localStorage 지원 유무
        webSettings.domStorageEnabled = true

        // file:// 체계로 접근 여부
        webSettings.allowFileAccess = false

        // javascript로 윈도우 열기 처리 허용여부
        webSettings.javaScriptCanOpenWindowsAutomatically = true

        // 혼합 콘텐츠 차단
        webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW

        // 원격 디버깅은 운영 서버가 아닐 때만 허용
        WebView.setWebContentsDebuggingEnabled(ServerSettings.serverType != ServerType.PROD)

        // 웹 SQL 데이터베이스 사용
        webSettings.databaseEnabled = true

        // 플러그인 처리여부
        webSettings.pluginState = WebSettings.PluginState.ON

        // 캐시 사용 안 함
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE

        // UserAgent 추가특성
        webSettings.userAgentString = webSettings.userAgentString + " ANDROID/" + packageName

        // 전체적인 줌 텍스트 (% 디폴트 100)
        webSettings.textZoom = 100

        // 웹 브라우저의 +, - 버튼 활성 여부
        webSettings.builtInZoomControls = false

        // 웹 ZoomIn Mode, 웹 ViewPort Mode
        webSettings.loadWithOverviewMode = true
        // Together with loadWithOverviewMode, this honours the page's viewport tag and fits wide
        // pages to the screen width.
        webSettings.useWideViewPort = true

        // AutoFill - Save Info
        webSettings.saveFormData = false
        webSettings.savePassword = false
        // Clears form data the WebView already stored, since saving is also switched off above.
        webView.clearFormData()
    }

    @Suppress("SameParameterValue")
    private fun startExtendLoginSessionTimer(intervalMillis: Long = 120_000L) {
        // repeatOnLifecycle cancels the loop on pause and restarts it on resume, so the delay
        // starts again from zero. With the default 120000 ms, resetSession fires every two minutes
        // of continuous foreground time. A stay shorter than two minutes never triggers it.
        lifecycleScope.launch {
            // 화면이 RESUMED 상태인 동안 주기적으로 로그인 세션을 연장한다
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (true) {
                    delay(intervalMillis)
                    viewModel.resetSession()
                }
            }
        }
    }

    // JavaScript Webview -> Android Native
    override fun onEvent(funcName: String, params: JSONObject) {
        // Both this and onResponse serialize params with JSONObject.toString and differ only in
        // the boolean passed second to JSCallback.
        callbackJavaScript(JSCallback(funcName, true, params.toString()))
    }

    // JavaScript Webview -> Android Native 전달, 값 콜백
    // 전송할 JSCallback data model 셋업 후 전달
    override fun onResponse(funcName: String, params: JSONObject) {
        callbackJavaScript(JSCallback(funcName, false, params.toString()))
    }

    // Android Native -> JavaScript WebView 전달
    private fun callbackJavaScript(result: JSCallback) {
        // encodeDefaults = false leaves out properties that still hold their default values,
        // keeping the payload small. A new Json instance is built on every call.
        val format = Json {
            encodeDefaults = false
        }
        val resultString = format.encodeToString(result)
        Timber.d("callbackJavaScript resultString: $resultString")
        lifecycleScope.launch {
            // The encoded JSON object is inserted as a JavaScript object literal argument.
            // Launching on lifecycleScope keeps the call on the main thread and drops it once the
            // activity is destroyed.
            binding.webView.evaluateJavascript("callbackListener($resultString)") {
                Timber.d("callbackListener: $resultString")
            }
        }
    }

    override fun onUpdate(event: IdentifiedItem) {
        // Update types other than RingEffect and Complete are ignored.
        if (event is RingResult.RingEffect) {
            // 진동 설정
            setRingEffect(event)
        } else if (event is RingResult.Complete) {
            sendResultAndFinish(event)
        }
    }

    companion object {
        /**
         * Exposed as static fields for Java callers. keyTagThree is decoded with the same
         * arguments as the result extra key in sendResultAndFinish.
         */
        @JvmField
        val keyTagOne = StringDecoder.decode(-357959908, 825033329, byteArrayOf(), -814259411, false)

        @JvmField
        val keyTagTwo = StringDecoder.decode(-1133382890, byteArrayOf(), 1367879633, -113709435, false)

        @JvmField
        val keyTagThree = StringDecoder.decode(-296034356, -1203599202, -858138687, byteArrayOf(), false)
    }

    /**
     * Returns the first camera whose LENS_FACING is front. It returns null when there is no front
     * camera or when CameraAccessException is thrown while querying.
     */
    private fun getFrontFacingCameraId(cameraManager: CameraManager): String? {
        try {
            // 1. 가용한 카메라 목록 리스트 획득
            // 2. 카메라 목록 리스트중, 전면 카메라 Id 값을 얻는다
            for (i in cameraManager.cameraIdList.indices) {
                val id = cameraManager.cameraIdList[i]

                // 3. Camera 각각의 특성에서 렌즈 방향을 가져온다
                val facing = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.LENS_FACING)
                if (facing == CameraCharacteristics.LENS_FACING_FRONT) {
                    Timber.d("getFrontFacingCameraId() cameraId : $i")

                    // 4. 전면 카메라의 ID 값을 반환한다
                    return id
                }
            }
        } catch (e: CameraAccessException) {
            Timber.e(e, StringDecoder.decode(byteArrayOf(), -886780703, -1191706989, false))
        }
        return null
    }

    /**
     * Called from the permissionGate initializer, so it runs while the activity is being
     * constructed. The message lambdas read resources only when a message is actually needed.
     */
    private fun provideRequiredPermission(): FeaturePermissionImpl =
        FeaturePermissionImpl(
            helper = ActivityPermissionHelper(this),
            permissions = arrayOf(
                StringDecoder.decode(-295894223, byteArrayOf(), 524591288, false),
                StringDecoder.decode(67371320, byteArrayOf(), -1550458422, false)
            ),
            rationaleMessage = { FeaturePermissionMessage.getRationaleMessage(resources, it) },
            settingMessage = { FeaturePermissionMessage.getSettingMessage(resources, it) },
            uiInteraction = DialogPermissionUiInteraction(supportFragmentManager),
        )

    private fun setRingEffect(ringEffect: RingResult.RingEffect) {
        val vibrator = getSystemService(Vibrator::class.java)
        if (ringEffect.play) {
            // The pattern waits 0 ms, vibrates for 1000 ms, then pauses for 5000 ms. Repeat index
            // 0 loops this 6-second cycle until cancel() is called.
            val pattern = longArrayOf(0, 1_000, 5000)
            // VibrationEffect exists from API 26; older devices use the pattern overload with the
            // same repeat index.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val effect = VibrationEffect.createWaveform(pattern, 0)
                vibrator.vibrate(effect)
            } else {
                vibrator.vibrate(pattern, 0)
            }
        } else {
            vibrator.cancel()
        }
    }

    private fun sendResultAndFinish(complete: RingResult.Complete) {
        // The caller reads the result under the same key as keyTagThree.
        val result = Intent().putExtra(
            StringDecoder.decode(-296034356, -1203599202, -858138687, byteArrayOf(), false), complete.result
        )
        // finish() follows setResult, so the result is already attached when the caller is
        // resumed.
        setResult(android.app.Activity.RESULT_OK, result)
        finish()
    }

    /**
     * No base view models are registered for this screen.
     */
    override fun getBaseViewModels(): Array<BaseViewModel> = arrayOf()

}
