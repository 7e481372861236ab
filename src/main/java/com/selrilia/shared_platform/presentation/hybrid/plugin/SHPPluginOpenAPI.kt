/*
 * Bridges the page's JavaScript to native API transactions and to a string cipher. request turns
 * the page's id, header, body and option strings into an SHSPAPITransaction. It registers the
 * page's success and failed callback names under a caller key, stores that key in the
 * transaction's user info, transmits, and may show a loading indicator. The result listener reads
 * the key back, runs the matching callback in the WebView (on failure, possibly after an alert),
 * and hides the indicator. encrypt and decrypt build the same 16-byte key, and addDummy only feeds
 * test responses when the debuging property is set.
 */
package com.selrilia.shared_platform.presentation.hybrid.plugin

import android.app.Activity
import android.content.DialogInterface
import android.util.Base64
import android.webkit.JavascriptInterface

import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.SHSPBaseActivity
import com.selrilia.shared_platform.core.SHSPUser
import com.selrilia.shared_platform.core.action.SHSPActionAlert
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.core.network.SHSPAPISessionContainer
import com.selrilia.shared_platform.core.network.SHSPAPITransaction
import com.selrilia.shared_platform.core.security.SHSPAES
import com.selrilia.shared_platform.presentation.hybrid.SHPHybridBaseActivity
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridActivity
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridView
import com.selrilia.shared_platform.presentation.utils.Heungsoo
import com.selrilia.shared_platform.utils.SHSPCommonUtil

import java.nio.charset.Charset

import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import net.lanvador.network.CXTransaction
import net.lanvador.network.CXTransactionException

import org.json.JSONException
import org.json.JSONObject

