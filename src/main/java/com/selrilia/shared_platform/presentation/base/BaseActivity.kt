/*
 * Provides the abstract data-binding activity that every screen extends. onCreate fixes
 * orientation, theme, status bar color and capture policy, inflates the subclass layout, then
 * wraps it in a shared frame that also holds a launch event view and a bottom-sheet dim overlay.
 * Once the frame is built, subclasses get initView and then setCollector, and the loading
 * indicator is created with optional text from the intent's JSON parameter. Closing goes through
 * checkFinishAndGoMain, which refreshes platform status and opens MAIN when this is the last
 * non-intro screen. Results from launched screens reach the overridable result hook through
 * activityResultNaviOpenLauncher.
 */
package com.selrilia.shared_platform.presentation.base

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.widget.FrameLayout
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.components.SHSPIndicator
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.action.SHSPActionAlert
import com.selrilia.shared_platform.core.component.SHSPDownloadManager
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer
import com.selrilia.shared_platform.core.permission.Permission
import com.selrilia.shared_platform.core.permission.PermissionListener
import com.selrilia.shared_platform.databinding.ShpLayoutBaseActivityBinding
import com.selrilia.shared_platform.utils.SHSPCommonUtil
import com.selrilia.shared_platform.utils.SHSPDisplayUtil
import com.selrilia.shared_platform.view.allplus.SHSPLaunchEventView
import com.selrilia.shared_platform.view.allplus.main.util.SHSPAnimationUtil
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil

import java.io.File
import java.io.IOException
import java.util.ArrayList

import kotlin.system.exitProcess

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * BaseActivity
 * - 모든 Activity에서 상속 받아야 하는 부모 Activity
 */
abstract class BaseActivity<T : ViewDataBinding> : AppCompatActivity() {
    /**
     * Binding of the subclass layout, set in onCreate before initializeBaseView moves its root
     * into the base frame, so subclasses should use it from initView onward.
     */
    lateinit var viewDataBinding: T
    /**
     * Binding of the shared frame, assigned in initializeBaseView.
     */
    private lateinit var baseViewDataBinding: ShpLayoutBaseActivityBinding
    /**
     * Dim overlay taken from the base frame; it stays null until initializeBaseView runs, so
     * setBottomSheetDimView does nothing before then.
     */
    private var bottomsheetDim: FrameLayout? = null

    // 해당 Activity의 Layout 지정
    // LayoutRes: @layout
    abstract val layoutResourceId: Int

    /**
     * Full-size view placed in the frame's launch event container by initializeBaseView.
     */
    protected lateinit var _launchEventView: SHSPLaunchEventView
    /**
     * Created at the end of onCreate; until then it is null and the loading helpers do nothing.
     */
    var indicator: SHSPIndicator? = null
    /**
     * Text for the indicator, read from the INIT_START key of the intent's JSON parameter; when
     * null the indicator is built with its default constructor.
     */
    protected var _indicatorText: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Orientation is requested before super.onCreate; setOrientation skips the request on API
        // 26.
        setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

        super.onCreate(savedInstanceState)
        // 테마 지정
        setTheme(R.style.SHPApplicationTheme)
        // 사용자 정의 상태바 색상 적용

        SHSPDisplayUtil.setStatusBarColor(
            window,
            SHSharedPlatform.instance().stringProperty("statusBarColor")
        )

        // 캡처가 허용되지 않으면 화면 보안 플래그를 설정한다.
        if (!SHSharedPlatform.instance().booleanProperty("captureEnabled")) {
            // FLAG_SECURE blocks screenshots and screen recording of this window whenever the
            // captureEnabled property is false.
            window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }


        // DataBinding 사용을 위해 LayoutResource를 setContentView()로 지정
        viewDataBinding = DataBindingUtil.setContentView(this, layoutResourceId)

        // LiveData -> XML 데이터 바인딩 위해 생명주기 소유주 지정
        viewDataBinding.setLifecycleOwner(this)

        SHSPLog.d("devuser", "onCreate : " + javaClass.simpleName + " , environment : " + SHSharedPlatform.instance().stringProperty("environment") + " , responder : " + SHSharedPlatform.instance().responder)

