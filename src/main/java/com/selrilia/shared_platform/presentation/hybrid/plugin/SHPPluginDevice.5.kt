package com.selrilia.shared_platform.presentation.hybrid.plugin

import android.content.Context
import android.text.TextUtils
import android.webkit.JavascriptInterface
import com.selrilia.shared_platform.core.SHSPDevice
import com.selrilia.shared_platform.core.action.SHSPActionSecureKey
import com.selrilia.shared_platform.core.action.SHSPActionUtils
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.component.SHSPSDummyFragment
import com.selrilia.shared_platform.core.security.SHSPAES
import com.selrilia.shared_platform.core.security.hardware.SHSPHardwareSecure
import com.selrilia.shared_platform.core.security.hardware.exception.HwSecureCryptoException
import com.selrilia.shared_platform.core.security.hardware.exception.HwSecureCryptoKeyException
import com.selrilia.shared_platform.utils.SHSStringUtil
import java.io.File
import java.security.MessageDigest
import java.util.ArrayList
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class SHPPluginDevice : SHPPlugin(), SHSPSDummyFragment.OnActivityResult {

    companion object {
        private const val KEY_ENC_SAVED_DATA_KEY = "encSavedDataKey"   //플러그인 보안 데이터 키
        private const val KEY_ENC_SAVED_DATA = "fullData"              //보안 데이터
        private const val KEY_PART_ENC_SAVED = "partEncSaved"          //보안 데이터 분할 저장 여부
        private const val KEY_FILE_LIST = "removeList" //삭제할 첨부파일 목록
        private const val KEY_FILE_URL = "url" //삭제할 첨부파일 경로
        private const val KEY_DECODE_KEY = "decodeKey" //복호화 대상 데이터 키
    }

    /**
     * 첨부파일 삭제 로직
     * [removeList] - 첨부파일 리스트
     * [removeList.url] - 삭제할 첨부파일 경로
     */
    @JavascriptInterface
    fun removeContentFiles(parameter: String, success: String, failed: String) {
        try {
            val paramJson = JSONObject(parameter)
            val resultList = ArrayList<JSONObject>()
            val resultArray = JSONArray()
            val removeArray = paramJson.optJSONArray(KEY_FILE_LIST)
            if(removeArray != null && removeArray.length() > 0) {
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
                        val deleteSuccess = file?.delete()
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
            shspActionSecureKey.changeToPlainData(_ownerView.context, data) { encryptedData ->
                var firstData: String?
                var lastData = ""
                try {
                    val jsonObject = jsonParameter.getJSONObject(KEY_ENC_SAVED_DATA)
                    if (encryptedData == null) {
                        sendSplunkMintPlugin("Device.setDeviceSecureData fail 콜백(resultData is null)")
                        callback(fail)
                        return@changeToPlainData
                    }

                    //복호화된 데이터 삽입
                    jsonObject.remove(decodeKey) //기존 데이터 삭제
                    jsonObject.put(decodeKey, encryptedData["plainData"])
                    val encSavedDataKey =
                        jsonParameter.optString(KEY_ENC_SAVED_DATA_KEY) //데이터 저장소 영역

                    val reEncSavedDataKey =
                        SHSPDevice.instance().getEncSavedDataKey(encSavedDataKey)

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
                        val half = encModuleSavedData?.length?.div(2)
                        firstData = encModuleSavedData?.substring(0, half ?: 0)
                        lastData = encModuleSavedData?.substring(half ?: 0, encModuleSavedData.length).toString()
                        shspHardwareSecure.setDataHardwareZone(firstData)
                    }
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
        try {
            var md5 = ""
            val diget = MessageDigest.getInstance("MD5")
            diget.update(parameter.toByteArray())
            val messageDigest = diget.digest()
            val hexString = StringBuffer()
            for (aMessageDigest in messageDigest) {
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
}