public class SHPPluginOpenAPI(view: SHPHybridView) : SHPPlugin(view) {
    @JavascriptInterface
    fun request(id: String?, head: String?, bodys: String?, option: String?, success: String?, failed: String?) {
        SHSPLog.d("request", "API Request plugin call , id : $id,  option : $option")
        try {
            //약관동의 체크 후 return
            if (SHSPUser.instance().isAgree == false && id.equals("BANK.RSAON5140A01")) {
                val dataObj = JSONObject() // dataBody
                val dataHeader = JSONObject() // dataHeader
                val errorObj = JSONObject() //return
                errorObj.putOpt("dataHeader",dataHeader)
                errorObj.putOpt("dataBody",dataObj)
                callback(failed, errorObj)
                return
            }

            SHSPLog.d("","KALCE request : "+id)

            // Holds the body that will be sent; it is replaced by rewritten JSON only in the image
            // case below.
            var `val`: String? = bodys

            if (id.equals("BANK.BankEtcGuest")) {
                // JSONObject(bodys) throws on a null or non-JSON body; the outer catch then logs
                // it, so no transaction is sent and no callback runs.
                val jObj = JSONObject(bodys)
                val svcCode = jObj.optString("serviceCode")
                if (svcCode.isNotEmpty() && svcCode.equals("OSSHP3952K01")) {
                    Heungsoo.logcat("이미지 복호화하여 전송함.")
                    val it = jObj.keys()
                    while (it.hasNext()) {
                        val key = it.next()
                        try {
                            // Only these two keys are decrypted, and empty values are skipped. If
                            // decrypting one key fails, the error is logged, that key keeps its
                            // original value, and the loop goes on to the next key.
                            if (key.equals("image1") || key.equals("imageBase64Data6")) {
                                val value = jObj.optString(key)
                                if(value.isNotEmpty()){
                                    val decrypted = SHSPAES.decryptString(value)
                                    Heungsoo.logcat("복호화함, key : $key")
                                    jObj.put(key, decrypted)
                                }
                            }
                        }catch (e:Exception){
                            Heungsoo.errorLogcat("복호화 오류",e)
                        }
                    }
                    `val` = jObj.toString()
                }
            }

            val callbackObj = JSONObject()
            callbackObj.putOpt("success", success)
            callbackObj.putOpt("failed", failed)
            // The callback names are registered before the transaction exists. The returned key is
            // stored in the user info at 179, so both listener methods can get the names back
            // through callerInfo.
            val callerKey: String = registerCaller(callbackObj)
            val transaction: SHSPAPITransaction = SHSPAPITransaction(object : CXTransaction.ResultListener {
                override fun onTransactionFailed(transaction: CXTransaction, error: CXTransactionException) {
                    transaction as SHSPAPITransaction
                    val caller: String = transaction.userInfo("caller") as String
                    val caller_info = callerInfo(caller)

                    // A literal "null" string from JavaScript counts as no option. errorPopup,
                    // when present, overrides error, and both default to true. For example,
                    // {"error":false,"errorPopup":true} still shows the alert.
                    if(option != null && option != "null") {
                        val opt = JSONObject(option)
                        var soo = opt.optBoolean("error", true)
                        if (opt.has("errorPopup"))
                            soo = opt.optBoolean("errorPopup", true)
                        if(soo) {
                            val session = SHSPAPISessionContainer.instance().session(transaction.code())
                            // A session registered for this code can ask to ignore exceptions; the
                            // failed callback then runs at once with no alert.
                            val nSkip = if (session !=null) session.isIgnoreException() else false

                            if (!nSkip) {
                                // The alert must be shown on the main thread; the failed callback
                                // runs only after the user presses OK.
                                CoroutineScope(Dispatchers.Main).launch {
                                    val alert: SHSPActionAlert = SHSPActionAlert()
                                    alert.show(_ownerView.context, null, error.message, null, null, _ownerView.context.getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
                                            DialogInterface.OnClickListener { dialog, i ->
                                                callback(caller_info?.optString("failed"), transaction.response())
                                            }, false)
                                }
                            } else {
                                callback(caller_info?.optString("failed"), transaction.response())
                            }
                        }else{
                            callback(caller_info?.optString("failed"), transaction.response())
                        }
                    } else {
                        // With no option at all, the error alert is always shown before the failed
                        // callback.
                        CoroutineScope(Dispatchers.Main).launch {
                            val alert: SHSPActionAlert = SHSPActionAlert()
                            alert.show(_ownerView.context, null, error.message, null, null, _ownerView.context.getString(SHSPCommonUtil.getStringID("shsp_alert_ok")),
                                    DialogInterface.OnClickListener { dialog, i -> callback(caller_info?.optString("failed"), transaction.response()) }, false)
                        }
                    }

                    // Hides the indicator that request may have shown, using the same indicator
                    // rule read from the transaction's option.
                    if (getIndicatorParam(transaction.option())) {
                        CoroutineScope(Dispatchers.Main).launch {
                            val context = _ownerView.context
                            if (context is SHSPBaseActivity) {
                                context.hideLoading()
                            } else if (context is SHPHybridBaseActivity<*>) {
                                context.hideLoading()
                            }

                        }
                    }

                    SHSPLog.d("","KALCE response : "+id)
                }

                override fun onTransactionFinished(originTransaction: CXTransaction) {
                    // The cast holds because this listener is only attached to the
                    // SHSPAPITransaction created right here.
                    originTransaction as SHSPAPITransaction
                    val caller: String = originTransaction.userInfo("caller") as String
                    val caller_info = callerInfo(caller)
                    val showIndicator = getIndicatorParam(originTransaction.option())
                    var script: String
                    if (showIndicator) {
                        // With no caller info, an empty function name is passed to callbackScript
                        // along with the response.
                        script = callbackScript(caller_info?.optString("success") ?: "", originTransaction.response())
                    } else {
                        script = callbackScript(caller_info?.optString("success") ?: "", originTransaction.response())
                    }

                    // evaluateJavascript must run on the UI thread. The script is skipped once the
                    // parent is marked destroyed, so a closed screen gets no callback.
                    val activity: Activity = _ownerView.context as Activity
                    activity.runOnUiThread(Runnable {
                        if (_ownerView != null) {
                            SHSPLog.d("Webview", "Parent View Destroy : " + _ownerView.isDestoryParent)
                            if (!_ownerView.isDestoryParent)
                                _ownerView.evaluateJavascript(script, null)
                        }

                        if (showIndicator) {
                            val context = _ownerView.context
                            if (context is SHSPBaseActivity) {
                                context.hideLoading()
                            } else if (context is SHPHybridBaseActivity<*>) {
                                context.hideLoading()
                            }
                        }

                    })

                    SHSPLog.d("","KALCE response : "+id)
                }

                override fun onTransactionCanceled(transaction: CXTransaction) {

                }

            })
            transaction.putUserInfo("caller", callerKey)
            // The transaction's own popup is turned off because the failure listener above decides
            // for itself whether to alert.
            transaction.setErrorPopupEnabled(false)

            // The code is rewritten before sending: an id containing INVESTMENT has it replaced by
            // INVEST, and INSURANCE is replaced by LIFE. The header check below tests the original
            // id, so INSURANCE ids also get the JSON headers. With a null id, no code is set.
            if (id != null) {
                if (id.contains("INVESTMENT")) {
                    transaction.setCode(id.replace("INVESTMENT", "INVEST"))
                } else if (id.contains("INSURANCE")) {
                    transaction.setCode(id.replace("INSURANCE", "LIFE"))
                } else {
                    transaction.setCode(id)
                }
                if (id.contains("LIFE") || id.contains("INSURANCE")) {
                    transaction.putForHTTPHeader("Content-Type", "application/json;charset=UTF-8");
                    transaction.putForHTTPHeader("Proworks-Body", "Y");
                    transaction.putForHTTPHeader("Proworks-Lang", "ko");
                }
            }

             // The header string is parsed as a JSON object and added to the transaction header;
             // invalid JSON ends the request in the outer catch.
             if (head != null && head != "null") {
                 transaction.putForHeader(JSONObject(head))
             }

            // 받은 데이터에 대한 json 변환 부분.

            if (`val` != null && `val` != "null") {
                // The body, possibly rewritten above, must be a JSON object string.
                transaction.put(JSONObject(`val`))
            }

            var indParam: Boolean = true
            if (option != null && option != "null") {
                // The parsed option is stored on the transaction, so the listeners can later read
                // the indicator flag from transaction.option(). Each httpHeader entry becomes an
                // HTTP header, which can replace the LIFE headers set above. An entry that cannot
                // be read is logged and skipped.
                transaction.setOption(JSONObject(option))
                indParam = getIndicatorParam(transaction.option())
                if (transaction.option().has("httpHeader")) {
                    val headerObject = transaction.option().optJSONObject("httpHeader")
                    val it = headerObject.keys()
                    while (it.hasNext()) {
                        val name = it.next()
                        try {
                            transaction.putForHTTPHeader(name, headerObject.getString(name))
                        } catch (e: Exception) {
                            SHSPLog.trace(e)
                        }
                    }
                }
            }
            // the loading indicator is handled by this plugin, not by the transaction
            transaction.setIndicatorEnabled(false);

            // The logging listener ignores every message, so the transaction's log output goes
            // nowhere.
            transaction.setLoggingListener(object : CXTransaction.LoggingListener {
                override fun onLogging(message: String) {
                }
            })
            // The transaction is sent before the indicator is shown; a quick response may call
            // hideLoading before showLoading runs.
            transaction.transmit()

            // This cast assumes the owning view lives in an SHPHybridActivity; otherwise it throws
            // into the outer catch after the request has already been sent.
            val activity: SHPHybridActivity = _ownerView.context as SHPHybridActivity

            // The loading indicator is shown only when the fragment's content type is not vue and
            // the option did not turn the indicator off.
            if (activity.fragment?._contentsType != "vue" && indParam) {
                CoroutineScope(Dispatchers.Main).launch {
                    val context = _ownerView.context
                    if (context is SHSPBaseActivity) {
                        context.showLoading(false)
                    } else if (context is SHPHybridBaseActivity<*>) {
                        context.showLoading(false)
                    }
                }
            }
        } catch (e :Exception) {
            SHSPLog.trace(e)
        }
    }

