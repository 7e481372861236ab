package com.selrilia.shared_platform.presentation.hybrid.plugin

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Parcelable
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.webkit.JavascriptInterface
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.SHSPConstants
import com.selrilia.shared_platform.core.component.SHSPDownloadManager
import com.selrilia.shared_platform.core.component.SHSPSDummyFragment
import com.selrilia.shared_platform.core.permission.Permission
import com.selrilia.shared_platform.core.permission.PermissionListener
import com.selrilia.shared_platform.presentation.utils.toMap
import com.selrilia.shared_platform.utils.SHSPCaptureUtil
import com.selrilia.shared_platform.utils.SHSPCommonUtil
import com.selrilia.shared_platform.utils.SHSPDeviceUtil
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

class SHPPluginDevice : SHPPlugin(), SHSPSDummyFragment.OnActivityResult {

    interface SaveFileResultListener {
        fun onSaveFileFailed(errorCode: String, errorMessage: String)

        fun onSaveFileFinished(file: File)
    }

    interface ResultListener {
        fun onFailed(errMsg: JSONObject)

        fun onSuccess(strData: JSONObject)
    }

    /**
     * transferAvailability 결과 콜백
     */
    private fun transferAvailabilityResult(device: SHPPluginDevice, success: String, fail: String, map: HashMap<String, Any?>) {
        CoroutineScope(Dispatchers.Main).launch {
            device.transferAvailabilityCoroutine(device)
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
            val shareChoose = Intent.createChooser(
                shareIntent, _ownerView.context.getString(
                    SHSPCommonUtil.getStringID("shsp_shared_contents")
                )
            )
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
                        shareFileList.add(fileObj!!)
                    }
                    resultList.put(dummyJson)
                }

                if (shareFileList.size == requestList.length()) {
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
                                override fun onSuccess(strData: JSONObject) {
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

                                override fun onFailed(errMsg: JSONObject) {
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
        try {
            val parameterJson = JSONObject(parameter)
            val resultArray = JSONArray()

            val saveJsonArray = parameterJson.optJSONArray("saveList")
            if (saveJsonArray != null && saveJsonArray.length() > 0) {
                var permissionCheckFlag = false
                for (i in 0 until saveJsonArray.length()) {
                    val tempJson = saveJsonArray.getJSONObject(i)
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
                    saveContentsProcess(saveJsonArray, resultArray, success, failed)
                }
            } else {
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
            sendSplunkMintPlugin("Device.saveContentFiles fail 콜백", e)
            callback(
                failed, makeResultData(
                    JSONArray(), "E000000"
                    , "플러그인 처리 결과가 실패하였습니다."
                )
            )
        }
    }
}
