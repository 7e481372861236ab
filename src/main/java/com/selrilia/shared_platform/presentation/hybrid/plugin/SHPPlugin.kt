/*
 * Base plumbing shared by the hybrid plugins. It holds the hybrid view a plugin answers to and a
 * per-plugin table of caller records keyed by random UUID strings. It also turns a JavaScript
 * callback name plus arguments into a script that calls _SHSPCallbackStatus[name](...). callback
 * builds that script and evaluates it on the main thread, while callbackScript only returns the
 * text. Subclasses use makeResultData to shape result objects and sendSplunkMintPlugin to log
 * plugin calls in the background when the subChannel property equals "03".
 */
package com.selrilia.shared_platform.presentation.hybrid.plugin

import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.action.SHSPActionNavigator
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridActivity
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridFragment
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridView
import com.selrilia.shared_platform.presentation.utils.Heungsoo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.UUID

/**
 * Open so feature plugins can subclass it. Every callback they send goes through _ownerView, so
 * the view must be set before any result arrives.
 */
open class SHPPlugin constructor(view: SHPHybridView): SHPPluginConstants() {

    /**
     * Target of every evaluated script. setHybridView swaps it, and callbacks sent after that go
     * to the new view.
     */
    @JvmField
    var _ownerView: SHPHybridView = view
    /**
     * Maps each UUID returned by registerCaller to its info object. Entries stay until
     * removeCaller deletes them.
     */
    var _caller =   JSONObject()

    init {
        _ownerView  = view
    }

    fun setHybridView(view:SHPHybridView)
    {
        _ownerView= view
    }

    /**
     * When run, evaluates the given script on _ownerView and ignores any result.
     */
    inner class CallbackRunnable(var script: String): Runnable {
        override fun run() {
            _ownerView!!.evaluateJavascript(script, null)
        }
    }

    /**
     * Requires the view's context to be an SHPHybridActivity; any other context makes the cast
     * throw.
     */
    fun hybridFragment(): SHPHybridFragment? {
        return _ownerView?.let { (it.context as SHPHybridActivity).fragment }
    }


    /**
     * Returns a fresh random UUID string as the key. A failed put is only logged, so the key is
     * returned even if nothing was stored.
     */
    fun registerCaller(info: JSONObject): String {
        val caller= UUID.randomUUID().toString()

        try {
            _caller.put(caller, info)
        } catch (ex: Exception) {
            SHSPLog.trace(ex)
        }

        return caller
    }

    /**
     * Gives null when the key is unknown or its value is not a JSON object.
     */
    fun callerInfo(caller: String):JSONObject? {
        return this._caller.optJSONObject(caller)
    }

    fun removeCaller(caller: String) {
        this._caller.remove(caller)
    }

    /**
     * JS script 수행 - 1회만 수행
     * @param callback
     */
    fun callback(callback: String?, vararg params: Any?) {
        callback(false,callback, *params)
    }

    /**
     * JS script 수행
     * @param isReUse 지속호출 여부
     * @param callback
     * @param params
     */
    fun callback(isReUse: Boolean,callback: String?, vararg params: Any?) {
        // The name is JSON-quoted, so onDone yields the call text
        // _SHSPCallbackStatus["onDone"](...).
        val callbackKey = callbackKey(callback)
        val script= StringBuffer("try {")
        script.append("_SHSPCallbackStatus[$callbackKey](")

        // JSONObject and JSONArray arguments go in as JSON literals and any other value as a
        // quoted string, with commas between. For params ({"a":1}, 5) the call reads
        // ({"a":1},"5").
        for (i in params.indices) {

            if (params[i] is JSONObject) {
                script.append((params[i] as JSONObject).toString())
            }
            else if (params[i] is JSONArray) {
                script.append((params[i] as JSONArray).toString())
            }
            else {
                // A null argument becomes the text "null" through Kotlin's null-safe toString, so
                // JS receives the string "null", not null.
                script.append(JSONObject.quote(params[i].toString()))
            }

            if (i < params.size-1) {
                script.append(",")
            }
        }

        // A one-shot callback deletes its entry after the call, so a second result for the same
        // name finds nothing. Reusable ones keep the entry.
        if (isReUse == false) {
            script.append("); delete _SHSPCallbackStatus[$callbackKey];")
        } else {
            script.append(");")
        }

        // The try/catch makes a missing or throwing JS function log to the console instead of
        // raising in the page.
        script.append("} catch(e) { console.log(e); }")

        // The script is evaluated on the main thread through a coroutine, whatever thread the
        // plugin method was called on.
        CoroutineScope(Dispatchers.Main).launch {
            _ownerView!!.evaluateJavascript(script.toString(), null)
        }

        SHSPLog.e("script", script.toString())
    }