    /**
     * A null option, a missing key, or an unreadable value all give true (the last is logged). For
     * example, {"indicator":false} gives false and {} gives true.
     */
    private fun getIndicatorParam(parameter: JSONObject?): Boolean {
        return if (parameter == null) true else if (parameter.has("indicator")) {
            try {
                parameter.getBoolean("indicator")
            } catch (e: JSONException) {
                SHSPLog.trace(e)
                true
            }
        } else {
            true
        }
    }

	@JavascriptInterface
	public fun complete() {
		// Does nothing but report that the page called it.
		sendSplunkMintPlugin("OpenAPI.complete 호출")
    }

    @JavascriptInterface
    fun encrypt(value: String): String? {
        var encrypted: String? = null

        sendSplunkMintPlugin("OpenAPI.encrypt 호출")

        try {
            // The key is the UTF-8 bytes of the string, cut to 16 bytes or padded with zero bytes
            // when shorter, giving an AES-128 key.
            val keyBase64: ByteArray = ByteArray(16)
            val arrBytes = "AES_KEY_PLACEHOLDER".toByteArray(Charset.forName("UTF-8"))
            System.arraycopy(arrBytes, 0, keyBase64, 0, if(arrBytes.size <= 16) arrBytes.size else 16)

            val key: SecretKey = SecretKeySpec(keyBase64, "AES")
            val cipher = Cipher.getInstance("AES/ECB/PKCS7Padding")
            cipher.init(Cipher.ENCRYPT_MODE, key)

            // NO_WRAP keeps the Base64 result on one line so it can be handed to JavaScript as is.
            // Any failure is reported and null is returned.
            encrypted = Base64.encodeToString(cipher.doFinal(value.toByteArray(Charset.forName("UTF-8"))), Base64.NO_WRAP)
        } catch (e: Exception) {
			sendSplunkMintPlugin("OpenAPI.encrypt exception 발생", e)
        }

        return encrypted
    }

