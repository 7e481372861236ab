/*
 * Routes generic commands from the page to SHSPActionCommand and lets the page register a receiver
 * for commands pushed later. Results go to JS callback names. The callbackContinues flag and the
 * receiver path keep the JS callback registered for repeated results.
 */
package com.selrilia.shared_platform.presentation.hybrid.plugin

import android.webkit.JavascriptInterface
import com.selrilia.shared_platform.core.SHSPNavigator
import com.selrilia.shared_platform.core.action.SHSPAction
import com.selrilia.shared_platform.core.action.SHSPActionCommand
import com.selrilia.shared_platform.core.component.SHSPLog
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridView
import org.json.JSONException
import org.json.JSONObject

class SHPPluginCommand constructor(view: SHPHybridView): SHPPlugin(view) {

    /**
     * Parses parameter, runs the command and returns its result field through success. Errors go
     * to failed.
     */
    @JavascriptInterface
    @Throws(JSONException::class)
    fun execute(command: String?, parameter: String?, success: String?, failed: String?) {
        try {
            var data =JSONObject(parameter)

            // callbackContinues true, as in {"callbackContinues":true}, keeps success and failed
            // registered so the command can answer repeatedly. When absent, callbacks are
            // one-shot.
            var flags = data.optBoolean("callbackContinues",false)

            SHSPLog.d("Velmo",data.toString() + " flags : " + flags)


            // With a null success name the listener does nothing, even when an error occurs.
            var listener = SHSPAction.ResultListener { delivery ->
                if (success != null) {
                    try {
                        SHSPLog.e("//command result//",  delivery.toString())

                        if(flags) {
                            SHSPLog.d("Velmo","Call Continue")
                            callback(true, success,  delivery.get("result"))
                        }
                        else
                        {
                            SHSPLog.d("Velmo","Call Once")
                            // delivery["result"] may be null, which JS then receives as the string
                            // "null".
                            callback( success,  delivery.get("result"))
                        }

                    } catch (e: Exception) {

                        if (failed != null) {
                            SHSPLog.e("//command result//",  e.localizedMessage)
                            val params = JSONObject()
                            params.put("message",  e.localizedMessage)

                            if(flags) {
                                SHSPLog.d("Velmo","Call Continue")

                                callback(true, failed,  params)
                            }
                            else{
                                SHSPLog.d("Velmo","Call Once")
                                callback(failed,  params)
                            }
                        }

                        SHSPLog.trace(e)
                    }
                }
            }

            // The command gets a fresh parse of parameter, a separate object from data.
            SHSPActionCommand().execute(_ownerView!!.context, command, JSONObject(parameter), listener)
        } catch (e: Exception) {
            // Malformed parameter JSON lands here before any listener exists, and failed is called
            // once, as a one-shot callback.
            if (failed != null) {
                SHSPLog.e("//command result//",  e.localizedMessage)
                val params = JSONObject()
                params.put("message",  e.localizedMessage)
                callback(failed,  params)
            }

            SHSPLog.trace(e)
        }
    }

    /**
     * Registers, under the view's uniqueId, a receiver that forwards every pushed command to the
     * named JS function. That function stays registered for repeated calls.
     */
    @JavascriptInterface
    fun setCommandReceiver(receiver: String?) {
        SHSPNavigator.instance().regiCommandReceiver(
                _ownerView!!.uniqueId,
                object : SHSPNavigator.CommandReceiver {
                    override fun onReceive(command: String, resultData: JSONObject) {
                        run {
                            // putOpt adds the command name to resultData itself, so the caller's
                            // object is changed.
                            resultData.putOpt("command",  command)

                            callback(true, receiver, resultData)
                        }
                    }
                })
    }
}
