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

class SHPPluginDevice(view: SHPHybridView) : SHPPlugin(view), SHSPSDummyFragment.OnActivityResult {
    interface ResultListener {
        fun onSuccess(strData: JSONObject)

        fun onFailed(errMsg: JSONObject)
    }

    companion object {
        const val REQUEST_CODE_BATTERY_OPTIMIZATION = 400
        const val REQUEST_CODE_CAM = 100
        const val REQUEST_CODE_MANAGE_EXTERNAL_STORAGE = 300
        const val REQUEST_CODE_MMS = 200
        const val REQUEST_CODE_STEP = 500
        const val REQUEST_SELECT_IMAGE_IN_ALBUM = 600
        const val REQUEST_SEND_SMS = 700
    }

    private var mSuccess = ""
    private var mFail = ""

    @JavascriptInterface
    fun setDeviceLog(flags: Boolean) {
        sendSplunkMintPlugin("Device.setDeviceLog 플러그인 호출, flags : $flags")
        SHSPDevice.instance().deviceLogEnabled = flags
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

            val p = _ownerView.context

            SHSPNavigator.instance().open(p, pid, SHSPNavigator.Style.DEFAULT, jsonData)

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
            val caller = registerCaller(parameter)
            val transaction =
                SHSPAPITransaction(object : CXTransaction.ResultListener {
                    override fun onTransactionFailed(obj: CXTransaction, exception: CXTransactionException) {
                        val transaction = obj as SHSPAPITransaction
                        val c = transaction.userInfo("caller") as String
                        val callerInfo = callerInfo(c)
                        sendSplunkMintPlugin("Device.getBankSystemDate fail 콜백")
                        callback(
                            callerInfo?.optString("failed"),
                            transaction.response()
                        )
                    }
            
                    override fun onTransactionFinished(obj: CXTransaction) {
                        val transaction = obj as SHSPAPITransaction
                        val c = transaction.userInfo("caller") as String
                        val callerInfo = callerInfo(c)
                        val systemDate =
                            transaction.response().optJSONObject("dataBody")
                                ?.optString("현재일자", "") + " " + transaction.response()
                                .optJSONObject("dataBody")
                                ?.optString("현재시간", "")
                        sendSplunkMintPlugin("Device.getBankSystemDate success 콜백")
                        callback(callerInfo?.optString("success"), systemDate)
                    }
            
                    override fun onTransactionCanceled(obj: CXTransaction) {
                
                    }
                })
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
        if (reqVersionNumber > curVersion) {
            val dialog = SHSPActionAlert()
            val resStr = _ownerView.context.getString(
                SHSPCommonUtil.getStringID("shsp_update_require")
            )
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

}
