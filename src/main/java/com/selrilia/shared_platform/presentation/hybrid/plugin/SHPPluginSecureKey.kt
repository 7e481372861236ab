/*
 * Bridges the hybrid web view's JavaScript to a native secure keypad, a number keypad and a USN
 * lookup. Each method marked @JavascriptInterface takes JavaScript callback names as strings. It
 * builds a SHSPAction.ResultListener that turns the native result map into JSON or plain text,
 * then routes that result to one of those names through the inherited callback overloads. WebView
 * invokes these methods off the main thread, so most native calls are posted with runOnUiThread on
 * the owner view's context, which is cast to Activity; getUsn alone calls straight through. The
 * class holds no fields, so nothing is kept between calls.
 */
package com.selrilia.shared_platform.presentation.hybrid.plugin

import android.app.Activity
import android.content.Context
import android.webkit.JavascriptInterface

import com.selrilia.shared_platform.core.action.SHSPAction
import com.selrilia.shared_platform.core.action.SHSPActionSecureKey
import com.selrilia.shared_platform.core.action.SHSPActionUtils
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridView

import java.util.Random

import org.json.JSONException
import org.json.JSONObject

class SHPPluginSecureKey(view: SHPHybridView) : SHPPlugin(view) {
    @JavascriptInterface
    fun open(params: String, enter: String, cancel: String) {
        SHSPLog.e("open", "open secure $enter  $cancel")
        sendSplunkMintPlugin("SecureKey.open 호출")
        // Maps the secure pad's result to a JavaScript callback: a map holding eccData or encData
        // is an encrypted entry and goes to enter or cancel, any other map takes the plain branch
        // below, and a null map counts as a cancel.
        val resultListener = SHSPAction.ResultListener { resultData: HashMap<*, *>? ->
            if (resultData != null) {
                SHSPLog.e("//test//", resultData.keys.toString())
                if (resultData.containsKey("eccData") || resultData.containsKey("encData")) {
                    try {
                        var success: Boolean = true
                        // success defaults to true when the map omits it; resultCode and
                        // resultMessage default to empty text and are sent only on the failure
                        // path.
                        if (resultData.containsKey("success")) {
                            success = resultData.get("success") as Boolean
                        }
                        var resultCode: String = ""
                        if (resultData.containsKey("resultCode")) {
                            resultCode = resultData.get("resultCode").toString()
                        }
                        var resultMessage: String = ""
                        if (resultData.containsKey("resultMessage")) {
                            resultMessage = resultData.get("resultMessage").toString()
                        }

                        var result = JSONObject()
                        result.putOpt("success", success)
                        if (success) {
                            // Any of these keys missing from the map becomes the text "null",
                            // because toString on a null value returns it, rather than leaving the
                            // field out.
                            result.put("userInfo", resultData.get("userInfo").toString())
                            result.put("aesEncData", resultData.get("aesEncData").toString())
                            result.put(
                                "dummyData",
                                resultData.get("dummyData").toString()
                            )
                            result.put("encData", resultData.get("encData").toString())

                            // eccData alone is optional here: it is added only when the key exists
                            // with a non-null value.
                            if (resultData.containsKey("eccData") && resultData.get("eccData") != null) {
                                result.put(
                                    "eccData", resultData.get("eccData").toString()
                                )
                            }

                            result.put("focus", resultData.get("focus").toString())

                            callback(false, enter, result)
                        } else {
                            // A failed entry goes to the cancel callback with success false plus
                            // the code and message.
                            result.putOpt("resultCode", resultCode)
                            result.putOpt("resultMessage", resultMessage)
                            callback(false, cancel, result)
                        }
                    } catch (e: JSONException) {
                        // A JSON error reports only the exception message, still to cancel.
                        callback(false, cancel, e.localizedMessage)
                    }
                } else {
                    /* 평문 콜백 */
                    try {
                        // The params string is parsed again here to read an optional "input" entry
                        // naming the callback; for params {"input":"onKey"} the dummy value and
                        // length go to onKey, otherwise they go to cancel.
                        val dummyDataRsp = resultData.get("dummy").toString()
                        val dummyLength = resultData.get("length").toString()
                        val paramData = JSONObject(params)
                        if (paramData.has("input")) {
                            callback(
                                true,
                                paramData.optString("input", ""),
                                dummyDataRsp,
                                dummyLength
                            )
                        } else {
                            callback(true, cancel, dummyDataRsp, dummyLength)
                        }
                    } catch (e: Exception) {
                        // Catches failures from either the map reads or an invalid params string,
                        // sending the message to cancel.
                        callback(true, cancel, e.localizedMessage)
                    }
                }
            } else {
                try {
                    // Builds the cancel payload
                    // {"success":false,"resultCode":"SHP_CANCEL","resultMessage":""} for a null
                    // result.
                    val result = JSONObject()
                    result.putOpt("success", false)
                    result.putOpt("resultCode", "SHP_CANCEL")
                    result.putOpt("resultMessage", "")
                    callback(cancel, result)
                } catch (e: JSONException) {
                    callback(false, cancel, e.localizedMessage)
                }
            }
        }

        ((_ownerView.context) as Activity).runOnUiThread {
            try {
                // params is parsed inside the posted block, so invalid JSON or any failure in show
                // is dropped here and no callback reaches the page.
                val securePad = SHSPActionSecureKey()
                securePad.show(_ownerView.context, JSONObject(params), resultListener)
            } catch (ignored: Exception) {
            }
        }
    }