    /**
     * JS script 리턴 (수행하지 않음)
     * @param callback
     * @param params
     * @return
     */
    fun callbackScript(callback: String, vararg params: Any?): String {
        // Builds the same text as the one-shot callback but returns it unevaluated, so the caller
        // must run it.
        val callbackKey = callbackKey(callback)
        val script= StringBuffer("try {")
        script.append("_SHSPCallbackStatus[$callbackKey](")

        for (i in params.indices) {
            if (params[i] is JSONObject) {
                script.append((params[i] as JSONObject).toString())
            } else if (params[i] is JSONArray) {
                script.append((params[i] as JSONArray).toString())
            } else {
                script.append(JSONObject.quote(params[i].toString()))
            }

            if (i < params.size-1) {
                script.append(",")
            }
        }

        script.append("); delete _SHSPCallbackStatus[$callbackKey];")
        script.append("} catch(e) { console.log(e); }")

        return script.toString()
    }

    private fun callbackKey(callback: String?): String {
        return JSONObject.quote(callback.toString())
    }

    /**
     * org.json's put drops the key for a null value, so a null resultMessage leaves no
     * resultMessage field in the result.
     */
    public fun makeResultData(resultDataset: Any, resultCode: String, resultMessage: String?):JSONObject {
        val result= JSONObject()

        try {
            result.put("resultDataset", resultDataset)
            result.put("resultCode", resultCode)
            result.put("resultMessage", resultMessage)
        }
        catch (e: JSONException) {
            SHSPLog.e("SHSPPlugin","PlugIn makeResultData Error : $e")
        }

        return result
    }

    /**
     * 플러그인 호출 시 Splunk-mint 로그 적재
     */
    fun sendSplunkMintPlugin(message:String = "", exception: Exception? = null) {
        // Logs only when subChannel equals "03"; otherwise nothing is recorded.
        if("03" == SHSharedPlatform.instance().stringProperty("subChannel")) {
            var pluginName:String? = "undefined"
            // The stack is read here, on the calling thread, before the switch to IO, so its
            // frames describe the plugin call rather than a coroutine worker. With five or fewer
            // frames the name stays "undefined".
            val stackElements = Thread.currentThread().stackTrace

            if(stackElements.size > 4) {
                // Keeps the class name after its last dot and then adds the method name. For
                // example, com.x.SHPPluginAuth with motpVersion gives SHPPluginAuth.motpVersion.
                pluginName = stackElements[4].className?.substring(stackElements[4].className.lastIndexOf(".") + 1)
                pluginName = pluginName + "." + stackElements[4].methodName
            }

            SHSPLog.d("dohyun", "플러그인 호출 스플렁크민트 로그 적재, pluginName : $pluginName, message : $message")

            CoroutineScope(Dispatchers.IO).launch {
                try {
                    val dataBody = JSONObject()
                    dataBody.put("page_id", SHSPNavigator.instance().currentMenuId.toString())    // 플러그인 호출 페이지 이름
                    dataBody.put("methodName", pluginName)               // 플러그인 Method명
                    dataBody.put("message", message)                  // Error 메시지
                    // The stack trace text is added only when an exception was passed.
                    if(exception != null) dataBody.put("error_description", Heungsoo.getStackTrace(exception))

                    SHSPActionNavigator().splunkMintExtra("plugin", dataBody.toString())
                } catch (ex:Exception) {
                    SHSPLog.trace(ex)
                }
            }
        }
    }
}
