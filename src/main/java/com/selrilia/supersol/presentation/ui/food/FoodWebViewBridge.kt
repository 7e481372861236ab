/*
 * Handles command messages from web page script and answers each one through a single callback
 * path. execute parses a message, stores its callback id in shared mutable state, and dispatches
 * on the command name to a private handler. Handlers reply through sendJavascript, which hands the
 * result, the stored id and the success flag to the injected sendJavaScript function. Activity and
 * WebView are held only through weak references, so handlers must tolerate either one being gone.
 * getPartnerId runs on a background coroutine, so it pins the id it started with.
 */
package com.selrilia.supersol.presentation.ui.food

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.widget.Toast

import androidx.core.app.ActivityCompat

import com.selrilia.domain.model.AppInfoModel
import com.selrilia.domain.model.TokenPartnerIdModel
import com.selrilia.supersol.common.extension.getStringOrNull
import com.selrilia.supersol.presentation.di.FoodEntryPoint

import dagger.hilt.android.EntryPointAccessors

import java.lang.ref.WeakReference

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

import org.json.JSONObject

import timber.log.Timber

class FoodWebViewBridge(
    activity: FoodWebViewActivity,
    webView: WebView,
    private val sendJavaScript: (WebView, String, String, Boolean, String, String, String) -> Unit,
    private val refreshLogin: () -> Unit,
    private val appInfoModel: AppInfoModel
) {
    /**
     * Id of the latest message that carried one. Each execute overwrites it, and sendJavascript
     * defaults to it, so a late reply goes to the newer id unless the handler captured its own.
     */
    private var callbackId = ""
    private val wrActivity = WeakReference(activity)
    private val wrWebView = WeakReference(webView)

    @JavascriptInterface
    fun execute(msg: String) {
        // Malformed JSON throws here, before any id is known, so the page gets no reply.
        val json = JSONObject(msg)
        // A message without "callbackID" is dropped silently. The id is stored before "command" is
        // read, so a message with no command still replaces the current id.
        val callbackId = json.getStringOrNull("callbackID") ?: return
        this.callbackId = callbackId

        // A missing or non-object "params" becomes an empty object, so optString in the handlers
        // yields "" and they fail on their own checks.
        val params = try {
            json.getJSONObject("params")
        } catch (e: Exception) {
            JSONObject()
        }
        val command = json.getString("command")

        Timber.tag("CHW_TEMPT").d("JavascriptInterface, execute = $command")
        // Unknown command names get a failure reply. "close" and "receiveResponse" send no reply
        // at all.
        when (command) {
            "receiveResponse" -> receiveResponse()
            "getPartnerId" -> getPartnerId()
            "openUrl" -> openUrl(params)
            "isPermissionForCamera" -> isPermissionForCamera()
            "close" -> close()
            "share" -> share(params)
            "getDeviceInfo" -> getDeviceInfo()
            "openDeviceSetup" -> openDeviceSetup()
            else -> sendJavascript(false)
        }
    }

    private fun getDeviceInfo() {
        // Building the object inside runCatching means a failure produces a failure reply instead
        // of an exception. Exactly one of the two branches below fires.
        val deviceInfo = runCatching {
            JSONObject().apply {
                put("comp_nm", "SUP")
                put("uuidToken", appInfoModel.device.uuid)
                put("version", appInfoModel.appVersion)
            }
        }
        deviceInfo.takeIf { it.isSuccess }?.let {
            sendJavascript(true, it.getOrNull())
        }
        deviceInfo.takeIf { it.isFailure }?.let {
            sendJavascript(false)
        }
    }

    private fun share(params: JSONObject) {
        try {
            // optString returns "" for a missing key, so the blank check covers both an absent
            // link and a whitespace-only link.
            val linkUrl = params.optString("linkUrl")
            if (linkUrl.isNullOrBlank()) {
                val msg = "[Param Error] linkUrl is empty : $linkUrl"
                Toast.makeText(wrActivity.get(), msg, Toast.LENGTH_SHORT).show()
                sendJavascript(false)
            } else {
                // Success is reported as soon as the link is non-blank, before the chooser starts.
                // An exception later in this block sends a second, failing reply for the same id.
                sendJavascript(true)

                // 메세지 타입 (텍스트)
                val intent = Intent().apply {
                    action = Intent.ACTION_SEND
                    putExtra(Intent.EXTRA_TEXT, linkUrl)
                    putExtra(Intent.EXTRA_SUBJECT, params.optString("description"))
                    type = "text/plain"
                }

                // 메세지 전송을 위한 클래스 실행 유무
                val shareIntent = Intent.createChooser(intent, null)
                wrActivity.get()?.startActivity(shareIntent)
            }
        } catch (e: Exception) {
            sendJavascript(false)
        }
    }

    private fun openUrl(params: JSONObject) {
        try {
            val linkUrl = params.optString("url")
            // Only an empty string is rejected here. Any other text goes to ACTION_VIEW, and if no
            // app can handle it the catch sends a failure reply.
            if (linkUrl.isEmpty()) {
                val msg = "Url is empty : $linkUrl"
                Toast.makeText(wrActivity.get(), msg, Toast.LENGTH_SHORT).show()
                sendJavascript(false)
            } else {
                wrActivity.get()?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(linkUrl)))
                sendJavascript(true)
            }
        } catch (e: Exception) {
            sendJavascript(false)
        }
    }

    private fun receiveResponse() {
        refreshLogin()
    }

    private fun getPartnerId() {
        // This copy is taken before launching because execute may overwrite callbackId while the
        // use case runs. Both replies below use it.
        val requestCallbackId = callbackId
        CoroutineScope(Dispatchers.IO).launch {
            Timber.tag("CHW_TEMPT").d("JavascriptInterface, getPartnerId()")
            runCatching {
                Timber.tag("CHW_TEMPT").d("JavascriptInterface, getPartnerId(), runCatching")
                // If the activity has been released, the coroutine ends without replying to the
                // page.
                val applicationContext: Context = wrActivity.get()?.applicationContext ?: return@launch
                val entryPoint = EntryPointAccessors.fromApplication(
                    applicationContext,
                    FoodEntryPoint::class.java
                )
                Timber.tag("CHW_TEMPT").d("JavascriptInterface, getPartnerId(), entryPoint = $entryPoint")
                // Awaiting immediately just suspends until the use case returns. A null result
                // becomes an empty partner_id below.
                val partnerId = async { entryPoint.provideGetFoodTokenUseCase()(TokenPartnerIdModel("", "getPartnerId", "03")) }.await()
                Timber.tag("CHW_TEMPT").d("JavascriptInterface, getPartnerId(), partnerId = $partnerId")
                JSONObject().apply {
                    put("comp_nm", "SUP")
                    put("bridge_type", "default")
                    put("partner_id", partnerId ?: "")
                    put("appkeyid", "")
                }
            }.onSuccess {
                Timber.tag("CHW_TEMPT").d("JavascriptInterface, getPartnerId(), onSuccess, it = $it")
                sendJavascript(true, it, callbackId = requestCallbackId)
            }.onFailure {
                Timber.tag("CHW_TEMPT").d("JavascriptInterface, getPartnerId(), onFailure, it = ${it.message}")
                sendJavascript(false, callbackId = requestCallbackId)
            }
        }
    }

    private fun openDeviceSetup() {
        // The settings page is opened only while the activity is alive, but success is sent either
        // way.
        wrActivity.get()?.let {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:${wrActivity.get()?.packageName}")
            )
            it.startActivity(intent)
        }
        sendJavascript(true)
    }

    private fun isPermissionForCamera() {
        val context = wrActivity.get() ?: return

        // If the permission is granted, the reply is success with args {"result":"true"}.
        // Otherwise the activity's alert decides, and its boolean sets both the success flag and
        // the "result" string.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            sendJavascript(true, getArgsForPermission("true"))
        } else {
            wrActivity.get()?.showCameraPermissionAlert { isSuccess ->
                sendJavascript(isSuccess, getArgsForPermission(isSuccess.toString()))
            }
        }
    }

    /**
     * A failure while tearing down the WebView is only logged, so finish still runs afterwards.
     */
    private fun close() {
        try {
            wrWebView.get()?.apply {
                this.clearHistory()
                this.destroy()
            }
        } catch (e: Exception) {
            Timber.e(e)
        }

        wrActivity.get()?.finish()
    }

    private fun getArgsForPermission(flag: String): JSONObject {
        return JSONObject().put("result", flag)
    }

    /**
     * Passes callJs in the slot where sendJavascript passes the fixed
     * "otcBridge.sh.command_callback". It sends the current callbackId, success true, and an empty
     * payload and message.
     */
    fun sendJavascriptCallJs(callJs: String) {
        wrWebView.get()?.let { sendJavaScript(it, callJs, callbackId, true, "", "", "true") }
    }

    /**
     * Example: args {"result":"false"} becomes the payload {"args":{"result":"false"}}. Null args
     * become the empty string. Nothing is sent once the WebView has been released.
     */
    private fun sendJavascript(success: Boolean, args: JSONObject? = null, msg: String? = null, callbackId: String = this.callbackId) {
        wrWebView.get()?.let {
            val jsonString = args?.let { arguments -> JSONObject().put("args", arguments) }?.toString() ?: ""
            sendJavaScript(it, "otcBridge.sh.command_callback", callbackId, success, jsonString, msg ?: "", "true")
        }
    }
}