        // An empty environment property together with a null responder sends the app into a full
        // reset: platform data is cleared and the launch activity is restarted in a fresh task.
        if (TextUtils.isEmpty(SHSharedPlatform.instance().stringProperty("environment")) && SHSharedPlatform.instance().responder == null){
            // The finally block runs whether the restart succeeded or threw, so the process always
            // exits here and nothing below runs in this case.
            try {
                    // 초기화 후 앱 재시작, 이후 프로세스 종료
                    try {
                        SHSharedPlatform.instance().resetAllClear()
                        val intent = packageManager.getLaunchIntentForPackage(packageName)
                        // makeRestartActivityTask clears the current task and starts the launcher
                        // component as its root; a null launch intent throws here and falls
                        // through to finishAffinity.
                        startActivity(Intent.makeRestartActivityTask(intent!!.component))
                    } catch (e: Exception) {
                        e.printStackTrace()
                        // 강제 종료
                        finishAffinity()
                    }

            } finally {
                exitProcess(0)
            }
        }

        /**
         * 기본 프레임안에 초기화처리
         */
        initializeBaseView()

        // initView(savedInstanceState) 호출
        initView(savedInstanceState)

        // setCollector() 호출
        setCollector()

        // The common lifecycle observer is attached only after initView and setCollector have run.
        lifecycle.addObserver(CommonLifecycleObserver(this))

        val intent = this.intent
        // The parameter extra is a JSON string; malformed JSON or a missing INIT_START key leaves
        // _indicatorText unchanged, and the exception is only logged.
        if (intent != null && intent.hasExtra("parameter")) {
            try {
                val parameter = JSONObject(getIntent().getStringExtra("parameter"))
                if (parameter.has("INIT_START")) {
                    _indicatorText = parameter.getString("INIT_START")
                }
            } catch (e: Exception) {
                SHSPLog.trace(e)
            }

        }

