package com.selrilia.shared_platform.presentation.hybrid.plugin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.webkit.JavascriptInterface
import com.selrilia.shared_platform.core.action.SHSPActionAuth
import com.selrilia.shared_platform.core.action.SHSPActionUtils
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.component.SHSPSDummyFragment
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SHPPluginDevice(): SHPPlugin(), SHSPSDummyFragment.OnActivityResult {
    private var mSuccess = ""
    private var mFail = ""

    @JavascriptInterface
    fun showIndicator() {
        val context: Context = _ownerView.getContext()
        if (context is SHPHybridBaseActivity) {
            CoroutineScope(Dispatchers.Main).launch {
                context.showIndicatorLoading(context)
            }
        }
    }

    @JavascriptInterface
    fun showIndicator(option: String) {
        val context: Context = _ownerView.getContext()
        try {
            val jsonOption = JSONObject(option)

            if (context is SHPHybridBaseActivity) {
                CoroutineScope(Dispatchers.Main).launch {
                    context.showIndicatorOption(jsonOption, context)
                }
            }

        } catch (e: Exception) {
            if (context is SHPHybridBaseActivity) {
                CoroutineScope(Dispatchers.Main).launch {
                    context.showIndicatorError(context)
                }
            }
        }

    }

    @JavascriptInterface
    fun hideIndicator() {
        val context: Context = _ownerView.getContext()
        if (context is SHPHybridBaseActivity) {
            CoroutineScope(Dispatchers.Main).launch {
                context.hideIndicatorLoading(context)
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

                override fun onPermissionDenied(deniedPermissions: ArrayList<String>) {
                    try {
                        sendSplunkMintPlugin("Device.takePicture : onPermissionDenied")
                        Permission(_ownerView.getContext()).permissionSettingInfo(
                            android.Manifest.permission.CAMERA, DeniedPermissionAlertListener(this@SHPPluginDevice)
                        )
                    } catch (e: Exception) {
                        SHSPLog.trace(e)
                    }
                }
            }).check()
    }

    private fun intentCamera(option: JSONObject) {
        val cameraIntent = Intent(_ownerView.getContext(), SHSPCameraActivity::class.java)
        cameraIntent.putExtra("option", option.toString())
        SHSPSDummyFragment(this).startActivityResult(_ownerView.getContext(), cameraIntent, 100)
    }

    // Request codes: 100 camera capture, 400 battery optimization settings, 500 step service settings,
    // 600 image picked by uri, 700 SMS request
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        when (requestCode) {
            100 -> {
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

                        if (data != null && data.hasExtra("realOriginal")) {
                            val byteRealOriginaleImage = SHSPDataHolder.instance().popDataHolder(data.getStringExtra("realOriginal")) as ByteArray
                            resultObj.put(
                                "realOriginal",
                                String(byteRealOriginaleImage, Charset.forName("US-ASCII"))
                            )
                        }

                        resultObj.put("image", image)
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
            400 -> {
                if (SHSPServiceUtil.isBatterOptimization(_ownerView.getContext())) {
                    sendSplunkMintPlugin("Device.moveToBatteryOptimization success 콜백(최적화 사용중)")
                    callback(mSuccess, SHSPServiceUtil.makeReturnJson(300))
                } else {
                    sendSplunkMintPlugin("Device.moveToBatteryOptimization success 콜백(최적화 사용 아님)")
                    callback(mSuccess, SHSPServiceUtil.makeReturnJson(301))
                }

            }

            500 -> {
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

            600 -> {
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
            if (context is SHPHybridBaseActivity) {
                context.showLoading(false)
            }
        }
        SHSPActionAuth().transferAvailability(_ownerView.getContext()) { map ->
            CoroutineScope(Dispatchers.Main).launch {
                val context: Context = _ownerView.getContext()
                if (context is SHPHybridBaseActivity) {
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
}
