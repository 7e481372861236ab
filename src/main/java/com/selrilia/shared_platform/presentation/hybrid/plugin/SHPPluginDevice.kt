/*
 * Exposes device features to the page in a hybrid web view. Each @JavascriptInterface method is
 * called from JavaScript and answers either with a direct return value or by passing the name of a
 * page function, such as success or fail, to callback with result data. Methods that open another
 * screen store their callback names in mSuccess and mFail and start it through SHSPSDummyFragment
 * with a request code; onActivityResult then picks its branch by that code and answers with the
 * stored names. Dialogs, indicators and loading views are moved onto the main thread through
 * Main-dispatched coroutines. Many results are wrapped by makeResultData with a code such as
 * S000000 or E000000, and list operations add a code for each item.
 */
package com.selrilia.shared_platform.presentation.hybrid.plugin

import android.content.ClipData
import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.JavascriptInterface
import android.widget.Toast
import com.selrilia.shared_platform.core.SHSPDevice
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.action.SHSPActionAlert
import com.selrilia.shared_platform.core.action.SHSPActionAuth
import com.selrilia.shared_platform.core.action.SHSPActionNavigator
import com.selrilia.shared_platform.core.calendar.SHSPCalendarManager
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.component.SHSPSDummyFragment
import com.selrilia.shared_platform.core.network.SHSPAPITransaction
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridView
import com.selrilia.shared_platform.utils.SHSPCommonUtil
import com.selrilia.shared_platform.utils.SHSStringUtil
import net.lanvador.network.CXTransaction
import net.lanvador.network.CXTransactionException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import com.selrilia.shared_platform.view.allplus.main.calendar.SHSPCalendarShareActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import android.app.Activity
import android.text.TextUtils
import com.selrilia.shared_platform.core.action.SHSPActionUtils
import com.selrilia.shared_platform.core.permission.Permission
import com.selrilia.shared_platform.core.permission.PermissionListener
import com.selrilia.shared_platform.core.security.SHSPAES
import com.selrilia.shared_platform.presentation.hybrid.SHPHybridBaseActivity
import com.selrilia.shared_platform.utils.SHSPImageManager
import com.selrilia.shared_platform.utils.SHSPServiceUtil
import com.selrilia.shared_platform.view.allplus.camera.SHSPCameraActivity
import com.selrilia.shared_platform.view.allplus.camera.SHSPDataHolder
import com.selrilia.shared_platform.view.allplus.main.util.SHSPMainUtil
import java.nio.charset.Charset
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Parcelable
import android.provider.MediaStore
import android.util.Base64
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.SHSPConstants
import com.selrilia.shared_platform.core.component.SHSPDownloadManager
import com.selrilia.shared_platform.presentation.utils.toMap
import com.selrilia.shared_platform.utils.SHSPCaptureUtil
import com.selrilia.shared_platform.utils.SHSPDeviceUtil
import java.io.File
import com.selrilia.shared_platform.core.action.SHSPActionSecureKey
import com.selrilia.shared_platform.core.security.hardware.SHSPHardwareSecure
import com.selrilia.shared_platform.core.security.hardware.exception.HwSecureCryptoException
import com.selrilia.shared_platform.core.security.hardware.exception.HwSecureCryptoKeyException
import java.security.MessageDigest
import java.util.ArrayList
import java.util.HashMap
import android.content.ContentValues
import android.os.Environment
import android.provider.Telephony
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.core.action.SHSPActionCertification
import com.selrilia.shared_platform.presentation.view.SHSPPdfActivity
import com.selrilia.shared_platform.utils.SHSPFileUtil
import com.selrilia.shared_platform.utils.SHSPPdfUtil
import java.io.ByteArrayInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import android.Manifest
import android.content.ActivityNotFoundException
import android.database.SQLException
import android.os.Bundle
import android.provider.Settings
import com.selrilia.shared_platform.database.SHSPDatabase
import com.selrilia.shared_platform.provider.SHSPProviderFactory
import com.selrilia.shared_platform.utils.SHSPMediaScannerNotifier
import com.selrilia.shared_platform.utils.SHSPNaverAPIUtil
import android.content.ContentResolver
import android.database.Cursor
import android.provider.ContactsContract
import android.webkit.WebSettings
import android.webkit.WebView
import com.google.gson.Gson
import com.selrilia.shared_platform.core.action.SHSPActionCommand

/**
 * Implements SHSPSDummyFragment.OnActivityResult because every screen started for a result passes
 * this plugin to a new SHSPSDummyFragment, and the outcome comes back through onActivityResult
 * below. All bridge methods read the context of _ownerView, so calls that start activities without
 * FLAG_ACTIVITY_NEW_TASK depend on that context being an Activity.
 */
class SHPPluginDevice(view: SHPHybridView) : SHPPlugin(view), SHSPSDummyFragment.OnActivityResult {
    /**
     * Callback type that getRomanConverting passes to SHSPNaverAPIUtil. onSuccess receives the
     * converted result as JSON, and onFailed receives an error object that is forwarded to the
     * page unchanged.
     */
    interface ResultListener {
        fun onSuccess(strData: JSONObject)

        fun onFailed(errMsg: JSONObject)
    }

    /**
     * Request codes given to SHSPSDummyFragment.startActivityResult and matched again in
     * onActivityResult. onActivityResult matches the SMS case with the literal 700 rather than
     * REQUEST_SEND_SMS, so the constant and that branch must stay equal if either changes.
     */
    companion object {
        const val REQUEST_CODE_BATTERY_OPTIMIZATION = 400
        const val REQUEST_CODE_CAM = 100
        const val REQUEST_CODE_MANAGE_EXTERNAL_STORAGE = 300
        const val REQUEST_CODE_MMS = 200
        const val REQUEST_CODE_STEP = 500
        const val REQUEST_SELECT_IMAGE_IN_ALBUM = 600
        const val REQUEST_SEND_SMS = 700
        /**
         * JSON keys read by the secure-data and file-removal methods. encSavedDataKey names the
         * storage slot, fullData is the object that gets encrypted, partEncSaved selects split
         * storage, decodeKey names the field inside fullData to convert, and removeList with its
         * url entries drives removeContentFiles.
         */
        private const val KEY_ENC_SAVED_DATA_KEY = "encSavedDataKey"   //플러그인 보안 데이터 키
        private const val KEY_ENC_SAVED_DATA = "fullData"              //보안 데이터
        private const val KEY_PART_ENC_SAVED = "partEncSaved"          //보안 데이터 분할 저장 여부
        private const val KEY_FILE_LIST = "removeList" //삭제할 첨부파일 목록
        private const val KEY_FILE_URL = "url" //삭제할 첨부파일 경로
        private const val KEY_DECODE_KEY = "decodeKey" //복호화 대상 데이터 키
    }

    /**
     * Page function names kept between starting a screen or permission request and its answer in
     * onActivityResult or a listener. takePicture, selectPicture, sendDeviceMessage,
     * startStepService and others write them, and there is one pair per plugin instance.
     * moveToBatteryOptimization and isBatteryOptimization set only mSuccess, so mFail keeps
     * whatever an earlier call stored.
     */
    private var mSuccess = ""
    private var mFail = ""

    @JavascriptInterface
    fun setDeviceLog(flags: Boolean) {
        sendSplunkMintPlugin("Device.setDeviceLog 플러그인 호출, flags : $flags")
        SHSPDevice.instance().setDeviceLogEnabled(flags)
    }

    @JavascriptInterface
    fun getModel(): String {
        return Build.MODEL
    }

    @JavascriptInterface
    fun log(log: String) {
        try {
            val strs =
                log.let { JSONObject(it).toString(4).split("\\n").toTypedArray() }
            SHSPLog.d(
                "HYBRID",
                "-------------------------------------------------------------------------------------------------------------------------"
            )
            for (str in strs) SHSPLog.d("HYBRID", str)
            SHSPLog.d(
                "HYBRID",
                "-------------------------------------------------------------------------------------------------------------------------"
            )
        } catch (e: JSONException) {
            // Reached only when the text is not a JSON object, so arrays such as "[1,2]" are still
            // formatted.
            try {
                val strs =
                    log.let { JSONArray(it).toString(4).split("\\n").toTypedArray() }
                SHSPLog.d(
                    "HYBRID",
                    "-------------------------------------------------------------------------------------------------------------------------"
                )
                for (str in strs) SHSPLog.d("HYBRID", str)
                SHSPLog.d(
                    "HYBRID",
                    "-------------------------------------------------------------------------------------------------------------------------"
                )
            } catch (e: JSONException) {
                // Neither JSON form parsed, so the text is logged once as it came, without
                // separators.
                SHSPLog.d("HYBRID", log)
            }
        }
    }

    @JavascriptInterface
    fun getPackageName(): String {
        val packageName = _ownerView.context.packageName
        SHSPLog.d("CallFromHybrid", "package name : $packageName")
        return packageName
    }

    @JavascriptInterface
    fun openBrowser(url: String) {
        sendSplunkMintPlugin("Device.openBrowser 플러그인 호출, url : $url")
        val uri = Uri.parse(url)
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = uri
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        _ownerView.context.startActivity(intent)
    }

