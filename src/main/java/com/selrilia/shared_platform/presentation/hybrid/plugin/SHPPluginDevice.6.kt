package com.selrilia.shared_platform.presentation.hybrid.plugin

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Telephony
import android.text.TextUtils
import android.util.Base64
import android.webkit.JavascriptInterface
import com.selrilia.shared_platform.R
import com.selrilia.shared_platform.core.action.SHSPActionAuth
import com.selrilia.shared_platform.core.action.SHSPActionCertification
import com.selrilia.shared_platform.core.action.SHSPActionNavigator
import com.selrilia.shared_platform.core.component.SHSPDownloadManager
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.component.SHSPSDummyFragment
import com.selrilia.shared_platform.core.security.SHSPAES
import com.selrilia.shared_platform.presentation.hybrid.SHPHybridBaseActivity
import com.selrilia.shared_platform.presentation.view.SHSPPdfActivity
import com.selrilia.shared_platform.utils.SHSPDeviceUtil
import com.selrilia.shared_platform.utils.SHSPFileUtil
import com.selrilia.shared_platform.utils.SHSPPdfUtil
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject

class SHPPluginDevice : SHPPlugin(), SHSPSDummyFragment.OnActivityResult {

    private var mSuccess: String = ""
    private var mFail: String = ""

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
                checkRootingCheck(indicator, this@SHPPluginDevice, success, fail)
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
            if (Build.MANUFACTURER.equals("Samsung", ignoreCase = true)) {
                smsNumber = smsNumber.replace(Regex(";"), ",")
            }

            if (imageUrl.isNotEmpty() && imageUrl != "undefined") {
                // image 파일 보내기
                val sendIntent = Intent(Intent.ACTION_SEND)
                sendIntent.type = "image/*"
                sendIntent.putExtra("address", smsNumber)
                sendIntent.putExtra(Intent.EXTRA_TEXT, message)

                val defaultSmsPkg = Telephony.Sms.getDefaultSmsPackage(_ownerView.context)
                if (defaultSmsPkg != null) {
                    sendIntent.setPackage(defaultSmsPkg)
                }

                CoroutineScope(Dispatchers.IO).launch {
                    sendDeviceMessageSend(imageUrl, this@SHPPluginDevice, sendIntent, smsNumber, message, callBackAttachFileSelectedIntent, phoneNumber, failed)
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
            if (activity is SHPHybridBaseActivity) {
                val invocationListner = (activity as SHPHybridBaseActivity).getInvocationListner(id)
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

    interface SaveFileResultListener {
        fun onSaveFileFinished(file: File?)
        fun onSaveFileFailed(errorCode: String, errorMessage: String?)
    }

    interface ResultListener {
        fun onFailed(errMsg: JSONObject)
        fun onSuccess(strData: JSONObject)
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
                    val decodedFile = Base64.decode(fileData!!, 0)
                    if (SHSPFileUtil.getAvailableExternalMemorySize() < decodedFile.size * 5L) {
                        listener.onSaveFileFailed("E000503", "파일 저장공간이 부족합니다.")
                        return
                    }

                    try {
                        val file = SHSPDownloadManager.instance().getSaveTempFile(context, fileName, mimeType)
                        val outputStream = FileOutputStream(file)
                        outputStream.write(decodedFile)
                        outputStream.close()

                        if (file == null || !file.exists()) {
                            listener.onSaveFileFailed("E000501", "파일 저장에 실패하였습니다.")
                            return
                        }

                        commitMediaScanner(context, file, mimeType)
                        listener.onSaveFileFinished(file)
                    } catch (e: IOException) {
                        val timestamp = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date(System.currentTimeMillis()))
                        val completeFileName = "${fileName}_${timestamp}.${mimeType}"

                        val resolver = context.contentResolver
                        val contentValues = ContentValues().apply {
                            put(MediaStore.MediaColumns.DISPLAY_NAME, completeFileName)
                            put(MediaStore.MediaColumns.MIME_TYPE, "*/*")
                            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
                        }

                        try {
                            val uri: Uri? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, contentValues)!!
                            } else {
                                null
                            }

                            val inputStream: InputStream = ByteArrayInputStream(decodedFile)
                            val outputStream = if (uri != null) resolver.openOutputStream(uri) else null
                            val buf = ByteArray(8192)
                            var len: Int
                            while (inputStream.read(buf).also { len = it } != -1) {
                                outputStream!!.write(buf, 0, len)
                            }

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
                    if (_ownerView.context is SHPHybridBaseActivity) {
                        (_ownerView.context as SHPHybridBaseActivity).showLoading(false)
                    }
                }
                SHSPDownloadManager.instance().excuteDownload(context, url, file, fileName, mimeType, object : SHSPDownloadManager.ResultListener {
                    override fun onDownloadCallback(progress: Int, file: File?) {
                        if (progress == 100 && file != null) {
                            commitMediaScanner(context, file, mimeType)
                            listener.onSaveFileFinished(file)
                        } else {
                            listener.onSaveFileFailed("E000501", "파일 저장에 실패하였습니다.")
                        }
                    }
                })
            }
            else -> {
                listener.onSaveFileFailed("E000003", "플러그인 처리를 위한 Param 데이터가 해당 범위에 포함되지 않았습니다.")
            }
        }
    }
}
