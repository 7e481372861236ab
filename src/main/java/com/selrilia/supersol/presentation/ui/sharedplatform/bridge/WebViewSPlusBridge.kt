/*
 * Lets the shared web platform open a custom scheme link natively. execute accepts only the
 * schemeAction action. schemeAction checks that the URL-decoded scheme uses the smailapp or
 * smailbanner protocol and has text after "://", then passes the protocol and the remainder to the
 * app-link use case inside the activity's lifecycleScope. The AppLinkModel it returns chooses the
 * VIEW intent: dialer, browser URL, app link, app link with store fallback, or store page. Each
 * path replies through responseAction with resultCode SUCCESS or FAIL for the same actionId.
 */
package com.selrilia.supersol.presentation.ui.sharedplatform.bridge

import android.content.Intent
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.selrilia.domain.model.AppLinkModel
import com.selrilia.supersol.presentation.extension.startActivitySafely
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridge
import com.selrilia.supersol.presentation.ui.sharedplatform.SPlusBridgeCommand
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

class WebViewSPlusBridge: SPlusBridge() {
    companion object {
        const val SERVICE_NAME = "WebView"
    }

    @Throws(JSONException::class)
    override fun execute(command: SPlusBridgeCommand): HashMap<String, Any>? {
        when(command.action) {
            "schemeAction" -> {
                return schemeAction(command.actionId, command.params)
            }
        }
        return null
    }

    @Throws(JSONException::class)
    private fun schemeAction(actionId: String, params: Map<String, Any?>): HashMap<String, Any>? {
        val param: JSONObject = params.getParameter()
        // Validation failures reply at once and return before any activity lookup or coroutine
        // starts.
        if (!param.has("scheme")) {
            responseAction(actionId, hashMapOf<String, Any>().apply {
                put("resultCode", "FAIL")
                put("resultMessage", "Required scheme protocol")
            })
            return null
        }
        val scheme = Uri.decode(param.getString("scheme")).toString()
        val protocol = scheme.substringBefore("://").lowercase()
        val checkSchemeUrl = scheme.substringAfter("://", "")
        if ((protocol != "smailapp" && protocol != "smailbanner") || checkSchemeUrl.isEmpty()) {
            responseAction(actionId, hashMapOf<String, Any>().apply {
                put("resultCode", "FAIL")
                put("resultMessage", "Unknown scheme error.")
            })
            return null
        }

        val fa = params.requireFragmentActivity()
        val entryPoint = getApplicationEntryPoint(fa)
        // The use case call and the reply run inside this coroutine, so the reply is sent after
        // execute has already returned null.
        fa.lifecycleScope.launch {
            when (val model = entryPoint.provideAppLinkUseCaseUseCase().invoke(protocol, checkSchemeUrl)) {
                is AppLinkModel.PhoneCall -> {
                    // ACTION_VIEW with a tel: URI opens the dialer with the number filled in
                    // rather than placing the call.
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse("tel:" + model.phoneNum)
                    fa.startActivity(intent)
                    sendSuccess(actionId)
                }
                is AppLinkModel.GoWebView -> {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(model.url)
                    fa.startActivity(intent)
                    sendSuccess(actionId)
                }
                is AppLinkModel.LaunchApp -> {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    // NEW_TASK starts the target in its own task, and SINGLE_TOP reuses an
                    // instance already at the top instead of stacking another.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    intent.data = Uri.parse(model.appLinkUrl)
                    fa.startActivity(intent)
                    sendSuccess(actionId)
                }
                is AppLinkModel.TryLaunchAppOrMarket -> {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.addCategory(Intent.CATEGORY_BROWSABLE)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    intent.data = Uri.parse(model.appLinkUrl)

                    // Fall back to the market page when the app cannot be launched
                    val isSuccess = fa.startActivitySafely(intent)
                    // The Boolean from startActivitySafely decides whether to open the store.
                    // SUCCESS is reported whether the app or the store page opened.
                    if (!isSuccess) {
                        val newIntent = Intent(Intent.ACTION_VIEW)
                        newIntent.data = Uri.parse(model.marketUrl)
                        fa.startActivity(newIntent)
                    }
                    sendSuccess(actionId)
                }
                is AppLinkModel.GoAppStore -> {
                    val intent = Intent(Intent.ACTION_VIEW)
                    intent.data = Uri.parse(model.marketUrl)
                    fa.startActivity(intent)
                    sendSuccess(actionId)
                }
                is AppLinkModel.GoShinhanPlus -> {
                    // This variant is recognized but answered with FAIL and "not supported.".
                    Timber.d("not supported $model")
                    responseAction(actionId, hashMapOf<String, Any>().apply {
                        put("resultCode", "FAIL")
                        put("resultMessage", "not supported.")
                    })
                }
                else -> {
                    // Covers every other AppLinkModel result with a generic FAIL reply.
                    Timber.d("not found $model")
                    responseAction(actionId, hashMapOf<String, Any>().apply {
                        put("resultCode", "FAIL")
                        put("resultMessage", "Unknown error.")
                    })
                }
            }
        }
        return null
    }

    /**
     * Used by the five branches that start an activity. The reply carries resultCode SUCCESS and a
     * fixed resultMessage.
     */
    fun sendSuccess(actionId: String) {
        responseAction(actionId, hashMapOf<String, Any>().apply {
            put("resultCode", "SUCCESS")
            put("resultMessage", "성공")
        })
    }
}
