/*
 * JavaScript bridge for authentication features: several motp operations, an ocr capture and the
 * launch of an external mobile ID app. Each motp and ocr method builds an
 * SHSPAction.ResultListener that maps the native response map into a JSON object and calls the
 * named JS callback. It then starts the SHSPActionAuth call on the UI thread. A failure in either
 * the mapping or the start sends {success:false, resultCode:"Exception", resultMessage} to a
 * callback. ocr also rescales, recompresses and encrypts the returned images before replying.
 * mobildId builds two candidate intents and launches the first one whose app is installed.
 */
package com.selrilia.shared_platform.presentation.hybrid.plugin

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.util.Base64
import android.webkit.JavascriptInterface
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.action.SHSPAction
import com.selrilia.shared_platform.core.action.SHSPActionAlert
import com.selrilia.shared_platform.core.action.SHSPActionAuth
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.security.SHSPAES
import com.selrilia.shared_platform.presentation.hybrid.SHPHybridBaseActivity
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridView
import com.selrilia.shared_platform.presentation.utils.Heungsoo
import com.selrilia.shared_platform.utils.SHSPCommonUtil
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Shrinks an encoded image to 95% of its width and height and re-encodes it as JPEG at quality
 * 100. Returns null if decoding or encoding fails.
 */
