package com.selrilia.shared_platform.utils

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.selrilia.shared_platform.core.hybrid.plugin.SHSPPluginDevice
import com.selrilia.shared_platform.presentation.hybrid.plugin.SHPPluginDevice
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Korean-to-Roman name conversion through the romanization open API (server from the system
 * property `shsp.naver`); answers on the main thread.
 */
class SHSPNaverAPIUtil private constructor() {
    companion object {
        private val INSTANCE = SHSPNaverAPIUtil()
        @JvmStatic
        fun instance() = INSTANCE
    }

    fun makeErrorResult(code: String, message: String?): JSONObject =
        JSONObject().put("resultDataset", JSONObject()).put("resultCode", code).put("resultMessage", message)

    fun getRomanConverting(context: Context, korean: String, listener: SHSPPluginDevice.ResultListener) =
        getRomanConverting(context, korean, object : SHPPluginDevice.ResultListener {
            override fun onSuccess(strData: JSONObject) = listener.onSuccess(strData)
            override fun onFailed(errMsg: JSONObject) = listener.onFailed(errMsg)
        })

    fun getRomanConverting(context: Context, korean: String, listener: SHPPluginDevice.ResultListener) {
        val main = Handler(Looper.getMainLooper())
        Thread {
            try {
                val url = System.getProperty("shsp.naver", "https://openapi.naver.com") +
                        "/v1/krdict/romanization?query=" + URLEncoder.encode(korean, "UTF-8")
                val con = URL(url).openConnection() as HttpURLConnection
                val code = con.responseCode
                val body = (if (code == 200) con.inputStream else con.errorStream)?.bufferedReader()?.use { it.readText() }
                main.post {
                    if (code == 200) listener.onSuccess(JSONObject(body ?: "{}"))
                    else listener.onFailed(makeErrorResult("E" + code, body))
                }
            } catch (e: Exception) {
                main.post { listener.onFailed(makeErrorResult("E000000", e.message)) }
            }
        }.start()
    }
}
