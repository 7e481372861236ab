/*
 * Base activity that applies shared platform settings on creation, then lets subclasses build
 * their view and collectors. It closes with a JSON result and either finishes or, when the
 * platform is set to go back to main and this is the last non-intro screen, refreshes platform
 * status and opens MAIN before finishing. Screens opened through activityResultNaviOpenLauncher
 * report back into result.
 */
package com.selrilia.shared_platform.presentation.base

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.components.SHSPIndicator
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.action.SHSPActionAlert
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer
import com.selrilia.shared_platform.utils.SHSPCommonUtil
import com.selrilia.shared_platform.utils.SHSPDisplayUtil
import org.json.JSONObject

abstract class BaseComposeActivity : AppCompatActivity() {

    /**
     * Loading text for the indicator, taken from INIT_START in the launch parameter. When it is
     * null, the indicator is built without text.
     */
    protected var _indicatorText: String? = null

    /**
     * Created at the end of onCreate, so it is still null while initView and setCollector run.
     */
    var indicator: SHSPIndicator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        SHSPDisplayUtil.setStatusBarColor(window, SHSharedPlatform.instance().stringProperty("statusBarColor"))

        // 스크린 캡쳐 금지
        if (!SHSharedPlatform.instance().booleanProperty("captureEnabled")) {
            this.window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        }

        initView(savedInstanceState)
        setCollector()
        lifecycle.addObserver(CommonLifecycleObserver(this))

        // A missing or malformed parameter extra is only logged, and the screen still starts.
        try {
            if (intent != null && intent.hasExtra("parameter")) {
                val param = JSONObject(intent.getStringExtra("parameter"))
                if (param.has("INIT_START")) {
                    _indicatorText = param.getString("INIT_START")
                }
            }
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }

        val indicatorText = _indicatorText
        indicator =
            if(indicatorText != null) SHSPIndicator(this, indicatorText)
            else SHSPIndicator(this)
    }

    abstract fun initView(savedInstanceState: Bundle?)
    abstract fun setCollector()

    /**
     * Always returns false. The parameter travels as its JSON string under the extra key
     * parameter.
     */
    open fun close(parameter: JSONObject?): Boolean {
        val intent = Intent()
        if (parameter != null) {
            intent.putExtra("parameter", parameter.toString())
        }
        setResult(SHSPNavigator.RESULT_SHSP_CLOSE, intent)
        // When checkFinishAndGoMain returns true, finishing is left to its refresh callback.
        if (!checkFinishAndGoMain()) {
            finish()
        }
        return false
    }

    /**
     * Returns true only when isBackMain is set and at most one non-intro screen remains, and then
     * starts an asynchronous status refresh. For example, shspActivities holding SHSPIntroActivity
     * and one other entry counts 1. On failure the indicator is hidden and an error alert finishes
     * the activity once confirmed; on success MAIN is opened and the activity finishes.
     */
    open fun checkFinishAndGoMain(): Boolean {
        if (SHSharedPlatform.instance().isBackMain) {

            // SHSPIntroActivity 를 제외한 화면이 하나 이하일 때 메인으로 이동
            if (getShspActivityCount() <= 1) {

                SHSharedPlatform.instance().movePid = "MAIN"
                SHSharedPlatform.instance()
                    .refreshStatus(this, object : SHSharedPlatform.UpdateResultListener {
                        override fun onSharedPlatformUpdateFailed(
                            sessionContainer: SHSharedPlatform,
                            exception: Exception
                        ) {
                            hideLoading()
                            this@BaseComposeActivity.runOnUiThread {
                                showAlertDialog(
                                    SHSPAPISessionContainer.errorMessage(
                                        this@BaseComposeActivity,
                                        exception
                                    )
                                ) { _, _ ->
                                    finish()
                                }
                            }
                        }

                        override fun onSharedPlatformUpdateFinished(sessionContainer: SHSharedPlatform) {
                            this@BaseComposeActivity.runOnUiThread {
                                SHSPNavigator.instance().open(this@BaseComposeActivity, "MAIN", SHSPNavigator.Style.DEFAULT, JSONObject())
                                finish()
                            }
                        }
                    }, true)

                return true

            }
        }
        return false
    }

    /**
     * Counts entries of shspActivities whose name does not contain SHSPIntroActivity.
     */
    private fun getShspActivityCount(): Int{
        var count = 0
        for (activity in SHSharedPlatform.instance().shspActivities){
            if (!activity.contains("SHSPIntroActivity")){
                count++
            }
        }
        return count
    }

    fun hideLoading() {
        indicator?.hideIndicator()
    }

    /**
     * Shows an alert with no title and a single OK button, and does nothing once the activity is
     * finishing.
     */
    fun showAlertDialog(message: String, listener: DialogInterface.OnClickListener) {
        if (isFinishing)
            return
        val alertDialog = SHSPActionAlert()
        alertDialog.show(
            this,
            null,
            message,
            null,
            null,
            getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
            listener,
            false
        )
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts. A cancel
     * becomes a JSON object with result set to cancel. A close result becomes its parameter extra
     * parsed as JSON, or null if it is absent or invalid. Other result codes are ignored.
     */
    var activityResultNaviOpenLauncher : ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            activityResult->
        when(activityResult.resultCode){
            RESULT_CANCELED -> { result(JSONObject().put("result", "cancel")) }
            SHSPNavigator.RESULT_SHSP_CLOSE -> { result(try {
                JSONObject(activityResult.data?.getStringExtra("parameter"))
            }catch (e:Exception) {
                null
            })}
        }
    }

    protected fun result(parameter:JSONObject?){

    }
}
