package unnamed

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import org.json.JSONObject

/**
 * Reads the values of a bridge request: the map that the shared platform's actions hand to the action responder
 * (SHSPAction.request). The platform puts the calling screen's context under "CONTEXT" (SHSPActionAuth and the
 * other actions); other values are read under the keys their callers give.
 */
interface ParamSource {
    fun getString(params: Map<String, Any?>, key: String): String? = params[key]?.toString()

    fun getStringOrEmpty(params: Map<String, Any?>, key: String): String? = getString(params, key) ?: ""

    fun getBoolean(params: Map<String, Any?>, key: String): Boolean? = params[key] as? Boolean

    fun getInteger(params: Map<String, Any?>, key: String): Int? = params[key] as? Int

    fun getJsonObject(params: Map<String, Any?>, key: String): JSONObject? = params[key] as? JSONObject

    fun getContext(params: Map<String, Any?>): Context? = params[KEY_CONTEXT] as? Context

    fun getActivity(params: Map<String, Any?>): FragmentActivity = getContext(params) as FragmentActivity

    /** The calling screen's intent. */
    fun getIntent(params: Map<String, Any?>): Intent = getActivity(params).intent

    fun getParam(params: Map<String, Any?>, key: String): String? = getString(params, key)

    fun getIndexedParam(params: Map<String, Any?>, key: String): String = getStringOrEmpty(params, key) ?: ""

    fun getBooleanParam(params: Map<String, Any?>, key: String): Boolean? = getBoolean(params, key)

    companion object {
        /** The key under which the platform's actions pass the calling context. */
        const val KEY_CONTEXT = "CONTEXT"
    }
}

/** The action responder reads the request through the same helpers. */
typealias BridgeParams = ParamSource