    @JavascriptInterface
    fun hide() {
        ((_ownerView.context) as Activity).runOnUiThread {
            // Posted to the UI thread like open; any exception from hide is dropped without
            // notifying JavaScript.
            try {
                val securePad = SHSPActionSecureKey()
                securePad.hide()
            } catch (ignored: Exception) {
            }
        }
    }

    @JavascriptInterface
    fun verifyEncryption(
        value1st: String,
        value2nd: String,
        success: String,
        failed: String
    ) {
        sendSplunkMintPlugin("SecureKey.verifyEncryption 호출")
        val resultListener = SHSPAction.ResultListener { resultData: HashMap<*, *> ->
            try {
                // Only the exact string "Y" picks the success callback; a missing, null or other
                // value sends "N" to failed. Either way the payload is
                // {"dataHeader":{},"dataBody":{"resultParam":...}}.
                val resultParam = resultData["resultParam"] as String?
                val dataAll = JSONObject()
                val dataHeader = JSONObject()
                val dataBody = JSONObject()

                // dataHeader and dataBody are attached before dataBody is filled; org.json keeps
                // the object reference, so the later put still shows in dataAll.
                dataAll.put("dataHeader", dataHeader)
                dataAll.put("dataBody", dataBody)
                if ("Y" == resultParam) {
                    dataBody.put("resultParam", "Y")
                    sendSplunkMintPlugin("SecureKey.verifyEncryption success 콜백 : $dataAll")
                    callback(success, dataAll)
                } else {
                    dataBody.put("resultParam", "N")
                    sendSplunkMintPlugin("SecureKey.verifyEncryption fail 콜백 : $dataAll")
                    callback(failed, dataAll)
                }
            } catch (e: Exception) {
                // A failure here is only logged, so neither JavaScript callback runs.
                SHSPLog.trace(e)
            }
        }
        ((_ownerView.context) as Activity).runOnUiThread {
            try {
                val securePad = SHSPActionSecureKey()
                // verify receives both values and answers through resultListener above.
                securePad.verify(_ownerView.context, value1st, value2nd, resultListener)
            } catch (ignored: Exception) {
            }
        }
    }

