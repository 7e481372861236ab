package com.selrilia.shared_platform.presentation.hybrid.plugin

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.database.SQLException
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.webkit.JavascriptInterface
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.component.SHSPSDummyFragment
import com.selrilia.shared_platform.core.permission.Permission
import com.selrilia.shared_platform.core.permission.PermissionListener
import com.selrilia.shared_platform.database.SHSPDatabase
import com.selrilia.shared_platform.provider.SHSPProviderFactory
import com.selrilia.shared_platform.utils.SHSPMediaScannerNotifier
import com.selrilia.shared_platform.utils.SHSPNaverAPIUtil
import com.selrilia.shared_platform.utils.SHSPServiceUtil
import java.io.File
import java.util.ArrayList
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class SHPPluginDevice(ownerView: SHPViewInterface) : SHPPlugin(ownerView), SHSPSDummyFragment.OnActivityResult {

    private var mSuccess = ""
    private var mFail = ""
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
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)

        // The "package:" URI selects this app's own page in the app details settings.
        intent.data = Uri.parse("package:${_ownerView.context.getPackageName()}")
        val shsp  : SHSPSDummyFragment = SHSPSDummyFragment(this)
        // Request code 500 tells this result apart from the battery settings screen, which uses
        // 400.
        shsp.startActivityResult(_ownerView.context, intent, 500)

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
        shsp.startActivityResult(_ownerView.context, intent, 400)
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
            val packageName : String = this.packageName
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
    /**
     * onFailed gets a JSON object that is passed unchanged to the failed callback.
     */
    interface ResultListener{
        fun onSuccess(strData: JSONObject)
        fun onFailed(errMsg: JSONObject)
    }

    companion object {
    }
}