    @JavascriptInterface
    fun openInternalBrowser(title: String, url: String) {
        try {
            sendSplunkMintPlugin("Device.openInternalBrowser 플러그인 호출, title : $title , url : $url")
            val parameter = JSONObject()
            parameter.putOpt("title", title)
            parameter.putOpt("url", url)
            SHSPNavigator.instance().open(
                _ownerView.context,
                "SPNV_WEB_BROWSER",
                SHSPNavigator.Style.DEFAULT,
                parameter
            )
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
    }

    @JavascriptInterface
    fun openInternalBrowserPost(title: String, url: String, post: String) {
        try {
            sendSplunkMintPlugin("Device.openInternalBrowserPost 플러그인 호출, title : $title , url : $url")
            val parameter = JSONObject()
            parameter.putOpt("title", title)
            parameter.putOpt("url", url)
            parameter.putOpt("post", post)
            SHSPNavigator.instance().open(
                _ownerView.context,
                "SPNV_WEB_BROWSER",
                SHSPNavigator.Style.DEFAULT,
                parameter
            )
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
    }

    @JavascriptInterface
    fun openInternalBrowserAgent(title: String, url: String, agent: String) {
        try {
            val parameter = JSONObject()
            sendSplunkMintPlugin("Device.openInternalBrowserAgent 플러그인 호출, title : $title , url : $url , agent : $agent")
            parameter.putOpt("title", title)
            parameter.putOpt("url", url)
            parameter.putOpt("agent", agent)
            SHSPNavigator.instance().open(
                _ownerView.context,
                "SPNV_WEB_BROWSER",
                SHSPNavigator.Style.DEFAULT,
                parameter
            )
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
    }

    @JavascriptInterface
    fun openInternalBrowserIndicator(title: String, url: String, indicator: Boolean) {
        try {
            val parameter = JSONObject()
            sendSplunkMintPlugin("Device.openInternalBrowserIndicator 플러그인 호출, title : $title , url : $url , indicator : $indicator")
            parameter.putOpt("title", title)
            parameter.putOpt("url", url)
            parameter.putOpt("enabledIndicator", indicator)
            SHSPNavigator.instance().open(
                _ownerView.context,
                "SPNV_WEB_BROWSER",
                SHSPNavigator.Style.DEFAULT,
                parameter
            )
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
    }

    @JavascriptInterface
    fun openHybridBrowser(title: String, url: String, post: String, agent: String) {
        try {
            val parameter = JSONObject()
            sendSplunkMintPlugin("Device.openHybridBrowser 플러그인 호출, title : $title , url : $url")
            parameter.putOpt("title", title)
            parameter.putOpt("url", url)
            parameter.putOpt("post", post)
            parameter.putOpt("agent", agent)
            SHSPNavigator.instance().open(
                _ownerView.context,
                "SPNV_HYBRID_BROWSER",
                SHSPNavigator.Style.DEFAULT,
                parameter
            )
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
    }
    @JavascriptInterface
    fun openInternalBrowserBridge(parameter: String) {
        try {
            sendSplunkMintPlugin("Device.openInternalBrowserBridge 플러그인 호출, parameter : $parameter")
            val context = _ownerView.context

            val jsonData = JSONObject(parameter)
            val bridge = jsonData.optString("bridge", "")
            val pid = jsonData.optString("pid", "")

            SHSPNavigator.instance().open(context, pid, SHSPNavigator.Style.DEFAULT, jsonData)

        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
    }
    @JavascriptInterface
    fun getBankSystemDate(success: String, failed: String) {
        try {
            val parameter = JSONObject()
            parameter.putOpt("success", success)
            parameter.putOpt("failed", failed)
            // registerCaller stores the two names and returns the key that the listener uses with
            // callerInfo to find them again.
            val caller = registerCaller(parameter)
            val transaction =
                SHSPAPITransaction(object : CXTransaction.ResultListener {
                    override fun onTransactionFailed(obj: CXTransaction, exception: CXTransactionException) {
                        // Each result method reads the caller name back from the transaction's
                        // user info, so it must be set before transmit.
                        val transaction = obj as SHSPAPITransaction
                        val callerName = transaction.userInfo("caller") as String
                        val callerInfo = callerInfo(callerName)
                        sendSplunkMintPlugin("Device.getBankSystemDate fail 콜백")
                        callback(
                            callerInfo?.optString("failed"),
                            transaction.response()
                        )
                    }
            
                    override fun onTransactionFinished(obj: CXTransaction) {
                        val transaction = obj as SHSPAPITransaction
                        val callerName = transaction.userInfo("caller") as String
                        val callerInfo = callerInfo(callerName)
                        // Joins the date and time fields of dataBody with one space. When dataBody
                        // is absent, both safe calls give null and string concatenation turns each
                        // into the text "null", so the page receives "null null".
                        val systemDate =
                            transaction.response().optJSONObject("dataBody")
                                ?.optString("현재일자", "") + " " + transaction.response()
                                .optJSONObject("dataBody")
                                ?.optString("현재시간", "")
                        sendSplunkMintPlugin("Device.getBankSystemDate success 콜백")
                        callback(callerInfo?.optString("success"), systemDate)
                    }
            
                    // A canceled transaction sends nothing, so the page gets neither success nor
                    // failed.
                    override fun onTransactionCanceled(obj: CXTransaction) {
                
                    }
                })
            // Must run before transmit, because both result paths cast this user info to String
            // and would fail without it.
            transaction.putUserInfo("caller", caller)
            transaction.setCode("BANK.BankEtc")
            transaction.put("serviceCode", "T2001")
            transaction.put("버젼", "")
            transaction.transmit()
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
    }

    @JavascriptInterface
    fun complete() {
        SHSPLog.d("SHPPluginDevice", "complete()")
    }

    @JavascriptInterface
    fun setClipboard(string: String) {
        sendSplunkMintPlugin("Device.setClipboard 호출 : $string")
        val clipboardManager =
            _ownerView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("Copied Text", string)
        clipboardManager.setPrimaryClip(clipData)

        // The confirmation toast is shown only up to Build.VERSION_CODES.R (API 30); newer
        // versions show no toast from this code.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
            Toast.makeText(_ownerView.context, "클립보드에 복사되었어요.", Toast.LENGTH_SHORT).show()
        }
    }

    @JavascriptInterface
    fun getClipboard(): String {
        var clipbordString = ""
        val clipboard =
            _ownerView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        if (clipboard.hasPrimaryClip()) {
            val description = clipboard.primaryClipDescription
            val clip = clipboard.primaryClip
            if (clip != null && description != null) {
                if (description.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) || description.hasMimeType(
                        ClipDescription.MIMETYPE_TEXT_HTML
                    )
                ) {
                    clipbordString = clip.getItemAt(0).text.toString()
                }
            }
        }
        sendSplunkMintPlugin("Device.getClipboard 호출 : $clipbordString")
        return clipbordString
    }

    @JavascriptInterface
    fun verifyFIDO(success: String, fail: String, parameter: String?) {
        SHSPLog.e("plugin", "verifyFIDO")

        try {
            val jsonData = JSONObject(parameter)
            val fidoNo = jsonData.getString("fidoNo")
            SHSPActionAuth().verifyFIDO(_ownerView.context, fidoNo) { result ->
                if (result["FIDO_RESULT"] as Boolean) {
                    sendSplunkMintPlugin("Device.verifyFIDO success 콜백")
                    callback(success)
                } else {
                    try {
                        val jsonObject = JSONObject()
                        jsonObject.put("resultCode", result["resultCode"])
                        jsonObject.put("resultMsg", result["resultMsg"])

                        sendSplunkMintPlugin("Device.verifyFIDO fail 콜백")
                        callback(fail, jsonObject)
                    } catch (e: JSONException) {
                        SHSPLog.trace(e)
                    }
                }
            }
        } catch (e: JSONException) {
            SHSPLog.trace(e)
        }
    }

    @JavascriptInterface
    fun updateRequire(reqVersion: String): Boolean {
        val curVersion = SHSStringUtil.getStringNumber("5.2.2")
        val reqVersionNumber = SHSStringUtil.getStringNumber(reqVersion)
        sendSplunkMintPlugin("Device.updateRequire 호출, curVer : $curVersion , reqVer : $reqVersionNumber")
        // Only a strictly greater requirement blocks. Equal versions return false without a
        // dialog.
        if (reqVersionNumber > curVersion) {
            val dialog = SHSPActionAlert()
            val resStr = _ownerView.context.getString(
                SHSPCommonUtil.getStringID("shsp_update_require")
            )
            // The cancel button leaves for the app's main screen through toAppMain, and the OK
            // button starts the update through SHSPActionAuth.update.
            dialog.show(
                _ownerView.context,
                null,
                resStr,
                _ownerView.context.getString(SHSPCommonUtil.getStringID("shsp_alert_cancel")),
                { _, _ ->
                    SHSPActionNavigator().toAppMain(_ownerView.context)
                },
                _ownerView.context.getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
                { _, _ -> SHSPActionAuth().update(_ownerView.context) },
                false
            )
            return true
        }
        return false
    }

    @JavascriptInterface
    fun isAppInstalled(appId: String): String {
        val installed =
            if (SHSPDevice.instance().isAppInstalled(
                    _ownerView.context, appId
                )
            ) "Y" else "N"
        sendSplunkMintPlugin("Device.isAppInstalled 호출, appId : $appId , 설치유무 : $installed")
        return installed
    }


    @JavascriptInterface
    fun getProperty(): String {
        return SHSPDevice.instance().property
    }
    @JavascriptInterface
    fun addSchedule(date: String, jsonObject: String): String {
        sendSplunkMintPlugin("Device.addSchedule 호출, date : $date, jsonObject : $jsonObject")
        val cal = SHSPCalendarManager()
        val obj = JSONObject()
        try {
            obj.put("date", date)
            obj.put("data", jsonObject)
        } catch (e: JSONException) {
            SHSPLog.trace(e)
        }
        cal.addEvent(_ownerView.context, cal.iCalendarCallback, obj)

        return SHSPDevice.instance().property
    }

    /**
     * Runs on the WebView bridge thread rather than the main thread. The three strings are
     * forwarded unparsed to the share screen, and the call returns before that screen opens.
     */
    @JavascriptInterface
    fun shareSchedule(target: String, date: String, jsonObject: String) {
        sendSplunkMintPlugin("Device.shareSchedule 호출, date : $date, jsonObject : $jsonObject")
        val calendarManager = SHSPCalendarManager()
        val json = JSONObject()

        val intent = Intent(_ownerView.context, SHSPCalendarShareActivity::class.java)
        intent.putExtra("TARGET", target)
        intent.putExtra("DATE", date)
        intent.putExtra("JSON", jsonObject)
        // Starts the screen through the owner view's context. That context must be an Activity,
        // because no new-task flag is set.
        _ownerView.context.startActivity(intent)
    }

    @JavascriptInterface
    fun asyncAlert(message: String, confirm: String) {
        // Bridge methods are called off the main thread, so the dialog is shown from a
        // Main-dispatched coroutine. The JavaScript call returns before any button is tapped.
        CoroutineScope(Dispatchers.Main).launch {
            val alert = SHSPActionAlert()
            // There is only one button because the negative label and listener are null. The page
            // gets back the `confirm` string it passed in.
            alert.show(
                _ownerView.context, null, message, null, null,
                _ownerView.context.getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
                { _, _ ->
                    callback(confirm)
                }, false
            )
        }
    }

    /**
     * The overloads differ only in argument count, which is how a JavaScript call picks one. This
     * form uses the shared OK and Cancel resource labels.
     */
    @JavascriptInterface
    fun asyncConfirm(message: String, confirm: String, cancel: String) {
        sendSplunkMintPlugin("Device.asyncConfirm 호출, message : $message, confirm : $confirm, cancel : $cancel")
        CoroutineScope(Dispatchers.Main).launch {
            val alert = SHSPActionAlert()
            // Cancel is the negative button and OK the positive one. Each tap passes only the
            // matching page function name to callback.
            alert.show(
                _ownerView.context, null, message,
                _ownerView.context.getString(SHSPCommonUtil.getStringID("shsp_alert_cancel")),
                { _, _ ->
                    callback(cancel)
                },
                _ownerView.context.getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
                { _, _ ->
                    callback(confirm)
                }, false
            )
        }
    }

    @JavascriptInterface
    fun asyncConfirm(title: String, message: String, confirm: String, cancel: String) {
        sendSplunkMintPlugin("Device.asyncConfirm 호출, title : $title , message : $message, confirm : $confirm, cancel : $cancel")
        CoroutineScope(Dispatchers.Main).launch {
            val alert = SHSPActionAlert()
            alert.show(
                _ownerView.context, title, message,
                _ownerView.context.getString(SHSPCommonUtil.getStringID("shsp_alert_cancel")),
                { _, _ ->
                    callback(cancel)
                },
                _ownerView.context.getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
                { _, _ ->
                    callback(confirm)
                }, false
            )
        }
    }

    /**
     * Same as the two-argument alert, except the button label comes from the page instead of
     * `shsp_alert_ok`.
     */
    @JavascriptInterface
    fun asyncAlert(message: String, positive: String, confirm: String) {
        CoroutineScope(Dispatchers.Main).launch {
            val alert = SHSPActionAlert()
            alert.show(_ownerView.context, null, message, null, null, positive, { _, _ ->
                callback(confirm)
            }, false)
        }
    }

    @JavascriptInterface
    fun asyncAlert(title: String, message: String, positive: String, confirm: String) {
        CoroutineScope(Dispatchers.Main).launch {
            val alert = SHSPActionAlert()
            alert.show(_ownerView.context, title, message, null, null, positive, { _, _ ->
                callback(confirm)
            }, false)
        }
    }

    @JavascriptInterface
    fun asyncConfirm(message: String, positive: String, negative: String, confirm: String, cancel: String) {
        sendSplunkMintPlugin("Device.asyncConfirm 호출,  message : $message, positive : $positive ,  confirm : $confirm, cancel : $cancel")
        CoroutineScope(Dispatchers.Main).launch {
            val alert = SHSPActionAlert()
            // The negative label and listener come before the positive ones. Swapping them would
            // send `cancel` back for the positive tap.
            alert.show(_ownerView.context, null, message, negative, { _, _ ->
                callback(cancel)
            }, positive, { _, _ ->
                callback(confirm)
            }, false)
        }
    }

    @JavascriptInterface
    fun asyncConfirm(title: String, message: String, positive: String, negative: String, confirm: String, cancel: String) {
        sendSplunkMintPlugin("Device.asyncConfirm 호출, title : $title ,  message : $message, positive : $positive ,  confirm : $confirm, cancel : $cancel")
        CoroutineScope(Dispatchers.Main).launch {
            val alert = SHSPActionAlert()
            alert.show(_ownerView.context, title, message, negative, { _, _ ->
                callback(cancel)
            }, positive, { _, _ ->
                callback(confirm)
            }, false)
        }
    }
    @JavascriptInterface
    fun showIndicator() {
        val context: Context = _ownerView.getContext()
        if (context is SHPHybridBaseActivity<*>) {
            CoroutineScope(Dispatchers.Main).launch {
                showIndicator(context)
            }
        }
    }

    @JavascriptInterface
    fun showIndicator(option: String) {
        val context: Context = _ownerView.getContext()
        try {
            val jsonOption = JSONObject(option)

            if (context is SHPHybridBaseActivity<*>) {
                CoroutineScope(Dispatchers.Main).launch {
                    showIndicatorWithMessage(jsonOption, context)
                }
            }

        } catch (e: Exception) {
            if (context is SHPHybridBaseActivity<*>) {
                CoroutineScope(Dispatchers.Main).launch {
                    showDeviceIndicator(context)
                }
            }
        }

    }

    @JavascriptInterface
    fun hideIndicator() {
        val context: Context = _ownerView.getContext()
        if (context is SHPHybridBaseActivity<*>) {
            CoroutineScope(Dispatchers.Main).launch {
                hideIndicator(context)
            }
        }
    }

    @JavascriptInterface
    fun showToast(parameter: String, success: String, failed: String) {
        try {
            sendSplunkMintPlugin(("Device.showToast 호출, parameter : " + parameter))
            val jsonParam = JSONObject(parameter)
            val message = jsonParam.optString("message", "")
            val bgColor = jsonParam.optString("bgColor", "")
            val txtColor = jsonParam.optString("txtColor", "")
            val showTime = jsonParam.optString("showTime", "")
            if (TextUtils.isEmpty(message)) {
                callback(failed, makeResultData(JSONObject(), "E000001", "플러그인 처리에 필요한 필수 파라메터가 없습니다."))
            } else {
                // "L" selects the long toast duration
                SHSPMainUtil.instance().throttleFirstToast(message, showTime.equals("L"), _ownerView.getContext())
                callback(success, makeResultData(JSONObject(), "S000000", "플러그인 처리 결과가 성공하였습니다."))
            }
        } catch (e: Exception) {
            callback(failed, makeResultData(JSONObject(), "E000000", "플러그인 처리 결과가 실패하였습니다."))
        }
    }


    @JavascriptInterface
    fun takePicture(option: String, success: String, failed: String) {
        mSuccess = success
        mFail = failed

        sendSplunkMintPlugin("Device.takePicture 호출, option : " + option)

        Permission(_ownerView.getContext()).setPermissions(android.Manifest.permission.CAMERA).setNeedAppExit(true)
            .setPermissionListener(object : PermissionListener {
                override fun onPermissionGranted() {
                    try {
                        intentCamera(JSONObject(option))
                    } catch (e: Exception) {
                        intentCamera(JSONObject())
                    }
                }

                // On denial this only shows the settings notice with
                // SHPPluginDeviceTakePictureDeniedListener; no callback is sent from this block.
                override fun onPermissionDenied(deniedPermissions: ArrayList<String>) {
                    try {
                        sendSplunkMintPlugin("Device.takePicture : onPermissionDenied")
                        Permission(_ownerView.getContext()).permissionSettingInfo(
                            android.Manifest.permission.CAMERA, SHPPluginDeviceTakePictureDeniedListener(this@SHPPluginDevice)
                        )
                    } catch (e: Exception) {
                        SHSPLog.trace(e)
                    }
                }
            }).check()
    }

    /**
     * Passes the options as a string extra named "option", and registers this plugin with the
     * fragment so the result returns under REQUEST_CODE_CAM.
     */
    private fun intentCamera(option: JSONObject) {
        val cameraIntent = Intent(_ownerView.getContext(), SHSPCameraActivity::class.java)
        cameraIntent.putExtra("option", option.toString())
        SHSPSDummyFragment(this).startActivityResult(_ownerView.getContext(), cameraIntent, REQUEST_CODE_CAM)
    }

    // Request codes: 100 camera capture, 400 battery optimization settings, 500 step service settings,
    // 600 image picked by uri, 700 SMS request
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        // The when has no else branch, so an unknown request code is ignored with no callback.
        when (requestCode) {
            // The image travels through SHSPDataHolder by the key in the IMAGE_KEY extra rather
            // than inside the intent. Its bytes are read as US-ASCII text to form the image
            // string.
            REQUEST_CODE_CAM -> {
                val resultObj = JSONObject()
                if (resultCode == Activity.RESULT_OK) {
                    try {
                        var image: String? = null
                        if (data != null && data.hasExtra("IMAGE_KEY")) {
                            val byteImage = SHSPDataHolder.instance().popDataHolder(data.getStringExtra("IMAGE_KEY")) as ByteArray
                            image = String(byteImage, Charset.forName("US-ASCII"))
                        } else {
                            image = null
                        }

                        // realOriginal is optional and uses the same holder lookup; without the
                        // extra the key is simply absent from the result.
                        if (data != null && data.hasExtra("realOriginal")) {
                            val byteRealOriginaleImage = SHSPDataHolder.instance().popDataHolder(data.getStringExtra("realOriginal")) as ByteArray
                            resultObj.put(
                                "realOriginal",
                                String(byteRealOriginaleImage, Charset.forName("US-ASCII"))
                            )
                        }

                        // org.json removes a key when put is given null, so without IMAGE_KEY the
                        // result has no "image" entry at all.
                        resultObj.put("image", image)
                        // When data is null, the safe call yields null and toString gives "null";
                        // a missing extra gives "0". Either way size is sent as a string.
                        resultObj.put("size", data?.getIntExtra("size", 0).toString())
                    } catch (e: JSONException) {
                        SHSPLog.trace(e)
                        sendSplunkMintPlugin("Device.takePicture fail 콜백", e)
                        callback(mFail)
                        return
                    } catch (e: NullPointerException) {
                        SHSPLog.trace(e)
                        sendSplunkMintPlugin("Device.takePicture fail 콜백", e)
                        callback(mFail)
                        return
                    }

                    sendSplunkMintPlugin("Device.takePicture success 콜백")
                    callback(mSuccess, resultObj)
                } else {
                    // Any result other than RESULT_OK goes to mFail with error_msg from
                    // CAMERA_RESULT_MSG. If that extra is missing, put removes the key and the
                    // page receives an empty object.
                    val errorMsg = data?.getStringExtra("CAMERA_RESULT_MSG")
                    try {
                        resultObj.put("error_msg", errorMsg)
                    } catch (e: JSONException) {
                        SHSPLog.trace(e)
                    } catch (e: NullPointerException) {
                        SHSPLog.trace(e)
                    }
                    sendSplunkMintPlugin("Device.takePicture fail 콜백(not Activity.RESULT_OK)")
                    callback(mFail, resultObj)
                }
            }
            // The resultCode of the settings screen is ignored, and the optimization state is read
            // again instead. Both outcomes go to mSuccess, with 300 while optimization applies and
            // 301 when it does not.
            REQUEST_CODE_BATTERY_OPTIMIZATION -> {
                if (SHSPServiceUtil.isBatterOptimization(_ownerView.getContext())) {
                    sendSplunkMintPlugin("Device.moveToBatteryOptimization success 콜백(최적화 사용중)")
                    callback(mSuccess, SHSPServiceUtil.makeReturnJson(300))
                } else {
                    sendSplunkMintPlugin("Device.moveToBatteryOptimization success 콜백(최적화 사용 아님)")
                    callback(mSuccess, SHSPServiceUtil.makeReturnJson(301))
                }

            }

            // After the user returns from the app settings, body permission is checked again. Code
            // 200 starts the step service and sends its return code to mSuccess. Unlike
            // startStepService, this path does not compare that code with 100. Any other
            // permission code goes to mFail.
            REQUEST_CODE_STEP -> {
                val retVal = SHSPServiceUtil.checkBodyPermission(_ownerView.getContext())
                if (retVal == 200) {
                    val json = SHSPServiceUtil.startStepService(_ownerView.getContext())
                    sendSplunkMintPlugin("Device.moveToSettingActivity success 콜백")
                    callback(mSuccess, SHSPServiceUtil.makeReturnJson(json))
                } else {
                    sendSplunkMintPlugin("Device.moveToSettingActivity fail 콜백 , retVal : " + retVal)
                    callback(mFail, SHSPServiceUtil.makeReturnJson(retVal))
                }
            }

            // The picked image's URI is passed to SHSPImageManager.getScaledImage with 1920. The
            // encoded image and its size are each wrapped in a one-element array, and path
            // serializes as the URI text.
            REQUEST_SELECT_IMAGE_IN_ALBUM -> {
                if (resultCode == Activity.RESULT_OK) {
                    val returnURI = data?.data
                    val bInfo = SHSPImageManager.getScaledImage(_ownerView.getContext(), returnURI, 1920)
                    val jsImages = JSONArray().put(bInfo.encodeString)
                    val jsSize = JSONArray().put(bInfo.size)

                    val jsRet = JSONObject()
                    jsRet.put("path", returnURI)
                    jsRet.put("images", jsImages)
                    jsRet.put("size", jsSize)

                    callback(mSuccess, jsRet)
                } else {
                    callback(mFail)
                }
            }

            // The messaging screen started by sendDeviceMessage always answers success with an
            // empty string; resultCode and data are not read.
            700 -> {
                sendSplunkMintPlugin("sms 발송요청 success 콜백")
                callback(mSuccess, "")
            }
        }
    }


    @JavascriptInterface
    fun barcodeToBase64EncodedString(
        barcode: String,
        width: String,
        height: String,
        formatName: String,
        success: String,
        failed: String
    ) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("barcode", barcode)
            jsonObject.put("width", width)
            jsonObject.put("height", height)
            jsonObject.put("formatName", formatName)
            SHSPActionUtils().barcodeToBase64EncodedString(_ownerView.getContext(), jsonObject) { map ->
                if (map == null) {
                    sendSplunkMintPlugin("Device.barcodeToBase64EncodedString fail 콜백")
                    callback(failed)
                } else {

                    // The labelled return leaves the lambda after success, so the callback(failed)
                    // below is not reached on that path.
                    if (map.get("success") as Boolean) {
                        val jsonResultObject = JSONObject()
                        try {
                            jsonResultObject.put("imageData", map.get("imageData") as String?)
                            sendSplunkMintPlugin("Device.barcodeToBase64EncodedString success 콜백")
                            callback(success, jsonResultObject)
                            return@barcodeToBase64EncodedString
                        } catch (e: Exception) {
                            sendSplunkMintPlugin("Device.barcodeToBase64EncodedString fail 콜백", e)
                        }
                    }
                    callback(failed)
                }
            }
        } catch (e: Exception) {
            // Only errors thrown before the asynchronous call returns land here, and the page gets
            // the exception's localized message.
            sendSplunkMintPlugin("Device.barcodeToBase64EncodedString fail 콜백", e)
            callback(failed, e.getLocalizedMessage())
        }
    }

    @JavascriptInterface
    fun qrcodeToBase64EncodedString(
        qrcode: String,
        width: String,
        height: String,
        formatName: String,
        success: String,
        failed: String
    ) {
        try {
            val jsonObject = JSONObject()
            jsonObject.put("qrcode", qrcode)
            jsonObject.put("width", width)
            jsonObject.put("height", height)
            jsonObject.put("formatName", formatName)
            SHSPActionUtils().qrcodeToBase64EncodedString(_ownerView.getContext(), jsonObject) { map ->
                if (map == null) {
                    sendSplunkMintPlugin("Device.qrcodeToBase64EncodedString fail 콜백")
                    callback(failed)
                } else {
                    if (map.get("success") as Boolean) {
                        val jsonResultObject = JSONObject()
                        try {
                            jsonResultObject.put("imageData", map.get("imageData") as String?)
                            sendSplunkMintPlugin("Device.qrcodeToBase64EncodedString success 콜백")
                            callback(success, jsonResultObject)
                            return@qrcodeToBase64EncodedString
                        } catch (e: Exception) {
                            sendSplunkMintPlugin("Device.qrcodeToBase64EncodedString fail 콜백", e)
                        }
                    }
                    callback(failed)
                }
            }
        } catch (e: Exception) {
            sendSplunkMintPlugin("Device.qrcodeToBase64EncodedString fail 콜백", e)
            callback(failed, e.getLocalizedMessage())
        }
    }

    @JavascriptInterface
    fun resetRSA() {
        sendSplunkMintPlugin("Device.resetRSA 호출, 호출로직 삭제필요")
    }

    @JavascriptInterface
    fun getRSAPublicKey(success: String, fail: String) {
        sendSplunkMintPlugin("Device.getRSAPublicKey 호출, 호출로직 삭제필요")
        callback(success, "")
    }

    @JavascriptInterface
    fun encryptRSAString(plain: String, success: String, fail: String) {
        try {
            sendSplunkMintPlugin("Device.encryptRSAString success 콜백")
            callback(success, SHSPAES.encryptString(plain))
        } catch (e: Exception) {
            SHSPLog.trace(e)
            sendSplunkMintPlugin("Device.encryptRSAString fail 콜백", e)
            callback(fail, e.message)
        }
    }

    @JavascriptInterface
    fun decryptRSAString(encoded: String, success: String, fail: String) {
        try {
            sendSplunkMintPlugin("Device.decryptRSAString success 콜백")
            callback(success, SHSPAES.decryptString(encoded))
        } catch (e: Exception) {
            SHSPLog.trace(e)
            sendSplunkMintPlugin("Device.decryptRSAString fail 콜백", e)
            callback(fail, e.message)
        }
    }

    @JavascriptInterface
    fun transferAvailability(success: String, fail: String) {
        CoroutineScope(Dispatchers.Main).launch {
            val context: Context = _ownerView.getContext()
            if (context is SHPHybridBaseActivity<*>) {
                context.showLoading(false)
            }
        }
        SHSPActionAuth().transferAvailability(_ownerView.getContext()) { map ->
            CoroutineScope(Dispatchers.Main).launch {
                val context: Context = _ownerView.getContext()
                if (context is SHPHybridBaseActivity<*>) {
                    context.hideLoading()
                }
            }
            if (map == null) {
                callback(fail, makeResultData(JSONObject(), "E000000", "기기등록 여부 확웇 오류 발생"))
            } else {
                val isSuccess = map.get("success") as Boolean
                val msg = map.get("message") as String
                val jsonObject = JSONObject()
                try {
                    if (isSuccess) {
                        // Each field is cast to a fixed type, so a missing or differently typed
                        // value throws and sends fail with E000000 and the exception message. The
                        // page key simplePassword comes from auth_flag, and commonSuccess comes
                        // from SUCCESS.
                        jsonObject.put("count", map.get("count") as Int)
                        jsonObject.put("transferCnt", map.get("transferCnt") as Int)
                        jsonObject.put("transferAuthStatus", map.get("transferAuthStatus") as Int)
                        jsonObject.put("remaining_mims", map.get("remaining_mims") as Int)
                        jsonObject.put("commonSuccess", map.get("SUCCESS") as String)
                        jsonObject.put("device_cd", map.get("device_cd") as String)
                        jsonObject.put("simplePassword", map.get("auth_flag") as Boolean)
                        callback(success, jsonObject)
                    } else {
                        callback(fail, makeResultData(jsonObject, "E000000", msg))
                    }
                } catch (e: Exception) {
                    SHSPLog.trace(e)
                    callback(fail, makeResultData(JSONObject(), "E000000", e.message))
                }
            }
        }
    }
    /**
     * Lets saveFileProcess report an item's outcome: a failure code and message, or the File that
     * was written or referenced.
     */
    interface SaveFileResultListener {
        fun onSaveFileFailed(errorCode: String, errorMessage: String)

        fun onSaveFileFinished(file: File)
    }

    /**
     * transferAvailability 결과 콜백
     */
    private fun transferAvailabilityResult(device: SHPPluginDevice, success: String, fail: String, map: HashMap<String, Any?>) {
        CoroutineScope(Dispatchers.Main).launch {
            (device._ownerView.context as? SHPHybridBaseActivity<*>)?.hideLoading()
        }

        if (map["RESULT"] as Boolean) {
            device.sendSplunkMintPlugin("Device.transferAvailability success 콜백")
            device.callback(success)
        } else {
            device.sendSplunkMintPlugin("Device.transferAvailability fail 콜백")
            device.callback(fail)
        }
    }



    @JavascriptInterface
    fun getDeviceStatus(success: String, fail: String) {
        try {
            val deviceUtil = SHSPDeviceUtil()
            val summary = SHSharedPlatform.instance().objectProperty("addProperty")
            val summaryInfo = (summary as? JSONObject)?.optString("SHBDeviceInfoSummary")

            val deviceInfo = JSONObject()

            deviceInfo.put("PHONE_NUMBER", SHSPDeviceUtil.getPhoneNumber(_ownerView.context))
            deviceInfo.put("LOCAL_IP", deviceUtil.getDeviceIpAddress(_ownerView.context))
            deviceInfo.put("MACADDRESS", SHSharedPlatform.instance().stringProperty("udid"))
            deviceInfo.put("isVPN", SHSharedPlatform.instance().getVPNConnection(_ownerView.context))
            deviceInfo.put("summaryInfo", summaryInfo ?: "")
            deviceInfo.put("phoneNumber", SHSPDeviceUtil.getPhoneNumber(_ownerView.context))
            deviceInfo.put("pushToken", SHSPConstants.pushToken)
            deviceInfo.put("os", Build.VERSION.RELEASE)
            deviceInfo.put("udid", SHSharedPlatform.instance().stringProperty("udid"))

            // 로그에는 전화번호를 남기지 않는다
            val extractDevice = JSONObject(deviceInfo.toMap())
            extractDevice.remove("phoneNumber")
            extractDevice.remove("PHONE_NUMBER")
            sendSplunkMintPlugin("Device.getDeviceStatus success 콜백,${extractDevice}")
            callback(success, deviceInfo)
        } catch (e: Exception){
            sendSplunkMintPlugin("Device.getDeviceStatus fail 콜백", e)
            callback(fail, e.message)
        }
    }

    /**
     * 공유하기 Callback 함수
     * - 이미지(Base64인코딩), 텍스트 형식으로 공유 가능하다는 가정하..
     * @param contents 공유 가능한 텍스트나 이미지
     */
    @JavascriptInterface
    fun sharedContents(contents: String?, success: String, failed: String) {
        // Contents containing "data:image/png;base64" are shared as an image; everything else,
        // including null, goes out as plain text. success is sent once the chooser is started, not
        // after the user picks a target.
        try {
            val shareIntent = Intent(Intent.ACTION_SEND)

            // 이미지 형식인 경우에는
            if (contents != null && contents.contains("data:image/png;base64")) {

                // 이곳에 shareBitmap을 처리해주는 로직
                val decodeString = contents.replace("data:image/png;base64,", "")
                var decodedByte: ByteArray? = null
                decodedByte =
                    Base64.decode(decodeString, Base64.DEFAULT)

                var decodedBitmap: Bitmap? = null
                decodedBitmap =
                    BitmapFactory.decodeByteArray(decodedByte, 0, decodedByte.size)
                // The bitmap is stored in the shared image collection under the title
                // "sharedImage". If insertImage returns null, Uri.parse(null) throws and the
                // failed callback receives the error message.
                val shardImageUri = MediaStore.Images.Media.insertImage(
                    _ownerView.context.contentResolver
                    , decodedBitmap
                    , "sharedImage"
                    , null
                )

                shareIntent.type = "image/*"
                shareIntent.putExtra(
                    Intent.EXTRA_STREAM,
                    Uri.parse(shardImageUri) as Parcelable
                )
            } else {
                shareIntent.type = "text/plain"
                shareIntent.putExtra(
                    Intent.EXTRA_TEXT,
                    contents
                )
            }
            // The chooser title comes from the shsp_shared_contents string resource.
            val shareChoose = Intent.createChooser(
                shareIntent, _ownerView.context.getString(
                    SHSPCommonUtil.getStringID("shsp_shared_contents")
                )
            )
            // No FLAG_ACTIVITY_NEW_TASK is set, so this start needs the owner context to be an
            // Activity.
            _ownerView.context.startActivity(shareChoose)
            sendSplunkMintPlugin("Device.sharedContents success 콜백")
            callback(success, "")
        } catch (e: Exception) {
            sendSplunkMintPlugin("Device.sharedContents fail 콜백", e)
            callback(failed, e.message)
        }
    }

    /**
     * 첨부 파일 공유기능 메서드
     * @param parameter 공유할 첨부파일 data
     * @param success 성공 시 전달할 콜백 함수명
     * @param failed 실패 시 전달할 콜백 함수명
     *
     * @sample {"sharedList": [{"index": 1,"url": "/data/user/0/com.example.app/files/sample.png"}]}
     * SuccessCallback Sample :
     *  {"resultData":{"data":[],"resultMessage":"플러그인 처리 결과가 성공하였습니다.","resultCode":"S000000"}}
     * ErrorCallback Sample :
     *  {"resultData":{"data":[],"resultMessage":"플러그인 처리 결과가 실패하였습니다.","resultCode":"E000000"}}
     */
    @JavascriptInterface
    fun sharedContentFiles(parameter: String, success: String, failed: String) {
        try {
            val requestJson = JSONObject(parameter)
            val requestList = requestJson.optJSONArray("sharedList")

            if (requestList != null && requestList.length() > 0) {
                val shareFileList = ArrayList<File>()
                val resultList = JSONArray()
                var requestData: JSONObject

                for (i in 0 until requestList.length()) {
                    requestData = requestList.getJSONObject(i)
                    // A missing index defaults to 0, so several entries can report the same index.
                    val tempIndex = requestData.optInt("index", 0)
                    val tempFilePath = requestData.optString("url")

                    //DummyObj 정의 및 리스트 추출
                    val dummyJson = JSONObject()
                    dummyJson.put("index", tempIndex)
                    var paramErrorFlag = false

                    //액션 처리를 위한 값이 없으면 Continue 처리
                    if (TextUtils.isEmpty(tempFilePath)) {
                        paramErrorFlag = true
                        dummyJson.put("indexResultCode", "E000002")
                        dummyJson.put("indexResultMessage", "플러그인 처리를 위한 Param이 없습니다.")
                    }

                    //파일이 존재하는지 여부 확인
                    var fileObj: File? = null
                    if (!paramErrorFlag) {
                        try {
                            fileObj = File(tempFilePath)
                            if (fileObj.exists()) {
                                dummyJson.put("indexResultCode", "S000500")
                                dummyJson.put("indexResultMessage", "해당 파일이 존재합니다.")
                            } else {
                                dummyJson.put("indexResultCode", "E000504")
                                dummyJson.put("indexResultMessage", "해당 파일이 존재하지 않습니다.")
                                paramErrorFlag = true
                            }
                        } catch (e: Exception) {
                            dummyJson.put("indexResultCode", "E000504")
                            dummyJson.put("indexResultMessage", "해당 파일이 존재하지 않습니다.")
                            paramErrorFlag = true
                        }
                    }

                    //공유 처리할 파일리스트에 추가
                    if (!paramErrorFlag) {
                        // fileObj is assigned whenever paramErrorFlag is still false at this
                        // point.
                        shareFileList.add(fileObj!!)
                    }
                    resultList.put(dummyJson)
                }

                if (shareFileList.size == requestList.length()) {
                    // Every requested file passed, so the whole list goes to SHSPDownloadManager
                    // in one share.
                    SHSPDownloadManager.instance().sharedContent(_ownerView.context,shareFileList,)
                    sendSplunkMintPlugin("Device.sharedContentFiles success 콜백")
                    callback(
                        success,
                        makeResultData(
                            JSONObject(), "S000000", "플러그인 처리 결과가 성공하였습니다."
                        )
                    )
                } else {
                    sendSplunkMintPlugin("Device.sharedContentFiles fail 콜백 : 플러그인 처리 결과가 실패하였습니다.")
                    callback(
                        failed,
                        makeResultData(
                            resultList, "E000000", "플러그인 처리 결과가 실패하였습니다."
                        )
                    )
                }

            } else {
                // A missing or empty sharedList answers E000001 with an empty array.
                sendSplunkMintPlugin("Device.sharedContentFiles fail 콜백 : 플러그인 처리에 필요한 필수 파라메터가 없습니다.")
                callback(
                    failed, makeResultData(JSONArray(), "E000001", "플러그인 처리에 필요한 필수 파라메터가 없습니다.")
                )
            }
        } catch (e: Exception) {
            sendSplunkMintPlugin("Device.sharedContentFiles fail 콜백", e)
            callback(
                failed, makeResultData(
                    JSONObject(), "E000000"
                    , "플러그인 처리 결과가 실패하였습니다."
                )
            )
        }
    }

    /**
     * Capture 기능 Callback 함수
     * @param parameter 캡처 옵션
     * @param success 성공 시 전달할 콜백 함수명
     * @param failed 실패 시 전달할 콜백 함수명
     *
     * @sample {"gubun": "W|D", "savedAlbum": true|false, "fileName": "", "returnImage": true|false}
     * SuccessCallback Sample :
     *  {"resultData":{"data":{"fullPath": "", "fileName": "", "type": "image/png", "size": 0},"resultMessage":"플러그인 처리 결과가 성공하였습니다.","resultCode":"S000000"}}
     * ErrorCallback Sample :
     *  {"resultData":{"data":[],"resultMessage":"플러그인 처리 결과가 실패하였습니다.","resultCode":"E000000"}}
     */
    @JavascriptInterface
    fun capture(parameter: String, success: String, failed: String) {
        // gubun "D", the default, captures the device screen, and any other value captures the web
        // view. WRITE_EXTERNAL_STORAGE is requested before the capture starts.
        try {
            val parameterObj = JSONObject(parameter)

            val captureType = parameterObj.optString("gubun", "D")
            val saveCheck = parameterObj.optBoolean("savedAlbum", false)
            val returnImage = parameterObj.optBoolean("returnImage", false)
            val fileName = parameterObj.optString("fileName")

            Permission(_ownerView.context)
                .setPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
                .setNeedAppExit(true)
                .setPermissionListener(object : PermissionListener {
                    override fun onPermissionGranted() {
                        //권한 허용 케이스
                        SHSPCaptureUtil.instance().takeScreenShot(
                            _ownerView.context,
                            if ("D" == captureType) SHSPCaptureUtil.CAPTURE_TYPE.DEVICE else SHSPCaptureUtil.CAPTURE_TYPE.WEBVIEW,
                            fileName, saveCheck, object : SHSPCaptureUtil.ResultListener {
                                // The capture is Base64-encoded without line breaks and then
                                // removed again when returnImage is false, so the success data is
                                // {} in that case.
                                override fun onCaptureFinished(byteArr: ByteArray) { val strData = JSONObject().put("imageData", android.util.Base64.encodeToString(byteArr, android.util.Base64.NO_WRAP))
                                    if (!returnImage) {
                                        strData.remove("imageData")
                                    }
                                    sendSplunkMintPlugin("Device.capture success 콜백")
                                    callback(
                                        success,
                                        makeResultData(
                                            strData, "S000000"
                                            , "플러그인 처리 결과가 성공하였습니다."
                                        )
                                    )
                                }

                                // The util's own error code and message are not passed on; the
                                // page always gets the generic E000000.
                                override fun onCaptureFailed(errorCode: String, errorMsg: String) {
                                    sendSplunkMintPlugin("Device.capture fail 콜백")
                                    callback(
                                        failed, makeResultData(
                                            JSONObject(), "E000000"
                                            , "플러그인 처리 결과가 실패하였습니다."
                                        )
                                    )
                                }
                            }, false
                        )
                    }

                    // On denial the failed callback waits until the settings notice is closed,
                    // through onClose.
                    override fun onPermissionDenied(deniedPermissions: ArrayList<String>) {
                        //권한 거부 케이스
                        Permission(_ownerView.context).permissionSettingInfo(
                            "android.permission.WRITE_EXTERNAL_STORAGE",
                            object : Permission.SHSPPermissionAlertListener {
                                override fun onClose() {
                                    callback(
                                        failed, makeResultData(
                                            JSONObject(), "E000000"
                                            , "플러그인 처리 결과가 실패하였습니다."
                                        )
                                    )
                                }
                            }
                        )
                    }
                }).check()
        } catch (e: Exception) {
            sendSplunkMintPlugin("Device.capture fail 콜백", e)
            callback(
                failed, makeResultData(
                    JSONObject(), "E000000"
                    , "플러그인 처리 결과가 실패하였습니다."
                )
            )
        }
    }

    /**
     * Webview Content, Image를 SD Card 안으로 저장하는 공통 메서드
     * @param parameter 저장할 대상 데이터와 관련된 정보
     * @param success 성공 시 전달할 콜백 함수명
     * @param failed 실패 시 전달할 콜백 함수명
     * @sample {"saveList": [{"index":"","gubun": "LD","url": "","fileData": "","fileName": "","type": "taxbill|card","checkPermission": true}]}
     * SuccessCallback Sample :
     *  {"resultData":{"data":[],"resultMessage":"플러그인 처리 결과가 성공하였습니다.","resultCode":"S000000"}}
     * ErrorCallback Sample :
     *  {"resultData":{"data":[],"resultMessage":"플러그인 처리 결과가 실패하였습니다.","resultCode":"E000000"}}
     */
    @JavascriptInterface
    fun saveContentFiles(parameter: String, success: String, failed: String) {
        // Reads the saveList array. Saving is delegated to saveContentsProcess, either directly or
        // after the storage permission is granted.
        try {
            val parameterJson = JSONObject(parameter)
            val resultArray = JSONArray()

            val saveJsonArray = parameterJson.optJSONArray("saveList")
            if (saveJsonArray != null && saveJsonArray.length() > 0) {
                var permissionCheckFlag = false
                for (i in 0 until saveJsonArray.length()) {
                    val tempJson = saveJsonArray.getJSONObject(i)
                    // checkPermission defaults to true, so one entry without the flag is enough to
                    // ask. For [{"checkPermission": false}, {}] the second entry triggers the
                    // request.
                    if (tempJson.optBoolean("checkPermission", true)) {
                        permissionCheckFlag = true
                        break
                    }
                }
                if (permissionCheckFlag) {
                    Permission(_ownerView.context)
                        .setPermissions("android.permission.WRITE_EXTERNAL_STORAGE")
                        .setNeedAppExit(true)
                        .setPermissionListener(object : PermissionListener {
                            override fun onPermissionGranted() {
                                //권한 허용 케이스
                                saveContentsProcess(saveJsonArray, resultArray, success, failed)
                            }

                            override fun onPermissionDenied(deniedPermissions: ArrayList<String>) {
                                //권한 거부 케이스
                                Permission(_ownerView.context).permissionSettingInfo(
                                    "android.permission.WRITE_EXTERNAL_STORAGE",
                                    object : Permission.SHSPPermissionAlertListener {
                                        override fun onClose() {
                                            callback(
                                                failed, makeResultData(JSONArray(), "E000000"
                                                    , "플러그인 처리 결과가 실패하였습니다.")
                                            )
                                        }
                                    }
                                )
                            }
                        }).check() // 권한 요청하기
                } else {
                    // Every entry set checkPermission to false, so no permission prompt appears.
                    saveContentsProcess(saveJsonArray, resultArray, success, failed)
                }
            } else {
                // A missing or empty saveList answers E000001 with an empty array.
                sendSplunkMintPlugin("Device.saveContentFiles fail 콜백 : 플러그인 처리에 필요한 필수 파라메터가 없습니다.")
                callback(
                    failed, makeResultData(JSONArray(), "E000001", "플러그인 처리에 필요한 필수 파라메터가 없습니다.")
                )
            }
        } catch (e: Exception) {
            sendSplunkMintPlugin("Device.saveContentFiles fail 콜백", e)
            callback(
                failed, makeResultData(JSONArray(), "E000000"
                    , "플러그인 처리 결과가 실패하였습니다.")
            )
        }
    }

    /**
     * SaveContents 관련 처리 메서드
     */
    fun saveContentsProcess(
        saveJsonArray: JSONArray,
        resultArray: JSONArray,
        success: String,
        failed: String
    ) {
        try {
            var tempJson: JSONObject?
            var callbackDummyJson: JSONObject?
            var tempIndex: Int
            var tempGubun: String
            var tempUrl: String
            var tempFileData: String
            var tempFileName: String
            var tempType: String
            for (i in 0 until saveJsonArray.length()) {
                //DummyObj 정의 및 리스트 추출
                callbackDummyJson = JSONObject()
                tempJson = saveJsonArray.getJSONObject(i)

                //파라메터 정의
                tempIndex = tempJson.optInt("index")
                // gubun defaults to "LD", so an entry without it is treated as Base64 data; an
                // explicit empty string still fails the check below.
                tempGubun = tempJson.optString("gubun", "LD")
                tempUrl = tempJson.optString("url")
                tempFileData = tempJson.optString("fileData")
                tempFileName = tempJson.optString("fileName")
                tempType = tempJson.optString("type")

                //액션 처리를 위한 값이 없으면 Continue 처리
                if (TextUtils.isEmpty(tempGubun) || TextUtils.isEmpty(tempType)) {
                    callbackDummyJson.put("index", tempIndex)
                    callbackDummyJson.put("indexFilePath", "")
                    callbackDummyJson.put("indexResultCode", "E000001")
                    callbackDummyJson.put("indexResultMessage", "플러그인 처리에 필요한 필수 파라메터가 없습니다.")
                    resultArray.put(callbackDummyJson)
                    // This check lets success fire when the last entry to be counted is one with
                    // missing parameters.
                    if (saveJsonArray.length() == resultArray.length()) {
                        sendSplunkMintPlugin("Device.saveContentFiles success 콜백")
                        callback(
                            success,
                            makeResultData(
                                resultArray, "S000000"
                                , "플러그인 처리 결과가 성공하였습니다."
                            )
                        )
                    }
                    continue
                }

                //리소스 저장 처리
                val resultJson: JSONObject = callbackDummyJson
                val resultIndex = tempIndex
                saveFileProcess(_ownerView.context, tempGubun, tempUrl, tempFileData, tempFileName, tempType,
                    object : SaveFileResultListener {
                        override fun onSaveFileFailed(errorCode: String, errorMessage: String) {
                            resultJson.put("index", resultIndex)
                            resultJson.put("indexFilePath", "")
                            resultJson.put("indexResultCode", errorCode)
                            resultJson.put("indexResultMessage", errorMessage)
                            putSaveResult(resultJson)
                        }

                        override fun onSaveFileFinished(file: File) {
                            resultJson.put("index", resultIndex)
                            resultJson.put("indexFilePath", file.absolutePath)
                            resultJson.put("indexResultCode", "S000000")
                            resultJson.put("indexResultMessage", "플러그인 처리 결과가 성공하였습니다.")
                            putSaveResult(resultJson)
                        }

                        // 모든 항목의 결과가 모이면 성공 콜백 전달
                        private fun putSaveResult(json: JSONObject) {
                            resultArray.put(json)
                            if (saveJsonArray.length() == resultArray.length()) {
                                sendSplunkMintPlugin("Device.saveContentFiles success 콜백")
                                callback(
                                    success,
                                    makeResultData(
                                        resultArray, "S000000"
                                        , "플러그인 처리 결과가 성공하였습니다."
                                    )
                                )
                            }
                        }
                    })
            }
        } catch (e: java.lang.Exception) {
            // Errors during the loop, such as an entry that is not a JSON object, send failed with
            // an empty array.
            sendSplunkMintPlugin("Device.saveContentFiles fail 콜백", e)
            callback(
                failed, makeResultData(
                    JSONArray(), "E000000"
                    , "플러그인 처리 결과가 실패하였습니다."
                )
            )
        }
    }
    /**
     * 첨부파일 삭제 로직
     * [removeList] - 첨부파일 리스트
     * [removeList.url] - 삭제할 첨부파일 경로
     */
    @JavascriptInterface
    fun removeContentFiles(parameter: String, success: String, failed: String) {
        // Deletes each listed file, but only inside the app's external downloads directory or the
        // public Downloads directory. The outer call answers success whenever removeList is
        // non-empty; each item's code says whether its file was removed.
        try {
            val paramJson = JSONObject(parameter)
            val resultList = ArrayList<JSONObject>()
            val resultArray = JSONArray()
            val removeArray = paramJson.optJSONArray(KEY_FILE_LIST)
            if(removeArray != null && removeArray.length() > 0) {
                // Both allowed directories are made canonical and given a trailing separator. A
                // sibling such as ".../Download2/a" therefore does not match ".../Download/".
                val savedDirs = listOf(SHSPFileUtil.getExternalPath(_ownerView.context, Environment.DIRECTORY_DOWNLOADS),
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path).map { File(it).canonicalPath + File.separator }
                for(i in 0 until removeArray.length()) {
                    val removeObject = removeArray.getJSONObject(i)
                    var isError = false
                    val index = removeObject.optInt("index", 0)   //Url Index
                    val url = removeObject.optString(KEY_FILE_URL)
                    val json = JSONObject()
                    json.put("index", index)
                    json.put("url", url)
                    if(TextUtils.isEmpty(url)) {
                        json.put("indexResultCode", "E000002")
                        json.put("indexResultMessage", "플러그인 처리를 위한 Param이 없습니다.")
                        isError = true
                    }

                    var file: File? = null
                    if(!isError) {
                        try {
                            file = File(url)
                            if(!file.exists()) {
                                json.put("indexResultCode", "E000504")
                                json.put("indexResultMessage", "해당 파일이 존재하지 않습니다.")
                                isError = true
                            }
                        } catch (e: Exception) {
                            json.put("indexResultCode", "E000504")
                            json.put("indexResultMessage", "해당 파일이 존재하지 않습니다.")
                            isError = true
                        }
                    }

                    if(!isError) {
                        // The path is made canonical before the prefix test, so
                        // ".../Download/../x" becomes ".../x" and fails. Because of &&, delete
                        // runs only after the directory test passes; a file outside both
                        // directories gets E000505 like a failed delete.
                        val deleteSuccess = file?.let { f -> savedDirs.any { f.canonicalPath.startsWith(it) } && f.delete() }
                        if(deleteSuccess != null) {
                            if(!deleteSuccess) {
                                json.put("indexResultCode", "E000505")
                                json.put("indexResultMessage", "해당 파일 삭제를 실패하였습니다.")
                                isError = true
                            }
                        }
                    }

                    if(!isError) {
                        json.put("indexResultCode", "S000501")
                        json.put("indexResultMessage", "해당 파일이 정상적으로 삭제 되었습니다.")
                    }
                    resultArray.put(json)
                }
                sendSplunkMintPlugin("Device.removeContentFiles success 콜백")
                // The overall code stays S000000 even when some entries failed.
                callback(success, makeResultData(resultArray, "S000000", "플러그인 처리 결과가 성공하였습니다."))
            } else {
                sendSplunkMintPlugin("Device.removeContentFiles fail 콜백 : 플러그인 처리에 필요한 필수 파라메터가 없습니다.")
                callback(failed, makeResultData(JSONArray(), "E000001", "플러그인 처리에 필요한 필수 파라메터가 없습니다."))
            }
        } catch (e: Exception) {
            sendSplunkMintPlugin("Device.removeContentFiles fail 콜백", e)
            callback(failed, makeResultData(JSONObject(), "E000000", "플러그인 처리 결과가 실패하였습니다."))
        }
    }

    /**
     * Logs the call and returns true; none of its arguments are read.
     */
    fun checkPermissionManageExternalStorage(context: Context, parameter: String, success: String, failed: String): Boolean {
        sendSplunkMintPlugin("Device.checkPermissionManageExternalStorage 호출")
        return true
    }

    /**
     * 달력 열기 기능
     * options : 달력 옵션(JSON)
     * 결과 : isCanceled(취소 여부), date(선택 일자)
     */
    @JavascriptInterface
    fun openCalendar(options: String, success: String, failed: String) {
        try {
            sendSplunkMintPlugin("Device.openCalendar 호출 , options : $options")
            val optionObject = if("null" == options.trim().toString() || "undefined" == options.trim().toString()) {
                JSONObject()
            } else {
                JSONObject(options)
            }
            val shspActionUtils = SHSPActionUtils()
            shspActionUtils.openCalendar(_ownerView.context, optionObject) {
                it?.run {
                    val data = JSONObject()
                    try {
                        data.put("isCanceled", it["isCanceled"])
                        data.put("date", it["date"])
                        callback(success, data)
                    } catch (e: JSONException) {
                        callback(failed)
                    }
                } ?: run {
                    callback(failed)
                }
            }
        } catch (e: Exception) {
            SHSPLog.trace(e)
            callback(failed)
        }
    }

    /**
     * 플러그인 보안 데이터 저장
     * 성공 : JSON - result: 암호화 데이터(partEncSaved가 Y이면 뒷부분), resultCode: 0
     * 실패 : 익셉션 메시지
     */
    @JavascriptInterface
    fun setDeviceSecureData(parameter: String, success: String, fail: String) {
        // Reads fullData and the name of one field in it (decodeKey). That field's value is sent
        // through changeToPlainData, and the answer replaces the field. The whole object is then
        // encrypted with SHSPHardwareSecure under the slot that getEncSavedDataKey gives for
        // encSavedDataKey. A missing fullData makes getJSONObject throw, so fail is sent with the
        // exception message.
        try {
            val jsonParameter = JSONObject(parameter)

            val shspActionSecureKey = SHSPActionSecureKey()
            val dataParameter = jsonParameter.getJSONObject(KEY_ENC_SAVED_DATA)
            val decodeKey = jsonParameter.optString(KEY_DECODE_KEY)
            val partEncSaved = jsonParameter.optString(KEY_PART_ENC_SAVED)
            var data = ""
            if(!SHSStringUtil.isEmptyString(decodeKey) && dataParameter != null) {
                data = dataParameter.optString(decodeKey)
            }
            // data stays "" when decodeKey is empty, and that empty value is what
            // changeToPlainData receives.
            shspActionSecureKey.changeToPlainData(_ownerView.context, data) { encryptedData ->
                var firstData: String?
                var lastData = ""
                try {
                    // getJSONObject returns the same object held by jsonParameter, so the field
                    // replacement below changes fullData in place.
                    val jsonObject = jsonParameter.getJSONObject(KEY_ENC_SAVED_DATA)
                    if (encryptedData == null) {
                        sendSplunkMintPlugin("Device.setDeviceSecureData fail 콜백(resultData is null)")
                        callback(fail)
                        return@changeToPlainData
                    }

                    //복호화된 데이터 삽입
                    jsonObject.remove(decodeKey) //기존 데이터 삭제
                    // The field keeps its name, and only the value changes to the plainData entry
                    // of the answer.
                    jsonObject.put(decodeKey, encryptedData["plainData"])
                    val encSavedDataKey =
                        jsonParameter.optString(KEY_ENC_SAVED_DATA_KEY) //데이터 저장소 영역

                    val reEncSavedDataKey =
                        SHSPDevice.instance().getEncSavedDataKey(encSavedDataKey)

                    // An empty slot key stops the call with fail before any encryption.
                    if (SHSStringUtil.isEmptyString(reEncSavedDataKey)) {
                        sendSplunkMintPlugin("Device.setDeviceSecureData fail 콜백(reEncSavedDataKey is empty)")
                        callback(fail)
                        return@changeToPlainData
                    }

                    val shspHardwareSecure =
                        SHSPHardwareSecure(_ownerView.context, reEncSavedDataKey)
                    val saveData = HashMap<String, Any?>()
                    var encModuleSavedData: String? = ""
                    encModuleSavedData = if (jsonObject != null) {
                        shspHardwareSecure.encrypt(jsonObject.toString())
                    } else {
                        sendSplunkMintPlugin("Device.setDeviceSecureData fail 콜백(jsonObject is empty)")
                        callback(fail)
                        null
                    }

                    //암호화 데이터 하드웨어 영역에 저장 (Y 또는 빈 값이면 앞 절반만 저장)
                    val isSuccess: Boolean = if(partEncSaved != "Y" && partEncSaved != "") {
                        shspHardwareSecure.setDataHardwareZone(encModuleSavedData)
                    } else {
                        // With an encrypted string of length 9, half is 4: characters 0 to 3 are
                        // stored and characters 4 to 8 form lastData. With "Y" the page receives
                        // those last 5 characters. With an empty partEncSaved the first half is
                        // stored but the page receives the full string.
                        val half = encModuleSavedData?.length?.div(2)
                        firstData = encModuleSavedData?.substring(0, half ?: 0)
                        lastData = encModuleSavedData?.substring(half ?: 0, encModuleSavedData.length).toString()
                        shspHardwareSecure.setDataHardwareZone(firstData)
                    }
                    // isSuccess is the return of setDataHardwareZone, and false sends fail with no
                    // data.
                    if (isSuccess) {
                        sendSplunkMintPlugin("Device.setDeviceSecureData success 콜백")
                        val jsonResult = JSONObject()
                        if(partEncSaved == "Y") {
                            jsonResult.put("result", lastData)
                            jsonResult.put("resultCode", "0")
                            callback(success, jsonResult)
                        } else {
                            jsonResult.put("result", encModuleSavedData)
                            jsonResult.put("resultCode", "0")
                            callback(success, jsonResult)
                        }
                    } else {
                        sendSplunkMintPlugin("Device.setDeviceSecureData fail 콜백(TEE 영역에 저장 실패)")
                        callback(fail)
                    }
                } catch (e2: HwSecureCryptoKeyException) {
                    sendSplunkMintPlugin("Device.setDeviceSecureData fail 콜백(암호화 실패)", e2)
                    callback(fail, e2.message)
                } catch (e2: HwSecureCryptoException) {
                    sendSplunkMintPlugin("Device.setDeviceSecureData fail 콜백(암호화 실패)", e2)
                    callback(fail, e2.message)
                } catch (e2: Exception) {
                    sendSplunkMintPlugin("Device.setDeviceSecureData fail 콜백", e2)
                    callback(fail, e2.message)
                }
            }
        } catch (e: Exception) {
            SHSPLog.trace(e)
            sendSplunkMintPlugin("Device.setDeviceSecureData fail 콜백", e)
            callback(fail, e.message)
        }
    }

    /**
     * 플러그인 보안 데이터 존재여부 확인
     * 성공 : 저장된 데이터가 있으면 success 콜백
     * 실패 : 데이터가 없으면 fail 콜백, 예외 시 익셉션 메시지
     */
    @JavascriptInterface
    fun isDeviceSecureData(parameter: String, success: String, fail: String) {
        // Looks up the slot key for encSavedDataKey, reads that hardware slot, and calls success
        // when it holds a non-empty value, otherwise fail. Neither callback carries data.
        try {
            var jsonParameter = JSONObject()
            if ("null" != parameter.trim { it <= ' ' }.toString() && "undefined" != parameter.trim { it <= ' ' }.toString()) {
                jsonParameter = JSONObject(parameter)
            }
            val context = _ownerView.context
            val encSavedDataKey = JSONObject(parameter).optString(KEY_ENC_SAVED_DATA_KEY)

            val dataParameter = HashMap<String, Any?>()
            val reEncSavedDataKey = SHSPDevice.instance().getEncSavedDataKey(encSavedDataKey)

            val shspHardwareSecure = SHSPHardwareSecure(context, reEncSavedDataKey)
            val encryptedData = shspHardwareSecure.getDataHardwaraZone()

            //결과 처리
            val resultData = JSONObject()
            if (!SHSStringUtil.isEmptyString(encryptedData)) {
                resultData.put("result", "TRUE")
                resultData.put("resultCode", "0")
                sendSplunkMintPlugin("Device.isDeviceSecureData success 콜백")
                callback(success)
            } else {
                sendSplunkMintPlugin("Device.isDeviceSecureData fail 콜백")
                callback(fail)
            }
        } catch (e: Exception) {
            SHSPLog.trace(e)
            sendSplunkMintPlugin("Device.isDeviceSecureData fail 콜백", e)
            callback(fail, e.message)
        }
    }

    /**
     * 플러그인 보안 데이터 삭제
     * 성공 : 삭제되면 success 콜백
     * 실패 : 삭제 실패 시 fail 콜백, 예외 시 익셉션 메시지
     */
    @JavascriptInterface
    fun delDeviceSecureData(parameter: String, success: String, fail: String) {
        // Removes the hardware slot named by encSavedDataKey. The Boolean from
        // removeDataHardwareZone picks success or fail, and neither callback carries data.
        try {
            val context = _ownerView.context
            val encSavedDataKey = JSONObject(parameter).optString(KEY_ENC_SAVED_DATA_KEY)

            val dataParameter = HashMap<String, Any?>()
            val reEncSavedDataKey = SHSPDevice.instance().getEncSavedDataKey(encSavedDataKey)

            val shspHardwareSecure = SHSPHardwareSecure(context, reEncSavedDataKey)
            val removeDataHardwaraZone = shspHardwareSecure.removeDataHardwareZone()
            val resultData = JSONObject()
            if (removeDataHardwaraZone) {
                resultData.put("result", "TRUE")
                resultData.put("resultCode", "0")
                sendSplunkMintPlugin("Device.delDeviceSecureData success 콜백")
                callback(success)
            } else {
                sendSplunkMintPlugin("Device.delDeviceSecureData fail 콜백")
                callback(fail)
            }
        } catch (e: Exception) {
            SHSPLog.trace(e)
            sendSplunkMintPlugin("Device.delDeviceSecureData fail 콜백", e)
            callback(fail, e.message)
        }
    }

    /**
     * MD5 형식 문자열 생성
     * 성공 : JSON - result: MD5 문자열, resultCode: 0
     * 실패 : 익셉션 메시지
     */
    @JavascriptInterface
    fun getMD5(parameter: String, success: String, fail: String) {
        // Hashes the UTF-8 bytes of the whole parameter text, not a field inside it.
        try {
            var md5 = ""
            val diget = MessageDigest.getInstance("MD5")
            diget.update(parameter.toByteArray())
            val messageDigest = diget.digest()
            val hexString = StringBuffer()
            for (aMessageDigest in messageDigest) {
                // Each byte is masked to 0 to 255 and padded to two lowercase hex digits. A byte
                // of 10 gives "0a" and a byte of -1 gives "ff", so the result is always 32
                // characters.
                var h = Integer.toHexString(0xFF and aMessageDigest.toInt())
                while (h.length < 2) h = "0$h"
                hexString.append(h)
                md5 = hexString.toString()
            }
            val resultData = JSONObject()
            resultData.put("result", md5)
            resultData.put("resultCode", "0")
            sendSplunkMintPlugin("Device.getMD5 success 콜백")
            callback(success, resultData)
        } catch (e: Exception) {
            sendSplunkMintPlugin("Device.getMD5 fail 콜백", e)
            callback(fail, e.message)
        }
    }

    /**
     * AES 암호화 서비스
     * 성공 : JSON - result: 암호화된 값, resultCode: 0
     * 실패 : 익셉션 메시지
     */
    @JavascriptInterface
    fun encryptAR(parameter: String, success: String, fail: String) {
        // Encrypts the PlainText field with SHSPAES.encryptString and returns it as result with
        // resultCode "0".
        try {
            val jsonParameter = JSONObject(parameter)
            val resultData = HashMap<String, Any>()
            val strPlainText = jsonParameter.optString("PlainText", "")
            if (strPlainText == null || strPlainText.isEmpty() || strPlainText == "") {
                resultData["success"] = false
                return
            }
            val cipherText = SHSPAES.encryptString(strPlainText)
            val resultObject = JSONObject()
            resultObject.put("result", cipherText)
            resultObject.put("resultCode", "0")
            sendSplunkMintPlugin("Device.encryptAR success 콜백")
            callback(success, resultObject)
        } catch (e: Exception) {
            SHSPLog.trace(e)
            sendSplunkMintPlugin("Device.encryptAR fail 콜백", e)
            callback(fail, e.message)
        }
    }
    @JavascriptInterface
    fun decryptAR(parameter: String, success: String, fail: String) {
        try {
            val json = JSONObject(parameter)
            var cipherText = json.optString("CipherText", "")

            if (cipherText.isEmpty() || cipherText == "") {
                callback(fail)
                return
            }

            cipherText = if (cipherText.contains("?tTime")) cipherText.replace("?tTime", "") else cipherText

            val result = SHSPAES.decryptString(cipherText)

            if (result == null || result.isEmpty()) {
                callback(fail)
                return
            }

            val resultJson = JSONObject().apply {
                put("result", result)
                put("resultCode", "0")
            }

            sendSplunkMintPlugin("Device.decryptAR success 콜백")
            callback(success, resultJson)
        } catch (e: Exception) {
            SHSPLog.trace(e)
            sendSplunkMintPlugin("Device.decryptAR fail 콜백", e)
            callback(fail, e.message)
        }
    }

    @JavascriptInterface
    fun checkRooting(options: String, success: String, fail: String) {
        try {
            val paramJson = if ("null" != options.trim() && "undefined" != options.trim())
                JSONObject(options)
            else
                JSONObject()

            val indicator = paramJson.optBoolean("indicator", false)
            CoroutineScope(Dispatchers.Main).launch {
                checkRootingProcess(indicator, success, fail)
            }
        } catch (e: Exception) {
            sendSplunkMintPlugin("Device.checkRooting fail 콜백", e)
            callback(fail)
        }
    }

    @JavascriptInterface
    fun stopCheckRooting() {
        sendSplunkMintPlugin("Device.stopCheckRooting 호출")
        SHSPActionAuth().stopCheckRooting(_ownerView.context)
    }

    @JavascriptInterface
    fun killApp() {
        SHSPActionNavigator().killApp(_ownerView.context)
    }

    @JavascriptInterface
    fun sendDeviceMessage(phoneNumber: String, message: String, imageUrl: String, success: String, failed: String) {
        try {
            SHSPLog.d("jdoe", "Call Plugin : " + javaClass.simpleName + "." + object {}.javaClass.enclosingMethod.name)
            mSuccess = success
            mFail = failed

            // 700: request code of the message send screen
            val callBackAttachFileSelectedIntent: (intent: Intent) -> Unit = { intent ->
                SHSPSDummyFragment(this).startActivityResult(_ownerView.context, intent, 700)
            }

            var smsNumber = phoneNumber.replace(Regex("-"), "")
            smsNumber = smsNumber.replace(Regex(" "), "")
            // Only for devices whose Build.MANUFACTURER matches this string, ignoring case, are
            // semicolons between numbers turned into commas.
            if (Build.MANUFACTURER.equals("Samsung", ignoreCase = true)) {
                smsNumber = smsNumber.replace(Regex(";"), ",")
            }

            // The literal "undefined" from JavaScript counts as no image.
            if (imageUrl.isNotEmpty() && imageUrl != "undefined") {
                // image 파일 보내기
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "image/*"
                sendIntent.putExtra("address", smsNumber)
                sendIntent.putExtra(Intent.EXTRA_TEXT, message)

                // The intent is bound to the default SMS app only when one is reported; otherwise
                // the system chooses the handler.
                val defaultSmsPkg = Telephony.Sms.getDefaultSmsPackage(_ownerView.context)
                if (defaultSmsPkg != null) {
                    sendIntent.setPackage(defaultSmsPkg)
                }

                CoroutineScope(Dispatchers.IO).launch {
                    sendMmsWithImage(imageUrl, this@SHPPluginDevice, sendIntent, smsNumber, message, callBackAttachFileSelectedIntent, phoneNumber, failed)
                }
            } else {
                val uri = Uri.parse("smsto:$smsNumber")
                val intent = Intent(Intent.ACTION_SENDTO, uri)
                intent.putExtra("sms_body", message)

                if (TextUtils.isEmpty(phoneNumber)) {
                    sendSplunkMintPlugin("Device.sendDeviceMessage sms 발송요청, message : " + message)
                } else {
                    sendSplunkMintPlugin("Device.sendDeviceMessage mo인증 sms 발송요청, phoneNumber : " + smsNumber + ", message : " + message)
                }
                // The text path goes through the same launcher lambda, so its outcome arrives in
                // the 700 branch of onActivityResult.
                callBackAttachFileSelectedIntent(intent)
            }
        } catch (e: Exception) {
            sendSplunkMintPlugin("Device.sendDeviceMessage 오류발생, phoneNumber : " + phoneNumber + ", imageUrl : " + imageUrl + " , message : " + message, e)
            callback(failed, e.message)
        }
    }

    @JavascriptInterface
    fun createShortcut(shortcutName: String, uniqueKey: String, type: String, linkUrl: String, message: String, success: String, failed: String) {
        try {
            sendSplunkMintPlugin("Device.createShortcut 호출, shortcutName : " + shortcutName + ", uniqueKey : " + uniqueKey + " , linkUrl : " + linkUrl + ", message : " + message)
            SHSPDeviceUtil.showShortcutAlert(_ownerView.context, linkUrl, shortcutName, uniqueKey, type, R.drawable.shsp_one_homescreen_pop_img, message)
            callback(success)
        } catch (e: Exception) {
            callback(failed, e.message)
        }
    }

    @JavascriptInterface
    fun openPdf(pdfUrl: String, title: String, sharedPdfViewer: Boolean, success: String, failed: String) {
        try {
            sendSplunkMintPlugin("Device.openPdf 호출")
            if (!sharedPdfViewer) {
                val newJson = JSONObject()
                newJson.put("title", title)
                newJson.put("contents", pdfUrl)

                val intent = Intent(_ownerView.context, SHSPPdfActivity::class.java)
                intent.putExtra("parameter", newJson.toString())
                _ownerView.context.startActivity(intent)
            } else {
                SHSPPdfUtil.showPDFUrl(_ownerView.context, pdfUrl)
            }
        } catch (e: Exception) {
            callback(failed, e.message)
        }
    }

    @JavascriptInterface
    fun invocationComplete(id: String, result: String, errorString: String) {
        try {
            sendSplunkMintPlugin("Device.invocationComplete 호출")
            val activity = _ownerView.context
            if (activity is SHPHybridBaseActivity<*>) {
                val invocationListner = (activity as SHPHybridBaseActivity<*>).getInvocationListner(id)
                invocationListner?.onComplete(id, result, errorString)
            }
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
    }

    @JavascriptInterface
    fun getFinCertInfo(apiKey: String, success: String, fail: String) {
        try {
            var finCertInfo = SHSPActionCertification().getFinCertInfo(_ownerView.context)
            if (finCertInfo == null) {
                finCertInfo = JSONObject().apply {
                    put("finCertAvailable", false)
                    put("finCertUniqVal", "")
                }
            }

            if (!TextUtils.isEmpty(apiKey)) {
                val decrypt = SHSPAES.decryptString(apiKey)
                finCertInfo.put("finCertApiKey", decrypt)
            } else {
                finCertInfo.put("finCertApiKey", "")
            }

            sendSplunkMintPlugin("Device.getFinCertInfo success 콜백")
            callback(success, finCertInfo)
        } catch (e: Exception) {
            sendSplunkMintPlugin("Device.getFinCertInfo fail 콜백", e)
            callback(fail, e.message)
        }
    }

    @JavascriptInterface
    fun setFinCertInfo(finCertLsPubkId: String, finCertLsFinSdkKey: String, success: String, fail: String) {
        callback(success, JSONObject())
    }

    // gubun: "LD" saves base64 data, "LP" uses a local path, "R" downloads the url
    private fun saveFileProcess(context: Context, gubun: String, url: String?, fileData: String?, fileName: String, mimeType: String, listener: SaveFileResultListener) {
        when (gubun) {
            "LD" -> {
                if (TextUtils.isEmpty(fileData)) {
                    listener.onSaveFileFailed("E000002", "플러그인 처리를 위한 Param이 없습니다.")
                    return
                }

                try {
                    // Invalid Base64 throws here, and the outer catch reports E000501.
                    val decodedFile = Base64.decode(fileData!!, Base64.DEFAULT)
                    // Demands free space of five times the decoded size. Data of 2,000,000 bytes
                    // needs at least 10,000,000 bytes available, or the item fails with E000503.
                    if (SHSPFileUtil.getAvailableExternalMemorySize() < decodedFile.size * 5L) {
                        listener.onSaveFileFailed("E000503", "파일 저장공간이 부족합니다.")
                        return
                    }

                    try {
                        // When creating the temp file throws IOException, saving switches to the
                        // MediaStore path in the catch below.
                        val file = SHSPDownloadManager.instance().getSaveTempFile(context, fileName, mimeType)
                        val outputStream = FileOutputStream(file)
                        outputStream.write(decodedFile)
                        outputStream.close()

                        if (file == null || !file.exists()) {
                            listener.onSaveFileFailed("E000501", "파일 저장에 실패하였습니다.")
                            return
                        }

                        // The media scan is requested before the listener is told, and
                        // commitMediaScanner only scans jpg, png and jpeg.
                        commitMediaScanner(context, file, mimeType)
                        listener.onSaveFileFinished(file)
                    } catch (e: IOException) {
                        // The mime type is used as the extension. For fileName "a" and type "pdf"
                        // the name is "a_" plus a 14-digit yyyyMMddHHmmss stamp plus ".pdf".
                        val timestamp = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date(System.currentTimeMillis()))
                        val completeFileName = "${fileName}_${timestamp}.${mimeType}"

                        val resolver = context.contentResolver
                        val contentValues = ContentValues().apply {
                            put(MediaStore.MediaColumns.DISPLAY_NAME, completeFileName)
                            put(MediaStore.MediaColumns.MIME_TYPE, "*/*")
                            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                        }

                        try {
                            // From Android 10 (Q) the file is inserted into the Downloads
                            // collection; below Q no entry is created and uri stays null.
                            val uri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)!!
                            } else {
                                null
                            }

                            val inputStream: InputStream = ByteArrayInputStream(decodedFile)
                            val outputStream = if (uri != null) resolver.openOutputStream(uri) else null
                            // Copies the decoded bytes to the MediaStore stream in 8192-byte
                            // chunks.
                            val buf = ByteArray(8192)
                            var len: Int
                            while (inputStream.read(buf).also { len = it } != -1) {
                                outputStream!!.write(buf, 0, len)
                            }

                            // The reported File is built from the public Downloads path and the
                            // display name, not read back from MediaStore.
                            val file = File("${Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absoluteFile}/$completeFileName")
                            listener.onSaveFileFinished(file)

                            inputStream.close()
                            outputStream?.close()
                        } catch (ex: Exception) {
                            listener.onSaveFileFailed("E000501", "파일 저장에 실패하였습니다.")
                        }
                    }
                } catch (e: Exception) {
                    listener.onSaveFileFailed("E000501", "파일 저장에 실패하였습니다.")
                }
            }
            "LP" -> {
                // "LP" copies nothing. File(url) only builds a path, so the listener can report a
                // file that does not exist.
                if (TextUtils.isEmpty(url)) {
                    listener.onSaveFileFailed("E000002", "플러그인 처리를 위한 Param이 없습니다.")
                    return
                }

                val localPath: File = try {
                    File(url!!)
                } catch (e: Exception) {
                    listener.onSaveFileFailed("E000501", "파일 저장에 실패하였습니다.")
                    return
                }

                listener.onSaveFileFinished(localPath)
            }
            "R" -> {
                // "R" downloads url into a temp file from getSaveTempFile and shows the host's
                // loading view first. Download errors are replaced by the generic E000501, and a
                // finished download is media-scanned before it is reported.
                if (TextUtils.isEmpty(url)) {
                    listener.onSaveFileFailed("E000002", "플러그인 처리를 위한 Param이 없습니다.")
                    return
                }

                var file: File? = null
                try {
                    file = SHSPDownloadManager.instance().getSaveTempFile(context, fileName, mimeType)
                } catch (e: IOException) {
                    // file stays null
                }
                CoroutineScope(Dispatchers.Main).launch {
                    if (_ownerView.context is SHPHybridBaseActivity<*>) {
                        (_ownerView.context as SHPHybridBaseActivity<*>).showLoading(false)
                    }
                }
                SHSPDownloadManager.instance().excuteDownload(context, url, file, fileName, mimeType, object : SHSPDownloadManager.ResultListener {
                    override fun onDownloadFinished(file: File) {
                            commitMediaScanner(context, file, mimeType)
                            listener.onSaveFileFinished(file)
                    }
                    override fun onDownloadFailed(errCd: String, errMsg: String) {
                            listener.onSaveFileFailed("E000501", "파일 저장에 실패하였습니다.")
                    }
                })
            }
            else -> {
                // Any gubun other than LD, LP or R answers E000003.
                listener.onSaveFileFailed("E000003", "플러그인 처리를 위한 Param 데이터가 해당 범위에 포함되지 않았습니다.")
            }
        }
    }
    /**
     * The context is cast to Activity so the scanner connects on the UI thread. For any other
     * context the cast throws, the empty catch swallows it, and no scan happens.
     */
    fun commitMediaScanner(context: Context, file: File, mimeType: String){
        // The check is exact and case-sensitive; "JPG" or any other type skips the scan.
        if(mimeType == "jpg" || mimeType=="png" || mimeType == "jpeg"){
            try {
                (context as Activity).runOnUiThread(Runnable {
                    run {
                        val imageScanner = SHSPMediaScannerNotifier(context, file.path, null)
                        imageScanner.connect()
                    }
                })
            } catch (e: Exception) {
            }
        }
    }
    @JavascriptInterface
    fun startStepService(success:String,failed:String){
        // The callback names are kept in fields because the permission listener answers later; a
        // second call before then overwrites them, and the earlier caller's names are lost.
        mSuccess = success
        mFail = failed
        // ACTIVITY_RECOGNITION is a runtime permission from Android 10 (Q) on, so the step service
        // starts only after it is granted; older versions start it directly.
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            Permission(_ownerView.context)
                .setPermissions(Manifest.permission.ACTIVITY_RECOGNITION)
                .setNeedAppExit(true)
                .setPermissionListener(object : PermissionListener {
                    override fun onPermissionGranted() {
                        val retVal = SHSPServiceUtil.startStepService(_ownerView.context)
                        // 100 is the only success code; any other code goes to the fail callback
                        // with the same value in its JSON.
                        if(retVal == 100 ) {
                            sendSplunkMintPlugin("Device.startStepService success 콜백(RET_START_SERVICE)")
                            callback(mSuccess, SHSPServiceUtil.makeReturnJson(retVal))
                        }else{
                            sendSplunkMintPlugin("Device.startStepService fail 콜백 , retVal : $retVal")
                            callback(mFail, SHSPServiceUtil.makeReturnJson(retVal))
                        }


                    }

                    override fun onPermissionDenied(deniedPermissions: ArrayList<String>) {
                        try {
                        sendSplunkMintPlugin("Device.startStepService fail 콜백 (onPermissionDenied)")
                        // 201 marks a denied permission here, and syncLastStep uses it when body
                        // permission is missing.
                        callback(mFail, SHSPServiceUtil.makeReturnJson(201))
                        }catch (e:Exception){
                            SHSPLog.trace(e)
                            sendSplunkMintPlugin("Device.startStepService fail 콜백 ", e)
                            // 204 is sent if reporting the denial itself throws.
                            callback(mFail, SHSPServiceUtil.makeReturnJson(204))
                        }
                    }

                }).check()
        }else{
            val retVal = SHSPServiceUtil.startStepService(_ownerView.context)
            if(retVal == 100 ) {
                sendSplunkMintPlugin("Device.startStepService success 콜백 ")
                callback(mSuccess, SHSPServiceUtil.makeReturnJson(retVal))
            }else{
                sendSplunkMintPlugin("Device.startStepService fail 콜백,retVal : $retVal ")
                callback(mFail, SHSPServiceUtil.makeReturnJson(retVal))
            }
        }
    }

    @JavascriptInterface
    fun moveToSettingActivity() {
        // Opens this app's details screen for the user to grant permissions. The result is handled
        // in the REQUEST_CODE_STEP branch with mSuccess and mFail as an earlier call, such as
        // startStepService, left them, since this method takes no callback names.
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)

        // The "package:" URI selects this app's own page in the app details settings.
        intent.data = Uri.parse("package:${_ownerView.context.getPackageName()}")
        val shsp  : SHSPSDummyFragment = SHSPSDummyFragment(this)
        // Request code 500 tells this result apart from the battery settings screen, which uses
        // 400.
        shsp.startActivityResult(_ownerView.context, intent, REQUEST_CODE_STEP)

    }

    @JavascriptInterface
    fun stopStepService(success:String){
        sendSplunkMintPlugin("Device.stopStepService 호출")
        SHSPServiceUtil.stopStepService(_ownerView.context)
        callback(success)
    }
    @JavascriptInterface
    fun moveToBatteryOptimization(success:String){
        mSuccess = success
        val intent = Intent()
        intent.action = Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS
        val shsp  : SHSPSDummyFragment = SHSPSDummyFragment(this)
        shsp.startActivityResult(_ownerView.context, intent, REQUEST_CODE_BATTERY_OPTIMIZATION)
    }

    @JavascriptInterface
    fun isBatteryOptimization(success:String) {
        mSuccess = success

        try {
            // 300 means optimization is on and 301 off; both go to the success callback.
            if (SHSPServiceUtil.isBatterOptimization(_ownerView.context)) {
                sendSplunkMintPlugin("Device.isBatteryOptimization success 콜백 (배터리 최적화 사용)" )
                callback(mSuccess, SHSPServiceUtil.makeReturnJson(300))
            } else {
                sendSplunkMintPlugin("Device.isBatteryOptimization success 콜백 (배터리 최적화 사용 하지 않음)" )
                callback(mSuccess, SHSPServiceUtil.makeReturnJson(301))
            }
        }catch (e:ActivityNotFoundException){
            // 302 is sent when the check throws ActivityNotFoundException; this too goes to
            // success.
            sendSplunkMintPlugin("Device.isBatteryOptimization success 콜백 (배터리 최적화 액티비티 없음)" )
            callback(mSuccess, SHSPServiceUtil.makeReturnJson(302) )
        }

    }

    @JavascriptInterface
    fun exceptBatteryOptimization() {
        sendSplunkMintPlugin("Device.exceptBatteryOptimization 호출")
        // The exemption request is shown only while optimization still applies to the app;
        // otherwise nothing happens.
        if (SHSPServiceUtil.isBatterOptimization(_ownerView.context)) {
            val intent = Intent()
            val packageName : String = _ownerView.context.packageName
            intent.action = Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS
            intent.data = Uri.parse("package:$packageName")
            _ownerView.context.startActivity(intent)
        }
    }

    @JavascriptInterface
    fun getPeriodSteps(startDay:String, endDay:String, success:String, failed:String) {
        // jsonList starts empty, so when permission is not 200 or the query throws, success still
        // fires with {"step_list": []}.
        var jsonList = JSONArray()

        val permission = SHSPServiceUtil.checkBodyPermission(_ownerView.context)
        if(permission == 200) {
            val db = SHSPDatabase.getInstance(_ownerView.context)
            try {
                jsonList = db.getPeriodSteps(startDay, endDay)
            }catch (e : Exception){
                // on failure the empty list is returned
            }finally {
                // The database is closed on every path, including after a failed query.
                db.close()
            }
        }
        try {
            val jsonObj = JSONObject()
            jsonObj.put("step_list", jsonList)
            sendSplunkMintPlugin("Device.getPeriodSteps success 콜백 : $jsonObj")
            callback(success, jsonObj)
        }catch (e : JSONException){
            e.printStackTrace()
            sendSplunkMintPlugin("Device.getPeriodSteps fail 콜백 ", e)
            callback(failed)
        }
    }
    @JavascriptInterface
    fun setUseStepService(use:Boolean, channel: String){
        sendSplunkMintPlugin("Device.setUseStepService 호출, use : $use, channel : $channel ")
        SHSPServiceUtil.setUseStepService(_ownerView.context, use, channel)
    }

    @JavascriptInterface
    fun isAvailableStepSensor(success:String, fail:String){
        val isAvailable = SHSPServiceUtil.isAvailableStepSensor(_ownerView.context)
        sendSplunkMintPlugin("Device.isAvailableStepSensor 호출, isAvailable : $isAvailable")
        if(isAvailable) callback(success)
        else callback(fail)

    }

    @JavascriptInterface
    fun deleteStepDB(){
        sendSplunkMintPlugin("Device.deleteStepDB 호출")

        SHSPServiceUtil.deleteStepDB(_ownerView.context)

    }

    @JavascriptInterface
    fun terminateStepService(){
        sendSplunkMintPlugin("Device.terminateStepService 호출")

        // This is a broadcast by action string, so any receiver registered for that action gets
        // it.
        val intent = Intent("com.selrilia.shared_platform.service.termination")
        _ownerView.context.sendBroadcast(intent)
    }

    @JavascriptInterface
    fun syncLastStep(updateDate:String, step:Int, success:String, failed:String){
        // The database is opened before the try so the finally block can close it on every path.
        val db = SHSPDatabase.getInstance(_ownerView.context)
        try {
            val permission = SHSPServiceUtil.checkBodyPermission(_ownerView.context)
            if(permission == 200) {
                // Only an updateDate of exactly 8 characters reaches the database; any other
                // length with permission code 200 calls neither success nor failed.
                if(updateDate.length == 8) {
                    db.syncLastStep(updateDate, step, object :StepDBListener{
                        override fun onSuccess(jsonArray: JSONArray) {

                            val jsonObject = SHSPServiceUtil.makeStepList(jsonArray)
                            sendSplunkMintPlugin("Device.syncLastStep success 콜백 : $jsonObject")
                            callback(success, jsonObject)
                        }

                        override fun onFailed(errMsg: String) {
                            sendSplunkMintPlugin("Device.syncLastStep fail 콜백 : $errMsg")
                            // 9999 is the generic failure code for database errors and thrown
                            // exceptions in syncLastStep.
                            callback(failed, SHSPServiceUtil.makeReturnJson(9999,errMsg))
                        }
                    })
                }
            }else{
                sendSplunkMintPlugin("Device.syncLastStep fail 콜백 (RET_NO_PERMISSION)")
                callback(failed, SHSPServiceUtil.makeReturnJson(201))
            }

        }catch (e : SQLException){
            sendSplunkMintPlugin("Device.syncLastStep fail 콜백 ", e)
            callback(failed, SHSPServiceUtil.makeReturnJson(9999 , e.message))

        }catch (e : Exception){
            sendSplunkMintPlugin("Device.syncLastStep fail 콜백 ", e)
            callback(failed, SHSPServiceUtil.makeReturnJson(9999 , e.message))

        }finally {
            db.close()
        }
    }

    /**
     * @param strKorean : 변환할 한글
     * @param success : 성공 시 callback
     * @param failed : 실패 시 callback
     */
    @JavascriptInterface
    fun getRomanConverting(strKorean: String, success: String, failed: String) {
        val naverAPIUtil = SHSPNaverAPIUtil.instance()
        val context: Context = _ownerView.context
        // The listener forwards onSuccess data and onFailed error objects unchanged. Only a throw
        // while forwarding builds a new E000000 error through makeErrorResult.
        naverAPIUtil.getRomanConverting(context, strKorean, object : ResultListener {
            override fun onSuccess(jsonData: JSONObject) {
                try {
                    SHSPLog.d("DKLog", "[SHPPluginDevice] onSuccess: $jsonData")
                    sendSplunkMintPlugin("Device.getRomanConverting success 콜백 , korean : $strKorean, result : $jsonData")
                    callback(success, jsonData)

                } catch (e: Exception) {
                    sendSplunkMintPlugin("Device.getRomanConverting fail 콜백", e)
                    val message = e.message
                    // With no exception message, the failed callback gets null instead of an error
                    // object.
                    callback(failed, if (message != null) SHSPNaverAPIUtil.instance().makeErrorResult("E000000", message) else null)
                }
            }

            override fun onFailed(errMsg: JSONObject) {
                try {
                    SHSPLog.d("DKLog", "[SHPPluginDevice] onFailed2: $errMsg")
                    sendSplunkMintPlugin("Device.getRomanConverting fail 콜백, errorMsg : $errMsg")
                    callback(failed, errMsg)
                } catch (e: Exception) {
                    sendSplunkMintPlugin("Device.getRomanConverting fail 콜백", e)
                    val message = e.message
                    callback(failed, if (message != null) SHSPNaverAPIUtil.instance().makeErrorResult("E000000", message) else null)
                }
            }
        })
    }

    /**
     *  다른 헬스케어 앱에 연동한 데이터 가져오기
     *  각 앱 설치 시 provider로 선언해 놓은 authorities에 접근하여 데이터 가져옴
     *  @param subChannel : 앱의 authorities가 정의된 버전 입력
     *  @param startDay : 시작날짜
     *  @param endDay : 마지막날짜
     *  @param success : 성공 콜백
     *  @param fail : 실패 콜백
     */
    @JavascriptInterface
    fun getStepsByOtherApp(subChannel: String, startDay: String, endDay: String, success: String, fail: String) {
        sendSplunkMintPlugin("Device.getStepsByOtherApp  호출 , subChannel : $subChannel")
        // An unknown subChannel gives a null URI and ends with code 901.
        var uri: Uri? = SHSPProviderFactory.getSubChannelURI(subChannel)

        if(uri == null) {
            callback(fail, SHSPProviderFactory.makeReturnJson(901,"잘못된 서브채널 값입니다."))
            return
        }else if(startDay.isNotEmpty() && endDay.isNotEmpty()) {
            val param = Bundle()
            try{
                param.putString("START_DATE", startDay)
                param.putString("END_DATE", endDay)
                // The other app's provider is called with method "getPeriodSteps" and the dates in
                // START_DATE and END_DATE.
                val result = _ownerView.context.applicationContext.getContentResolver().call(uri, "getPeriodSteps", null, param)
                // A null bundle or one without STATE_CODE calls neither callback.
                if(result != null && result.containsKey("STATE_CODE")) {
                    // STATE_CODE "0" means success, and RET_DATA then holds the JSON text passed
                    // to success.
                    if(result.getString("STATE_CODE").equals("0")) {
                        val jsonStr = result.getString("RET_DATA", "")
                        try {
                            callback(success, JSONObject(jsonStr))
                        } catch (e: JSONException) {
                            callback(success, *arrayOf(fail, SHSPProviderFactory.makeReturnJson(999, e.message)))
                        } catch (e: Exception) {
                            callback(success, *arrayOf(fail, SHSPProviderFactory.makeReturnJson(999, e.message)))
                        }
                    } else {
                        // ERR_MSG may be absent, in which case the message passed on is null.
                        val message = result.getString("ERR_MSG")
                        callback(fail, SHSPProviderFactory.makeReturnJson(999, message))
                    }
                }
            } catch(e: Exception) {
                // Any exception from the provider call, including a missing provider, ends with
                // code 999.
                callback(fail, SHSPProviderFactory.makeReturnJson(999, e.message))
            }
        } else {
            callback(fail, SHSPProviderFactory.makeReturnJson(901,"날짜를 확인해주세요."))
        }
    }

    /**
     * onSuccess gets the step rows as a JSONArray; onFailed gets only a message string.
     */
    interface StepDBListener {
        fun onSuccess(jsonArray: JSONArray)
        fun onFailed(errMsg: String)
    }
    // address book
    @JavascriptInterface
    fun addressBookList(success: String, fail: String) {
        Permission(_ownerView.context)
            .setPermissions(Manifest.permission.READ_CONTACTS)
            .setNeedAppExit(true)
            .setPermissionListener(object : PermissionListener {
                override fun onPermissionGranted() {
                    val addressBook = JSONArray()
                    val cr: ContentResolver = _ownerView.context.contentResolver

                    val projection: Array<String> = arrayOf(
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME
                        , ContactsContract.CommonDataKinds.Phone.NUMBER
                    )

                    val cur: Cursor? = cr.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        projection, null, null,
                        ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME + " COLLATE LOCALIZED ASC"
                    )

                    if (cur != null) {
                        while (cur.moveToNext()) {
                            val nameIndex: Int =
                                cur.getColumnIndex(projection[0])
                            val numberIndex: Int =
                                cur.getColumnIndex(projection[1])
                            val name: String? = cur.getString(nameIndex)
                            val number: String = cur.getString(numberIndex)

                            val data = JSONObject()
                            data.putOpt("name", name)
                            // "+82-" is tested before "+82" so the dash goes with the prefix:
                            // "+82-2-123" becomes "02-123", while the shorter rule alone would
                            // give "0-2-123". replace changes every occurrence, not just a leading
                            // one.
                            if (number.contains("+82-")) {
                                data.putOpt("phone", number.replace("+82-", "0"))
                            } else if (number.contains("+82")) {
                                data.putOpt("phone", number.replace("+82", "0"))
                            } else {
                                data.putOpt("phone", number)
                            }
                            addressBook.put(data)
                        }
                    }
                    cur!!.close()
                    sendSplunkMintPlugin("Device.addressBookList 호출,success")
                    callback(success, addressBook)
                }

                override fun onPermissionDenied(deniedPermissions: ArrayList<String?>) {
                    try {
                        sendSplunkMintPlugin("Device.addressBookList 호출, onPermissionDenied")
                        Permission(_ownerView.context).permissionSettingInfo(
                            Manifest.permission.READ_CONTACTS, null
                        )
                    } catch (e: Exception) {
                        SHSPLog.trace(e)
                    }
                }
            })
            .check()
    }

    @JavascriptInterface
    fun selectPicture(success: String, fail: String) {
        mSuccess = success
        mFail = fail
        sendSplunkMintPlugin("Device.selectPicture 호출")
        // Intent ACTION_GET_CONTENT
        val selectPictureIntent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
        }
        if (selectPictureIntent.resolveActivity(_ownerView.context.packageManager) != null) {
            SHSPSDummyFragment(this).startActivityResult(
                _ownerView.context,
                selectPictureIntent,
                REQUEST_SELECT_IMAGE_IN_ALBUM
            )
        }
    }

    @JavascriptInterface
    fun encryptDefaultAES(plain: String, success: String, fail: String) {
        try {
            val encrypted: ByteArray =
                SHSPAES.encrypt(plain.toByteArray())
            val encryptedBase64 = Base64.encodeToString(encrypted, Base64.NO_WRAP)
            val jsonData = JSONObject()
            jsonData.put("success", true)
            jsonData.put("encrypted", encryptedBase64)
            sendSplunkMintPlugin("Device.encryptDefaultAES success 콜백")
            callback(success, jsonData)
        } catch (e: Exception) {
            val jsonData = JSONObject()
            jsonData.put("success", false)
            jsonData.put("resultCode", "Exception")
            jsonData.put("resultMessage", e.message)
            sendSplunkMintPlugin("Device.encryptDefaultAES fail 콜백", e)
            callback(fail, jsonData)
        }
    }

    @JavascriptInterface
    fun decryptDefaultAES(encrypted: String, success: String, fail: String) {
        try {
            val encryptedBytes = Base64.decode(encrypted, Base64.NO_WRAP)
            val data: ByteArray =
                SHSPAES.decrypt(encryptedBytes)
            val jsonData = JSONObject()
            jsonData.put("success", true)
            jsonData.put("decrypted", String(data, Charset.forName("UTF-8")))
            jsonData.put("decryptedBinary", Base64.encodeToString(data, Base64.NO_WRAP))
            sendSplunkMintPlugin("Device.decryptDefaultAES success 콜백")
            callback(success, jsonData)
        } catch (e: Exception) {
            val jsonData = JSONObject()
            jsonData.put("success", false)
            jsonData.put("resultCode", "Exception")
            jsonData.put("resultMessage", e.message)
            sendSplunkMintPlugin("Device.decryptDefaultAES fail 콜백", e)
            callback(fail, jsonData)
        }
    }

    @JavascriptInterface
    fun deviceStatus(success: String) {
        try {
            val dpData = SHSharedPlatform.instance()!!.objectProperty("addProperty") as JSONObject
            val summaryInfo = dpData.optString("SHBDeviceInfoSummary") ?: ""
            val jsonData = JSONObject()
            jsonData.put(
                "ip",
                SHSPDeviceUtil().getDeviceIpAddress(_ownerView.context)
            )
            jsonData.put(
                "phoneNumber",
                SHSPDeviceUtil.getPhoneNumber(_ownerView.context)
            )
            jsonData.put("pushToken", SHSPConstants.pushToken)
            jsonData.put("os", Build.VERSION.RELEASE)
            jsonData.put("udid", SHSharedPlatform.instance()!!.stringProperty("udid"))
            jsonData.put(
                "deviceModel",
                SHSharedPlatform.instance()!!.stringProperty("deviceModel")
            )
            jsonData.put(
                "isVPN",
                SHSharedPlatform.instance()!!.getVPNConnection(
                    _ownerView.context
                )
            )
            jsonData.put("summaryInfo", summaryInfo)
            callback(success, jsonData)
        } catch (e: Exception) {
            //nothing
        }
    }

    @JavascriptInterface
    fun setDeviceStatus(background: String, foreground: String, ready: String, refresh: String, close: String) {
        _ownerView.setDeviceStatus(SHSPNavigator.DeviceStatus.BACKGROUND, background)
        _ownerView.setDeviceStatus(SHSPNavigator.DeviceStatus.FOREGROUND, foreground)
        _ownerView.setDeviceStatus(SHSPNavigator.DeviceStatus.READY, ready)
        _ownerView.setDeviceStatus(SHSPNavigator.DeviceStatus.REFRESH, refresh)
        _ownerView.setDeviceStatus(SHSPNavigator.DeviceStatus.CLOSE, close)
    }

    @JavascriptInterface
    fun menus(success: String) {
        sendSplunkMintPlugin("Device.menus 호출")
        val menusJson = JSONArray(
            Gson().toJson(
                SHSPNavigator.instance()!!._allMenuList
            )
        )
        callback(success, menusJson)
    }

    @JavascriptInterface
    fun clearCache() {
        sendSplunkMintPlugin("Device.clearCache 호출")
        CoroutineScope(Dispatchers.Main).launch{
            val tempWebView: WebView = WebView(_ownerView.context)
            tempWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE)
            tempWebView.clearCache(true)
            tempWebView.loadUrl("about:blank")
            tempWebView.reload()
        }
    }

    @JavascriptInterface
    fun setInBoxCommand(parameter: String) {
        sendSplunkMintPlugin("Device.setInBoxCommand 호출, parameter : $parameter")

        var data = JSONObject(parameter)
        val command = SHSPActionCommand()
        command.execute(
            _ownerView.context,
            "InBox.command",
            data,
            null
        )
    }

    @JavascriptInterface
    fun setSearchConditions(parameter: String) {
        sendSplunkMintPlugin("Device.setSearchConditions 호출, parameter : $parameter")
        val data = JSONObject(parameter)
        val command = SHSPActionCommand()
        command.execute(
            _ownerView.context,
            "AccountHistory.command",
            data,
            null
        )
        if(parameter.isNotEmpty()){
            SHSPLog.d("DKLog","[setSearchConditions] >>>>> $parameter")
        }
    }


    @JavascriptInterface
    fun getModuleVersion(): String? {
        return "5.2.2:0000"
    }

    @JavascriptInterface
    fun getOS(): String? {
        return "Android"
    }

}