    @JavascriptInterface
    fun showNumberKeypad(params: String, success: String, failed: String) {
        val context: Context = _ownerView.context
        try {
            sendSplunkMintPlugin("SecureKey.showNumberKeypad 호출 , params : $params")
            // params is parsed before posting, so invalid JSON is reported at once through the
            // outer catch as E000000 to failed.
            val inputParam = JSONObject(params)
            (context as Activity).runOnUiThread {
                SHSPActionUtils().showNumberKeypad(context, inputParam,
                    SHSPAction.ResultListener { resultData: HashMap<*, *> ->
                        try {
                            // The payload echoes the parsed input next to the keypad's
                            // outputParam; a value that is not a JSONObject makes the cast throw
                            // and lands in the E000000 catch below.
                            val outputParam = resultData["outputParam"] as JSONObject?
                            val result = JSONObject()
                            result.put("inputParam", inputParam)
                            result.put("outputParam", outputParam)
                            if (outputParam != null) {
                                // gubun이 S 또는 P이면 첫 인자를 true로 콜백
                                if (("S" == outputParam["gubun"]) || ("P" == outputParam["gubun"])) {
                                    callback(
                                        true,
                                        success,
                                        makeResultData(
                                            result,
                                            "S000000",
                                            "플러그인 처리 결과가 성공하였습니다."
                                        )
                                    )
                                } else {
                                    // Other gubun values still go to success with S000000; only
                                    // the leading boolean differs.
                                    callback(
                                        false,
                                        success,
                                        makeResultData(
                                            result,
                                            "S000000",
                                            "플러그인 처리 결과가 성공하였습니다."
                                        )
                                    )
                                }
                            } else {  //outputParam이 null
                                // A missing outputParam goes to failed with code E000002 and an
                                // empty result.
                                callback(
                                    failed,
                                    makeResultData(
                                        JSONObject(),
                                        "E000002",
                                        "플러그인 처리를 위한 Param이 없습니다."
                                    )
                                )
                            }
                        } catch (e: Exception) { //실패
                            callback(
                                failed, makeResultData(
                                    JSONObject(), "E000000",
                                    "플러그인 처리 결과가 실패하였습니다."
                                )
                            )
                        }
                    })
            }
        } catch (e: JSONException) { //실패
            callback(
                failed, makeResultData(
                    JSONObject(), "E000000",
                    "플러그인 처리 결과가 실패하였습니다."
                )
            )
        }
    }

    @JavascriptInterface
    fun closeNumberKeypad(params: String, success: String, failed: String) {
        val context: Context = _ownerView.context
        try {
            // Same parse-before-post order as showNumberKeypad; the listener logs the result map
            // but reports S000000 to success for any map it receives.
            val inputParam = JSONObject(params)
            (context as Activity).runOnUiThread {
                SHSPActionUtils().closeNumberKeypad(inputParam,
                    SHSPAction.ResultListener { resultData: HashMap<*, *> ->
                        try {
                            SHSPLog.e("closeNumberKeypad", resultData.toString())
                            callback(
                                success, makeResultData(
                                    JSONObject(), "S000000",
                                    "플러그인 처리 결과가 성공하였습니다."
                                )
                            )
                        } catch (e: Exception) {
                            // Only an exception while building or sending the success payload
                            // reaches failed with E000000.
                            callback(
                                failed, makeResultData(
                                    JSONObject(), "E000000",
                                    "플러그인 처리 결과가 실패하였습니다."
                                )
                            )
                        }
                    })
            }
        } catch (e: JSONException) {
            callback(
                failed, makeResultData(
                    JSONObject(), "E000000",
                    "플러그인 처리 결과가 실패하였습니다."
                )
            )
        }
    }

    /**
     * Returns a four-digit zero-padded string: nextInt(9999) yields 0 to 9998, so 42 becomes
     * "0042".
     */
    private fun randomKey(): String {
        val r = Random()
        return String.format("%04d", r.nextInt(9999))
    }

    @JavascriptInterface
    fun getUsn(success: String, failed: String) {
        try {
            // Unlike the other calls, getUsn is invoked directly on the calling thread without
            // runOnUiThread.
            val securePad = SHSPActionSecureKey()
            securePad.getUsn(_ownerView.context) { resultData: HashMap<*, *> ->
                SHSPLog.d("jiwoo", "getUsn resultData : $resultData")
                try {
                    // A resultCode of "SUCCESS" sends the usn as text to success; any other code
                    // sends an empty string to failed.
                    if ("SUCCESS" == resultData["resultCode"].toString()) {
                        SHSPLog.d("getUsn", resultData["usn"].toString())
                        sendSplunkMintPlugin("SecureKey.getUsn success 콜백")
                        callback(
                            success,
                            resultData["usn"].toString()
                        )
                    } else {
                        sendSplunkMintPlugin("SecureKey.getUsn fail 콜백")
                        callback(failed, "")
                    }
                } catch (e: Exception) {
                    sendSplunkMintPlugin("SecureKey.getUsn fail 콜백", e)
                    callback(failed, e.message)
                }
            }
        } catch (e: Exception) {
            // Covers failures while creating the keypad or starting getUsn, reporting the
            // exception message to failed.
            sendSplunkMintPlugin("SecureKey.getUsn fail 콜백", e)
            callback(failed, e.message)
        }
    }
}