    @JavascriptInterface
    fun decrypt(value: String?): String? {
        var decrypted: String? = null

        try {
			sendSplunkMintPlugin("OpenAPI.decrypt 호출")

            // The key is built exactly as in encrypt, so encrypt's output decrypts back to the
            // original text.
            val keyBase64: ByteArray = ByteArray(16)
            val arrBytes = "AES_KEY_PLACEHOLDER".toByteArray(Charset.forName("UTF-8"))
            System.arraycopy(arrBytes, 0, keyBase64, 0, if(arrBytes.size <= 16) arrBytes.size else 16)

            val key: SecretKey = SecretKeySpec(keyBase64, "AES")
            val cipher = Cipher.getInstance("AES/ECB/PKCS7Padding")
            cipher.init(Cipher.DECRYPT_MODE, key)

            // Base64.DEFAULT also accepts input with line breaks. A null or malformed value, or a
            // wrong padding, ends in the catch, and null is returned.
            decrypted = String(cipher.doFinal(Base64.decode(value, Base64.DEFAULT)), Charset.forName("UTF-8"))
        } catch (e: Exception) {
			sendSplunkMintPlugin("OpenAPI.decrypt exception 발생", e)
        }

        return decrypted
    }

    @JavascriptInterface
    fun addDummy(code: String?, data: String?) {
        try {
            // Dummies are registered only when the debuging property is true; data must be a JSON
            // object string, keyed by the transaction code.
            if (SHSharedPlatform.instance().booleanProperty("debuging")) {
                SHSPAPISessionContainer.instance().addDummy(code, JSONObject(data))
            } else {
                SHSPLog.e("shsppluginopenapi", "FAIL!!!! - is not debuging")
            }
        } catch (e: Exception) {
            SHSPLog.trace(e)
        }
    }
}