        // Example: a parameter of {"INIT_START":"Loading"} gives an indicator showing that text;
        // without the key the default indicator is used.
        if (_indicatorText != null)
            indicator = SHSPIndicator(this, _indicatorText!!)
        else
            indicator = SHSPIndicator(this)
        // 브릿지 토스트 표시 여부 확인
        SHSPMainUtil.instance().checkBridgeToast(this, -2.7f)
    }

    /**
     * Only repeats the bridge toast check when an existing instance receives a new intent; the new
     * intent's parameter is not parsed here.
     */
    open override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // 브릿지 토스트 표시 여부 확인
        SHSPMainUtil.instance().checkBridgeToast(this, -2.7f)
    }

    /**
     * Calls setContentView a second time with the shared frame, which replaces the subclass layout
     * as window content, then re-parents the subclass root into shspBaseContentLayout. It must run
     * after viewDataBinding is set, because it reads that root.
     */
    protected open fun initializeBaseView() {
        baseViewDataBinding =
            DataBindingUtil.setContentView(this, R.layout.shp_layout_base_activity)
        _launchEventView = SHSPLaunchEventView(this)

        baseViewDataBinding?.let { view ->
            // shspBaseContentLayout에 본문 내용 부분 추가
            view.shspBaseContentLayout.addView(viewDataBinding.root.rootView)
            // shspLaunchEvent에 실행 이벤트 뷰 추가
            view.shspLaunchEvent.addView(_launchEventView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))

            bottomsheetDim = view.shpBottomsheetDim
        }
    }

    /**
     * Any exception from setting requestedOrientation is swallowed, so an orientation failure
     * never stops onCreate.
     */
    open protected fun setOrientation(orientation: Int) {
        try {
            /**
             * 8.0(API 26)에서는 화면 방향을 지정하지 않는다.
             */
            if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) return
            requestedOrientation = orientation

        } catch (e: Exception) {
        }
    }

    /**
     * Called from onCreate after the base frame is built, so the views in viewDataBinding are
     * already inside the frame.
     */
    abstract fun initView(savedInstanceState: Bundle?)

    /**
     * Called right after initView in onCreate.
     */
    abstract fun setCollector()

    /**
     * Receives results from screens launched through activityResultNaviOpenLauncher; parameter is
     * null when a close result carried no data or data that is not valid JSON.
     */
    protected open fun result(parameter: JSONObject?) {}

    /**
     * Activity 종료 및 메인 복귀
     * - Intro 화면 제외하고 카운트해서 Activity가 1개 이하이면 Main 복귀 수행.
     */
    open fun checkFinishAndGoMain(): Boolean {

        // 메인 복귀 대상이 아니면 메인으로 이동하지 않는다.
        if (SHSharedPlatform.instance().isBackMain == false) return false

        // Example: with activities [SHSPIntroActivity, DetailActivity] the count is 1, so this
        // branch runs; with two non-intro activities it returns false and the caller finishes.
        // Returning true means finishing happens later, in the refresh callbacks.
        if (shspActivityCount <= 1) {
            // movePid is set to MAIN before the status refresh starts.
            SHSharedPlatform.instance().movePid = "MAIN"
            SHSharedPlatform.instance().refreshStatus(this, object : SHSharedPlatform.UpdateResultListener {
                override fun onSharedPlatformUpdateFailed(sessionContainer: SHSharedPlatform, exception: Exception) {
                    // On failure the indicator is hidden, and the screen finishes only after the
                    // user presses OK on the error alert.
                    hideLoading()
                    runOnUiThread {
                        // 예외를 통해서 에러 메시지 생성
                        val message = SHSPAPISessionContainer.errorMessage(this@BaseActivity, exception)

                        // 확인 버튼 클릭 listener 생성
                        val onClickListener = DialogInterface.OnClickListener { dialog, which ->
                            // 업데이트 실패 시 finish()를 통해 액티비티 종료
                            finish()
                        }

                        // 에러 메시지와 확인 버튼 클릭 listener를 통해 확인 버튼이 있는 알럿 띄우기
                        showAlertDialog(message, onClickListener)
                    }
                }

                override fun onSharedPlatformUpdateFinished(sessionContainer: SHSharedPlatform) {
                    runOnUiThread {
                        // Opens MAIN with an empty parameter, then finishes this screen.
                        SHSPNavigator.instance().open(this@BaseActivity, "MAIN", SHSPNavigator.Style.DEFAULT,
                            JSONObject()
                        )
                        finish()
                    }
                }
            }, true)

            return true
        } else return false
    }

    /**
     * Activity Count
     * - Intro 화면 제외하고 카운트 수행.
     */
    private val shspActivityCount: Int
        get() {
            // Counts entries of the platform activity list by name, skipping any entry whose
            // string contains SHSPIntroActivity; an empty list gives 0.
            var count = 0
            for (activity in SHSharedPlatform.instance().shspActivities) {
                if (!activity.contains("SHSPIntroActivity")) {
                    count++
                }
            }
            return count
        }

    /**
     * Custom Activity close() 수행
     */
    open fun close() {
        // Finishes directly only when the go-main path did not take over.
        if (!checkFinishAndGoMain()) finish()
    }

    /**
     * Custom Activity close(JSONObject) 수행
     */
    open fun close(parameter: JSONObject?): Boolean {
        // The parameter is carried as its JSON string under the parameter key, which the caller's
        // launcher parses back.
        val intent = Intent()
        if (parameter != null) intent.putExtra("parameter", parameter.toString())
        // The close result is set before the go-main check, so it is attached whichever way this
        // screen ends.
        setResult(SHSPNavigator.RESULT_SHSP_CLOSE, intent)
        if (!checkFinishAndGoMain()) finish()
        // Returns false on every path.
        return false
    }

    /**
     * Fades the dim overlay in or out with an accelerating curve; the work is posted to the UI
     * thread, so callers on any thread can use it.
     */
    open fun setBottomSheetDimView(isShow: Boolean, duration: Long) {
        bottomsheetDim?.let {
            runOnUiThread {
                if (isShow) SHSPAnimationUtil.instance()
                    .fadeIn(it, duration, AccelerateInterpolator(), null)
                else
                    SHSPAnimationUtil.instance()
                        .fadeOut(it, duration, AccelerateInterpolator(), null)
            }
        }
    }

    /**
     * showLoading
     */
    fun showLoading(isMigration: Boolean) {
        indicator?.showIndicator()
    }

    /**
     * hideLoading
     */
    fun hideLoading() {
        indicator?.hideIndicator()
    }

    /**
     * dismissLoading
     */
    fun dismissLoading() {
        indicator?.dismissIndicator()
    }

    /**
     * showAlertDialog
     */
    fun showAlertDialog(message: String, listener: DialogInterface.OnClickListener) {
        // Skips the alert while the activity is finishing, so no dialog is attached to a closing
        // window.
        if (isFinishing) return
        // The OK label comes from the shsp_alert_ok string, resolved by name through
        // SHSPCommonUtil.
        SHSPActionAlert().show(
            this, null, message, null, null,
            getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
            listener, false
        )
    }

    // 가로 길이 반환
    val width: Int
        get() {
            val width: Int

            // API 30 and above read the current window bounds; older versions read the default
            // display's metrics. Both give pixels.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val windowMetrics = windowManager.currentWindowMetrics
                width = windowMetrics.bounds.width()
            } else {
                val displayMetrics = DisplayMetrics()
                windowManager.defaultDisplay.getMetrics(displayMetrics)
                width = displayMetrics.widthPixels
            }

            return width
        }


    /**
     * Registered in a property initializer, which runs while the activity is constructed, before
     * it starts, as registerForActivityResult requires. Result codes other than the two below are
     * ignored.
     */
    var activityResultNaviOpenLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                // 취소 시 취소 결과 전달
                RESULT_CANCELED -> {
                    // A cancel reaches result as {"result":"cancel"} only below API 33; on API 33
                    // and above a cancel triggers no callback.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                        val resultParameter = JSONObject()
                        try {
                            resultParameter.put("result", "cancel")
                        } catch (e: java.lang.Exception) {

                        }

                        result(resultParameter)
                    }
                }
                // Forwards the parameter JSON from the closing screen; missing data or an
                // unparsable string gives result(null).
                SHSPNavigator.RESULT_SHSP_CLOSE -> {
                    val data = result.data
                    var parameter: JSONObject? = null
                    try {
                        if (data != null) parameter =
                            JSONObject(data.getStringExtra("parameter"))
                    } catch (e: java.lang.Exception) {

                    }

                    result(parameter)
                }
            }
        }

    /**
     * Asks for WRITE_EXTERNAL_STORAGE before downloading; once it is granted, a null url or
     * fileName is passed on as an empty string.
     */
    fun downloadPDF(url: String?, fileName: String?) {
        Permission(this.baseContext)
            .setPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            .setNeedAppExit(true)
            .setPermissionListener(object : PermissionListener {
                override fun onPermissionGranted() {
                    downloadPDFProcess(url ?: "", fileName ?: "")
                }

                // On denial a settings guidance alert is shown; cancelling it shows a failure
                // toast, and confirming does nothing here.
                override fun onPermissionDenied(deniedPermissions: ArrayList<String>) {
                    Permission(this@BaseActivity)
                            .permissionSettingInfo(
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                    object : Permission.SHSPPermissionAlertListener {
                                        override fun onCancel() {
                                            Toast.makeText(this@BaseActivity, "PDF 다운로드에 실패하였습니다.", Toast.LENGTH_SHORT).show()
                                        }

                                        override fun onConfirm() {
                                        }
                                    }
                            )
                }


            })
            .check()
    }

    fun downloadPDFProcess(url: String, fileName: String) {
        // The indicator is shown through a main-dispatcher coroutine, and the download below
        // starts without waiting for that coroutine to run.
        var uscope = CoroutineScope(Dispatchers.Main)
        uscope.launch {
            // 다운로드중 progress View show 요청
            showLoading(false)
        }

        val DOWNLOAD_FILE_TYPE = "pdf"

        // If creating the temp file throws IOException, response stays null and null is passed to
        // excuteDownload.
        var response: File? = null
        try {

            response = SHSPDownloadManager.instance()
                .getSaveTempFile(this, fileName, DOWNLOAD_FILE_TYPE)
        } catch (e: IOException) {

        }

        SHSPDownloadManager.instance()
            .excuteDownload(this, url, response, fileName, DOWNLOAD_FILE_TYPE, object :
                SHSPDownloadManager.ResultListener {
                // Both outcomes switch to the main dispatcher before hiding the indicator and
                // showing a toast.
                override fun onDownloadFailed(errorCode: String, errorMessage: String) {
                    // 다운로드중 progress View hide 요청
                    var uscope = CoroutineScope(Dispatchers.Main)
                    uscope.launch {
                        hideLoading()
                        Toast.makeText(this@BaseActivity, "PDF 다운로드에 실패하였습니다.", Toast.LENGTH_SHORT).show()
                    }
                }

                override fun onDownloadFinished(downloadFile: File) {
                    // 다운로드중 progress View hide 요청
                    var uscope = CoroutineScope(Dispatchers.Main)
                    uscope.launch {
                        hideLoading()
                        Toast.makeText(this@BaseActivity, "PDF 다운로드에 성공하였습니다.", Toast.LENGTH_SHORT).show()
                    }
                }

            })
    }


    /**
     * Shows and wires the bug report view only when the logging property is on and subChannel
     * equals 03; otherwise the view's visibility is left as it is.
     */
    fun initBugReport(bugReport: View?) {
        // 로깅 설정이 켜져 있고 서브채널이 03이면 버그 리포트 사용
        if (SHSharedPlatform.instance().booleanProperty("logging") && SHSharedPlatform.instance().stringProperty("subChannel") == "03") {
            bugReport?.visibility = View.VISIBLE
            bugReport?.setOnClickListener {
                // 현재 활성화된 menuId 사용
                val url = "https://bugreport.example/CM00/ACMCM00000010.html?screenId=" +
                        SHSPNavigator.instance().currentMenuId + "&testmodel=" +
                        SHSharedPlatform.instance().stringProperty("deviceModel")

                // Opens the report page in an external viewer, with the current menu id and the
                // deviceModel property added as query values.
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        }
    }

}