fun resizer(data: ByteArray): ByteArray? {
    try {
        val src = BitmapFactory.decodeByteArray(data, 0, data.size)!!

        val resizeValue = 0.95

        // Sizes are truncated to Int; for example, 1000x800 becomes 950x760.
        val dst = Bitmap.createScaledBitmap(src, (src.width * resizeValue).toInt(), (src.height * resizeValue).toInt(), false)

        // createScaledBitmap may return the source itself when the size is unchanged, so the
        // source is recycled only when a new bitmap was made.
        if (src != dst) {
            src.recycle()
        }

        val stream = ByteArrayOutputStream()
        dst.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        return stream.toByteArray()
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

/**
 * Zero-fills the array in place so decoded image bytes do not linger. A null receiver does
 * nothing.
 */
fun ByteArray?.initialize() {
    this?.fill(0)
}

/**
 * @brief Auth Plugin Class
 */
class SHPPluginAuth(view: SHPHybridView) : SHPPlugin(view) {
    var _imageTest = false
        private set
    private val mobileIdSchemeCA : String by lazy {
        val environment = SHSharedPlatform.instance().stringProperty("environment")
        if(environment == "TEST" || environment == "DEVELOP") "mobileid://" else "mobileid://"
    }
    /**
     * Read lazily, once per plugin. TEST or DEVELOP selects kr.go.mobileid.tbe; any other
     * environment selects kr.go.mobileid.
     */
    private val mobileIdPackageName : String by lazy {
        val environment = SHSharedPlatform.instance().stringProperty("environment")
        if(environment == "TEST" || environment == "DEVELOP") "kr.go.mobileid.tbe" else "kr.go.mobileid"
    }

    /**
     * Asks for the motp version and replies with success, resultCode and taVersion. The same
     * one-shot callback name receives both the result and any error object.
     */
    @JavascriptInterface
    fun motpVersion(callback: String?) {
        SHSPLog.e("Auth", "motpVersion")
        val responder = SHSPAction.ResultListener { response ->
            SHSPLog.e("//motpVersion result//", response.toString())
            try {
                val resultDictionary = JSONObject()
                // A missing or non-Boolean success value makes this cast throw, which routes to
                // the error object below.
                resultDictionary.put("success", response["success"] as Boolean)
                // Appending "" turns a missing value into the text "null", so JS sees "null"
                // rather than a missing key.
                resultDictionary.put("resultCode", response["resultCode"].toString() + "")
                resultDictionary.put("taVersion", response["taVersion"].toString() + "")


                // splunk mint plugin
                sendSplunkMintPlugin("Auth.motpVersion 플러그인 콜백 , sendData : $resultDictionary")
                // splunk mint plugin

                callback(callback, resultDictionary)
            } catch (e: Exception) {
                val errorDictionary = JSONObject()
                errorDictionary.put("success", false)
                errorDictionary.put("resultCode", "Exception")
                errorDictionary.put("resultMessage", e.message)

                // splunk mint plugin
                sendSplunkMintPlugin("Auth.motpVersion 플러그인 exception 콜백 , errorData : $errorDictionary", e)
                // splunk mint plugin

                callback(callback, errorDictionary)
            }
        }
        (_ownerView.context as Activity).runOnUiThread {
            try {
                // Runs inside runOnUiThread, which needs the view's context to be an Activity.
                SHSPActionAuth().motpVersion(_ownerView.context, responder)
            } catch (e: Exception) {
                // Covers exceptions thrown while starting the native call, before any response
                // exists.
                val errorDictionary = JSONObject()
                errorDictionary.put("success", false)
                errorDictionary.put("resultCode", "Exception")
                errorDictionary.put("resultMessage", e.message)

                // splunk mint plugin
                sendSplunkMintPlugin(
                    "Auth.motpVersion 플러그인 responder 호출 exception , errorData : $errorDictionary",
                    e
                )
                // splunk mint plugin

                callback(callback, errorDictionary)
            }
        }
    }

    /**
     * Issues an motp with the serial number and two keys, then replies with success, resultCode
     * and resultMessage.
     */
    @JavascriptInterface
    fun motpIssues(
        serialNumber: String,
        otpKey1st: String,
        otpKey2nd: String,
        callback: String?
    ) {
        // The serial number is logged as given, while both keys appear only as ****.
        SHSPLog.e("Auth", "motpIssues")

        // splunk mint plugin
        sendSplunkMintPlugin(
            "Auth.motpIssues 플러그인 호출 , serialNumber : " + serialNumber + " , otpKey1st : ****" + " , otpKey2nd : ****");
        // splunk mint plugin

        val responder = SHSPAction.ResultListener { response ->
            SHSPLog.e("//motpIssues result//", response.toString())
            try {
                val resultDictionary = JSONObject()
                // Same mapping rule as motpVersion: a bad success value throws into the error
                // path, and missing texts become "null".
                resultDictionary.put("success", response["success"] as Boolean)
                resultDictionary.put("resultCode", response["resultCode"].toString() + "")
                resultDictionary.put("resultMessage", response["resultMessage"].toString() + "")

                // splunk mint plugin
                sendSplunkMintPlugin("Auth.motpIssues 플러그인 콜백 , sendData : $resultDictionary");
                // splunk mint plugin

                callback(callback, resultDictionary)
            } catch (e: Exception) {
                val errorDictionary = JSONObject()
                errorDictionary.put("success", false)
                errorDictionary.put("resultCode", "Exception")
                errorDictionary.put("resultMessage", e.message)

                // splunk mint plugin
                sendSplunkMintPlugin("Auth.motpIssues 플러그인 exception 콜백 , errorData : $errorDictionary",e);
                // splunk mint plugin

                callback(callback, errorDictionary)
            }
        }
        (_ownerView.context as Activity).runOnUiThread {
            try {
                // Starts issuance on the UI thread. Errors thrown here produce the same error
                // object shape as the listener's.
                SHSPActionAuth().motpIssues(
                    _ownerView.context,
                    serialNumber,
                    otpKey1st,
                    otpKey2nd,
                    responder
                )
            } catch (e: Exception) {
                val errorDictionary = JSONObject()
                errorDictionary.put("success", false)
                errorDictionary.put("resultCode", "Exception")
                errorDictionary.put("resultMessage", e.message)

                // splunk mint plugin
                sendSplunkMintPlugin("Auth.motpIssues 플러그인 responder 호출 exception 콜백 , errorData : $errorDictionary",e);
                // splunk mint plugin
                callback(callback, errorDictionary)
            }
        }
    }

    /**
     * Revokes the motp for a serial number and replies with success, resultCode and resultMessage.
     */
    @JavascriptInterface
    fun motpRevoke(
        serialNumber: String,
        callback: String?
    ) {
        SHSPLog.e("Auth", "motpRevoke")

        // splunk mint plugin
        sendSplunkMintPlugin(
            "Auth.motpRevoke 플러그인 호출 , serialNumber : " + serialNumber
        );
        // splunk mint plugin

        val responder = SHSPAction.ResultListener { response ->
            SHSPLog.e("//motpRevoke result//", response.toString())
            try {
                val resultDictionary = JSONObject()
                resultDictionary.put("success", response["success"] as Boolean)
                resultDictionary.put("resultCode", response["resultCode"].toString() + "")
                resultDictionary.put("resultMessage", response["resultMessage"].toString() + "")

                // splunk mint plugin
                sendSplunkMintPlugin("Auth.motpRevoke 플러그인 콜백 , sendData : $resultDictionary");
                // splunk mint plugin

                callback(callback, resultDictionary)
            } catch (e: Exception) {
                val errorDictionary = JSONObject()
                errorDictionary.put("success", false)
                errorDictionary.put("resultCode", "Exception")
                errorDictionary.put("resultMessage", e.message)

                // splunk mint plugin
                sendSplunkMintPlugin("Auth.motpRevoke 플러그인 exception 콜백 , errorData : $errorDictionary",e);
                // splunk mint plugin

                callback(callback, errorDictionary)
            }
        }
        (_ownerView.context as Activity).runOnUiThread {
            try {
                // Only the serial number and the listener are passed on.
                SHSPActionAuth().motpRevoke(_ownerView.context,
                    serialNumber,
                    responder
                )
            } catch (e: Exception) {
                val errorDictionary = JSONObject()
                errorDictionary.put("success", false)
                errorDictionary.put("resultCode", "Exception")
                errorDictionary.put("resultMessage", e.message)

                // splunk mint plugin
                sendSplunkMintPlugin("Auth.motpRevoke 플러그인 responder 호출 exception 콜백 , errorData : $errorDictionary",e);
                // splunk mint plugin
                callback(callback, errorDictionary)
            }
        }
    }

    /**
     * Checks motp status from four caller-supplied strings, all logged in plain text. Replies with
     * success and state.
     */
    @JavascriptInterface
    fun motpCheckStatus(
        smartOtpVndrS3: String,
        otpSerS12: String,
        COM_SEC_CHAL1: String,
        secrityMdiaInfS1: String,
        callback: String?
    ) {
        SHSPLog.e("Auth", "motpCheckStatus")

        // splunk mint plugin
        sendSplunkMintPlugin(
            "Auth.motpCheckStatus 플러그인 호출 , smartOtpVndrS3 : " + smartOtpVndrS3 + " , otpSerS12 : " + otpSerS12 + " , COM_SEC_CHAL1 : " + COM_SEC_CHAL1 + " , secrityMdiaInfS1 : " + secrityMdiaInfS1
        );
        // splunk mint plugin

        val responder = SHSPAction.ResultListener { response ->
            SHSPLog.e("//motpCheckStatus result//", response.toString())
            try {
                val resultDictionary = JSONObject()
                resultDictionary.put("success", response["success"] as Boolean)
                // state is passed on as text, or "null" when absent.
                resultDictionary.put("state", response["state"].toString() + "")

                // splunk mint plugin
                sendSplunkMintPlugin("Auth.motpCheckStatus 플러그인 콜백 , sendData : $resultDictionary");
                // splunk mint plugin

                callback(callback, resultDictionary)
            } catch (e: Exception) {
                val errorDictionary = JSONObject()
                errorDictionary.put("success", false)
                errorDictionary.put("resultCode", "Exception")
                errorDictionary.put("resultMessage", e.message)

                // splunk mint plugin
                sendSplunkMintPlugin("Auth.motpCheckStatus 플러그인 exception 콜백 , errorData : $errorDictionary",e);
                // splunk mint plugin

                callback(callback, errorDictionary)
            }
        }
        (_ownerView.context as Activity).runOnUiThread {
            try {
                // The four strings go to the native call in the order they were received.
                SHSPActionAuth().motpCheckStatus(_ownerView.context,
                    smartOtpVndrS3, otpSerS12, COM_SEC_CHAL1, secrityMdiaInfS1, responder
                )
            } catch (e: Exception) {
                val errorDictionary = JSONObject()
                errorDictionary.put("success", false)
                errorDictionary.put("resultCode", "Exception")
                errorDictionary.put("resultMessage", e.message)

                // splunk mint plugin
                sendSplunkMintPlugin("Auth.motpCheckStatus 플러그인 responder 호출 exception 콜백 , errorData : $errorDictionary",e);
                // splunk mint plugin
                callback(callback, errorDictionary)
            }
        }
    }

    /**
     * Queries issuance status and replies with success, resultCode, resultMessage and
     * serialNumber.
     */
    @JavascriptInterface
    fun motpIssueStatus(callback: String?) {
        SHSPLog.e("Auth", "motpIssueStatus")
        val responder = SHSPAction.ResultListener { response ->
            SHSPLog.e("//motpIssueStatus result//", response.toString())
            try {
                val resultDictionary = JSONObject()
                resultDictionary.put("success", response["success"] as Boolean)
                resultDictionary.put("resultCode", response["resultCode"].toString() + "")
                resultDictionary.put("resultMessage", response["resultMessage"].toString() + "")
                // serialNumber comes from the response, not from the caller.
                resultDictionary.put("serialNumber", response["serialNumber"].toString() + "")

                // splunk mint plugin
                sendSplunkMintPlugin("Auth.motpIssueStatus 플러그인 콜백 , sendData : $resultDictionary");
                // splunk mint plugin

                callback(callback, resultDictionary)
            } catch (e: Exception) {
                val errorDictionary = JSONObject()
                errorDictionary.put("success", false)
                errorDictionary.put("resultCode", "Exception")
                errorDictionary.put("resultMessage", e.message)

                // splunk mint plugin
                sendSplunkMintPlugin("Auth.motpIssueStatus 플러그인 exception 콜백 , errorData : $errorDictionary",e);
                // splunk mint plugin

                callback(callback, errorDictionary)
            }
        }
        (_ownerView.context as Activity).runOnUiThread {
            try {
                SHSPActionAuth().motpIssueStatus(
                    _ownerView.context,
                    responder
                )
            } catch (e: Exception) {
                val errorDictionary = JSONObject()
                errorDictionary.put("success", false)
                errorDictionary.put("resultCode", "Exception")
                errorDictionary.put("resultMessage", e.message)

                // splunk mint plugin
                sendSplunkMintPlugin("Auth.motpIssueStatus 플러그인 responder 호출 exception , errorData : $errorDictionary",e);
                // splunk mint plugin
                callback(callback, errorDictionary)
            }
        }
    }

    /**
     * Generates an OTP. The result sent to JS carries the real otp, while the result log drops the
     * otp key.
     */
    @JavascriptInterface
    fun motpGenerate(
        otpTime: String,
        serialNumber: String,
        isEncrypt: Boolean,
        journalNo: String,
        callback: String?
    ) {
        SHSPLog.e("Auth", "motpGenerate")

        // splunk mint plugin
        sendSplunkMintPlugin(
            "Auth.motpGenerate 플러그인 호출 , otpTime : " + otpTime + " , serialNumber : " + serialNumber + " , isEncrypt : " + isEncrypt + " , journalNo : " + journalNo
        );
        // splunk mint plugin

        val responder = SHSPAction.ResultListener { response ->
            SHSPLog.e("//motpGenerate result//", response.filterKeys { it != "otp" }.toString())
            try {
                val resultDictionary = JSONObject()
                resultDictionary.put("success", response["success"] as Boolean)
                resultDictionary.put("resultCode", response["resultCode"].toString() + "")
                resultDictionary.put("resultMessage", response["resultMessage"].toString() + "")
                // The log message below is built from a copy made by reparsing the JSON.
                // Overwriting otp with **** in that copy leaves this dictionary unchanged.
                resultDictionary.put("otp", response["otp"].toString() + "")

                // splunk mint plugin (otp masked)
                sendSplunkMintPlugin("Auth.motpGenerate 플러그인 콜백 , sendData : " + JSONObject(resultDictionary.toString()).put("otp", "****"));
                // splunk mint plugin

                callback(callback, resultDictionary)
            } catch (e: Exception) {
                val errorDictionary = JSONObject()
                errorDictionary.put("success", false)
                errorDictionary.put("resultCode", "Exception")
                errorDictionary.put("resultMessage", e.message)

                // splunk mint plugin
                sendSplunkMintPlugin("Auth.motpGenerate 플러그인 exception 콜백 , errorData : $errorDictionary",e);
                // splunk mint plugin

                callback(callback, errorDictionary)
            }
        }
        (_ownerView.context as Activity).runOnUiThread {
            try {
                // isEncrypt and journalNo are passed straight through to the native call.
                SHSPActionAuth().motpGenerate(_ownerView.context,
                    otpTime,
                    serialNumber,
                    isEncrypt,
                    journalNo,
                    responder
                )
            } catch (e: Exception) {
                val errorDictionary = JSONObject()
                errorDictionary.put("success", false)
                errorDictionary.put("resultCode", "Exception")
                errorDictionary.put("resultMessage", e.message)


                // splunk mint plugin
                sendSplunkMintPlugin("Auth.motpGenerate 플러그인 responder 호출 exception 콜백 , errorData : $errorDictionary",e);
                // splunk mint plugin

                callback(callback, errorDictionary)
            }
        }
    }

    /**
     * Queries the motp state and replies with success and status.
     */
    @JavascriptInterface
    fun motp(callback: String?) {
        SHSPLog.e("Auth", "motp")
        val responder = SHSPAction.ResultListener { response ->
            SHSPLog.e("//motp result//", response.toString())
            try {
                val resultDictionary = JSONObject()
                resultDictionary.put("success", response["success"] as Boolean)
                // status is passed on as text, or "null" when absent.
                resultDictionary.put("status", response["status"].toString() + "")

                // splunk mint plugin
                sendSplunkMintPlugin("Auth.motp 플러그인 콜백 , sendData : $resultDictionary");
                // splunk mint plugin

                callback(callback, resultDictionary)
            } catch (e: Exception) {
                val errorDictionary = JSONObject()
                errorDictionary.put("success", false)
                errorDictionary.put("resultCode", "Exception")
                errorDictionary.put("resultMessage", e.message)

                // splunk mint plugin
                sendSplunkMintPlugin("Auth.motp 플러그인 exception 콜백 , errorData : $errorDictionary",e);
                // splunk mint plugin

                callback(callback, errorDictionary)
            }
        }
        (_ownerView.context as Activity).runOnUiThread {
            try {
                SHSPActionAuth().motp(_ownerView.context, responder)
            } catch (e: Exception) {
                val errorDictionary = JSONObject()
                errorDictionary.put("success", false)
                errorDictionary.put("resultCode", "Exception")
                errorDictionary.put("resultMessage", e.message)

                // splunk mint plugin
                sendSplunkMintPlugin("Auth.motp 플러그인 responder 호출 exception 콜백 , errorData : $errorDictionary",e);
                // splunk mint plugin

                callback(callback, errorDictionary)
            }
        }
    }

    /**
     * Runs ocr with a JSON options string. A success response goes to success after image
     * processing; a failed response or an error goes to failed.
     */
    @JavascriptInterface
    fun ocr(
        title: String,
        type: String,
        masking: Boolean,
        options: String,
        success: String?,
        failed: String?
    ) {
        SHSPLog.e("Auth", "ocr option: $options")

        // ocr 후 호출되는 콜백 함수
        val responder = SHSPAction.ResultListener { response ->
            SHSPLog.e("//ocr result//", response.toString())
            try {
                val resultDictionary = JSONObject()
                // The success flag picks the branch. True builds the full image result; false
                // passes on only resultCode and resultMessage.
                val result = response["success"] as Boolean
                resultDictionary.put("success", result)

                if (result) {
                    resultDictionary.put("resultCode", response["resultCode"].toString() + "")
                    resultDictionary.put("resultMessage", response["resultMessage"].toString() + "")

                    resultDictionary.put("encryptedImage", response["encryptedImage"] as Boolean)
                    resultDictionary.put("ocrTrno", response["ocrTrno"].toString() + "")

                    var face = response["face"].toString()

                    // options is parsed again here, and only its encryptedRemote flag is read,
                    // with false as the default.
                    val optionsJSON = JSONObject(options)
                    if (optionsJSON.optBoolean("encryptedRemote", false)) {
                        // If the native side already encrypted the face, it is decrypted first so
                        // that it ends up encrypted exactly once below.
                        if (response["encryptedImage"] as Boolean) {
                            face = Base64.encodeToString(
                                SHSPAES.decrypt(Base64.decode(face, Base64.DEFAULT)),
                                Base64.NO_WRAP
                            )
                        }
                        // With encryptedRemote, the face string's bytes are encrypted with SHSPAES
                        // and Base64-encoded without line wraps.
                        resultDictionary.put(
                            "face",
                            Base64.encodeToString(
                                SHSPAES.encrypt(face.toByteArray()),
                                Base64.NO_WRAP
                            )
                        )
                    } else {
                        resultDictionary.put("face", face)
                    }

                    // original is decoded and scaled so that its longer side equals
                    // OCR_ORIGINAL_STANDARD_SIZE, keeping the aspect ratio.
                    val originalByte = Base64.decode(response["original"].toString(), 0)
                    val bitmap = BitmapFactory.decodeByteArray(
                        originalByte,
                        0, originalByte.size
                    )

                    //비율 리사이징
                    var bitmapWidth = 0
                    var bitmapHeight = 0
                    // Landscape 1200x800 becomes 300x200 and portrait 600x900 becomes 200x300. A
                    // square takes the else branch and becomes 300x300.
                    if (bitmap.width > bitmap.height) {
                        bitmapWidth = OCR_ORIGINAL_STANDARD_SIZE
                        bitmapHeight =
                            (OCR_ORIGINAL_STANDARD_SIZE.toFloat() * (bitmap.height.toFloat() / bitmap.width)).toInt()
                    } else {
                        bitmapWidth =
                            (OCR_ORIGINAL_STANDARD_SIZE.toFloat() * (bitmap.width.toFloat() / bitmap.height)).toInt()
                        bitmapHeight = OCR_ORIGINAL_STANDARD_SIZE

                    }
                    val resizedBitmap =
                        Bitmap.createScaledBitmap(bitmap, bitmapWidth, bitmapHeight, false)

                    // Recycled only when scaling produced a new bitmap, since createScaledBitmap
                    // can return the same one.
                    if (bitmap != null && bitmap != resizedBitmap) {
                        bitmap.recycle()
                    }
                    val baos = ByteArrayOutputStream()
                    resizedBitmap?.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                    // Encoded without padding or wraps and then encrypted below, so the clear
                    // original is never sent to JS.
                    val clearOriginalString: String = Base64.encodeToString(baos.toByteArray(), Base64.NO_PADDING or Base64.NO_WRAP)

                    //마스킹 리사이즈
                    var i = 0
                    var resizedString: String
                    var resized = Base64.decode(response["masking"].toString(), Base64.NO_PADDING or Base64.NO_WRAP)
                    // Shrinks the masking image by 5% per side on each pass, at least once, until
                    // its Base64 text is under 200 * 250 = 50000 characters. Each pass keeps about
                    // 90% of the pixels.
                    do {
                        resized = resizer(resized)
                        resizedString = Base64.encodeToString(resized, Base64.NO_PADDING or Base64.NO_WRAP)
                        SHSPLog.d("SHPResizer", "resized = " + resizedString.length)
                        i = resizedString.length
                    } while (i >= 200 * 250)

                    // resized is encrypted only when encryptedRemote is set, like face.
                    if (optionsJSON.optBoolean("encryptedRemote", false)) {
                        resultDictionary.put(
                            "resized",
                            Base64.encodeToString(SHSPAES.encrypt(resizedString.toByteArray()), Base64.NO_WRAP)
                        )
                    } else {
                        resultDictionary.put("resized", resizedString)
                    }

                    // masking is passed on as received, without the shrinking applied to resized.
                    resultDictionary.put("masking", response["masking"].toString() + "")
                    // original is always encrypted, whatever encryptedRemote says.
                    resultDictionary.put(
                        "original",
                        SHSPAES.encryptString(clearOriginalString.toString())
                    )
                    // status must already be a JSONObject; any other type makes the cast throw,
                    // and the failed callback runs.
                    resultDictionary.put("status", response["status"] as JSONObject)

                    // The resized original is recycled once its JPEG bytes have been taken.
                    if (null != resizedBitmap) {
                        resizedBitmap.recycle()
                    }
                    ////////////////////// realOriginal ///////////////////////////
                    if (response["realOriginal"] != null) {
                        // realOriginal is optional. When present it is scaled to a fixed 1080x1920
                        // regardless of aspect ratio, compressed at JPEG quality 90 and encrypted.
                        val decoded =
                            Base64.decode(response["realOriginal"].toString() + "", Base64.DEFAULT)
                        val decodedBitmap =
                            BitmapFactory.decodeByteArray(decoded, 0, decoded.size)

                        val realOriginalBitmap = Bitmap.createScaledBitmap(
                            decodedBitmap,
                            OCR_FULL_ORIGINAL_WIDTH_SIZE,
                            OCR_FULL_ORIGINAL_HEIGHT_SIZE,
                            false
                        )

                        if (decodedBitmap != null && decodedBitmap != realOriginalBitmap) {
                            decodedBitmap.recycle()
                        }

                        val realOriginalBaos = ByteArrayOutputStream()
                        realOriginalBitmap?.compress(Bitmap.CompressFormat.JPEG, 90, realOriginalBaos)
                        val clearOriginalFullString: String = Base64.encodeToString(realOriginalBaos.toByteArray(), Base64.NO_PADDING or Base64.NO_WRAP)


                        resultDictionary.put(
                            "realOriginal",
                            SHSPAES.encryptString(clearOriginalFullString.toString())
                        )

                        if (realOriginalBitmap != null) {
                            realOriginalBitmap.recycle()
                        }

                        // Cleanup runs only in this branch. Streams are flushed and closed, both
                        // decoded byte arrays are zeroed, and the response's image entries are
                        // replaced by placeholder text so the map no longer holds image data.
                        // Errors here are only logged and do not stop the success callback.
                        try {
                            Heungsoo.logcat("outputStream flush and close")
                            baos.flush()
                            realOriginalBaos.flush()
                            baos.close()
                            realOriginalBaos.close()
                            originalByte.initialize()
                            decoded.initialize()
                            response["original"] = "original"
                            response["realOriginal"] = "realOriginal"

                        } catch (e: Exception) {
                            Heungsoo.errorLogcat("outputStream close 오류", e)
                        }


                    }
                    // splunk mint plugin
                    sendSplunkMintPlugin(
                        "Auth.ocr 플러그인 success 콜백 , 인풋 파라미터 : title: " + title + ", type: " + type + ", masking: " + masking + ", options : " + options
                    )
                    // splunk mint plugin

                    callback(success, resultDictionary)

                } else {
                    // On a failed response only the code and message go to failed.
                    resultDictionary.put("resultCode", response["resultCode"].toString() + "")
                    resultDictionary.put("resultMessage", response["resultMessage"].toString() + "")

                    // splunk mint plugin
                    sendSplunkMintPlugin(
                        "Auth.ocr 플러그인 fail 콜백 , 인풋 파라미터 : title: " + title + ", type: " + type + ", masking: " + masking + ", options : " + options + " , 결과 항목 : " + resultDictionary
                    )
                    // splunk mint plugin

                    callback(failed, resultDictionary)
                }
            } catch (e: NullPointerException) {
                // A null on the success path, such as an image that does not decode, shows an
                // alert instead of calling back to JS. This catch must stay before the general one
                // to take precedence.
                SHSPLog.e("//ocr result//", "nullpointerException")
                CoroutineScope(Dispatchers.Main).launch {
                    SHSPActionAlert().show(
                        _ownerView.context,
                        null,
                        _ownerView.context.getString(SHSPCommonUtil.getStringID("shsp_ocr_image_reconize_fail")),
                        null,
                        null,
                        _ownerView.context.getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
                        { dialog: DialogInterface, id: Int ->
                            try {
                                // Pressing OK reruns ocr with the same arguments, which starts a
                                // new capture.
                                ocr(
                                    title,
                                    type,
                                    masking,
                                    options,
                                    success,
                                    failed
                                )
                            } catch (e: JSONException) {
                                SHSPLog.trace(e)
                            }
                        },
                        false
                    )
                }
            } catch (e: Exception) {
                // Any other error goes to failed with the localized message.
                val resultDictionary = JSONObject()
                resultDictionary.put("success", false)
                resultDictionary.put("resultCode", "Exception")
                resultDictionary.put("resultMessage", e.localizedMessage)

                // splunk mint plugin
                sendSplunkMintPlugin(
                    "Auth.ocr 플러그인 exception 콜백 , 인풋 파라미터 : title: " + title + ", type: " + type + ", masking: " + masking + ", options : " + options + ", 결과 항목 : " + resultDictionary,
                    e
                )
                // splunk mint plugin

                callback(failed, resultDictionary)
            }
        }

        (_ownerView.context as Activity).runOnUiThread {
            try {
                // options is parsed here as well. Malformed JSON throws and reaches the failed
                // callback below without starting ocr.
                SHSPActionAuth().ocr(
                    _ownerView.context,
                    title,
                    type,
                    masking,
                    JSONObject(options),
                    responder
                )
            } catch (e: Exception) {
                val errorDictionary = JSONObject()
                errorDictionary.put("success", false)
                errorDictionary.put("resultCode", "Exception")
                errorDictionary.put("resultMessage", e.message)

                // splunk mint plugin
                sendSplunkMintPlugin(
                    "Auth.ocr 플러그인 responder 호출 exception 콜백 , 인풋 파라미터 : title: " + title + ", type: " + type + ", masking: " + masking + ", options : " + options + ", 결과 항목 : " + errorDictionary,e
                )
                // splunk mint plugin
                callback(failed, errorDictionary)
            }
        }
    }

    // 모바일신분증 시작
    @JavascriptInterface
    fun mobildId(
        command: String,
        parameterString: String,
        optionsString: String,
        success: String?,
        failed: String?
    ) {
        // Opens a mobile ID app, passing parameterString's key-value pairs as the URI query.
        try {
            val parameter = JSONObject(parameterString)
            val samsungWalletIntent = makeSamsungWalletIntent(parameter)
            val govIdCardIntent = makeGovIdCardIntent(parameter)
            // The intent for SAMSUNG_PAY_PACKAGE_NAME wins when that app can take it. The activity
            // then handles the launch, receives the other intent as well, and replies through
            // successCallback or failCallback. If the context is not an SHPHybridBaseActivity,
            // nothing is launched and no callback runs.
            if (samsungWalletIntent != null) {
                (_ownerView.context as? SHPHybridBaseActivity<*>)?.requestMobileIdAppLauncher(
                    samsungWalletIntent,
                    success,
                    failed,
                    this::successCallback,
                    this::failCallback,
                    govIdCardIntent
                )
            } else if (govIdCardIntent != null) {
                // Otherwise the mobileIdPackageName app is started directly, and success gets an
                // empty string at once.
                _ownerView.context.startActivity(govIdCardIntent)
                sendSplunkMintPlugin("Auth.mobildId 플러그인 success 콜백 : 금결원 모바일신분증앱 호출함");
                callback(success, "")
            } else {
                sendSplunkMintPlugin("Auth.mobildId 플러그인 fail 콜백 : 삼성월렛, 금결원 모바일신분증앱 둘다 없음");
                // With neither app available, failed receives an empty string.
                callback(failed, "")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            sendSplunkMintPlugin("Auth.mobildId 플러그인 exception 콜백",e);
            callback(failed, "")
        }
    }

    /**
     * Builds scheme + "verify?appName=SOL&mode=direct&" and appends each parameter as
     * key=URL-encoded value, joined by &. Returns null if building fails.
     */
    private fun makeMobileIdUri(scheme: String, parameter: JSONObject): Uri? {
        try {
            var makeUri = scheme + "verify?appName=SOL" + "&mode=direct&"
            if (parameter.keys().hasNext()) {
                if (!makeUri.contains("?")) {
                    makeUri = "$makeUri?"
                }
                val parameterString = StringBuffer()
                val keys = parameter.keys()
                while (keys.hasNext()) {
                    val key = keys.next()
                    val value = parameter.optString(key, "")
                    // URLEncoder uses form encoding, so spaces become + and any & or = inside a
                    // value is escaped.
                    val encodedValue = URLEncoder.encode(value, "UTF-8")
                    parameterString.append(key)
                    parameterString.append("=")
                    parameterString.append(encodedValue)
                    parameterString.append("&")
                }
                // Drops the last & added by the loop.
                if (parameterString.isNotEmpty()) {
                    parameterString.deleteCharAt(parameterString.length - 1)
                }
                makeUri += parameterString
            }
            return Uri.parse(makeUri)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Returns an intent for the SAMSUNG_PAY_PACKAGE_NAME app only if that app resolves the verify
     * action; otherwise returns null.
     */
    private fun makeSamsungWalletIntent(parameter: JSONObject): Intent? {
        try {
            val scheme = MOBILE_ID_SCHEME_FW
            // A probe intent with the bare scheme URI checks that the app is installed before the
            // real URI is built.
            val intent = Intent(MOBILE_ID_ACTION, Uri.parse("$scheme$MOBILE_ID_ACTION"))
            intent.setPackage(SAMSUNG_PAY_PACKAGE_NAME)
            if (intent.resolveActivity(_ownerView.context.packageManager) != null) {
                val uri = makeMobileIdUri(scheme, parameter)
                if (uri != null) {
                    val fwIntent = Intent(MOBILE_ID_ACTION, uri)
                    fwIntent.setPackage(SAMSUNG_PAY_PACKAGE_NAME)
                    return fwIntent
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Builds an ACTION_VIEW, browsable, new-task intent for mobileIdPackageName. Returns it only
     * if queryIntentActivities finds a handler.
     */
    private fun makeGovIdCardIntent(parameter: JSONObject): Intent? {
        try {
            val uri = makeMobileIdUri(mobileIdSchemeCA, parameter)
            if (uri != null) {
                val govIdCardIntent = Intent()
                govIdCardIntent.setAction(Intent.ACTION_VIEW)
                govIdCardIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work even from a non-Activity context.
                govIdCardIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                govIdCardIntent.data = uri
                govIdCardIntent.setPackage(mobileIdPackageName)
                val govIdCardAppInfo =
                    _ownerView.context.packageManager.queryIntentActivities(
                        govIdCardIntent,
                        0
                    )
                return if (govIdCardAppInfo.size > 0) govIdCardIntent else null
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Passed by reference to requestMobileIdAppLauncher. Logs, then sends stringArg to the named
     * one-shot callback.
     */
    fun successCallback(successfun: String?, stringArg: String?) {
        sendSplunkMintPlugin("Auth.mobildId 플러그인 success 콜백 : 삼성월렛 호출함");
        callback(successfun, stringArg)
    }

    /**
     * Failure counterpart of successCallback; sends stringArg to the failure callback name.
     */
    fun failCallback(failfun: String?, stringArg: String?) {
        sendSplunkMintPlugin("Auth.mobildId 플러그인 fail 콜백 : 삼성월렛 호출함");
        callback(failfun, stringArg)
    }

    companion object {
        /**
         * Fixed output size for realOriginal. Both sides are forced, so the aspect ratio is not
         * kept.
         */
        private const val OCR_FULL_ORIGINAL_WIDTH_SIZE = 1080
        private const val OCR_FULL_ORIGINAL_HEIGHT_SIZE = 1920
        /**
         * Target length of the longer side when scaling original.
         */
        private const val OCR_ORIGINAL_STANDARD_SIZE = 300
        private const val MOBILE_ID_SCHEME_FW = "mobileidfw://"
        private const val MOBILE_ID_ACTION = "verify"
        private const val SAMSUNG_PAY_PACKAGE_NAME = "com.samsung.android.ssiframework"
    }
}
