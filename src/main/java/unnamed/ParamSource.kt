package unnamed

import android.content.Context
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.selrilia.supersol.presentation.extension.SPlusBridgeParamExtension
import org.json.JSONObject

/**
 * Reads the values of a bridge request (the map that the shared platform's actions hand to the action responder):
 * the static forms (map first) in which the unnamed bridges call supersol's [SPlusBridgeParamExtension].
 */
interface ParamSource {
    fun getString(params: Map<String, Any?>, key: String): String? = with(ParamExtension) { params.getStringOrNull(key) }

    fun getStringOrEmpty(params: Map<String, Any?>, key: String): String? = with(ParamExtension) { params.getStringOrEmpty(key) }

    fun getBoolean(params: Map<String, Any?>, key: String): Boolean? = with(ParamExtension) { params.getBooleanOrNull(key) }

    fun getInteger(params: Map<String, Any?>, key: String): Int? = with(ParamExtension) { params.getIntOrNull(key) }

    fun getJsonObject(params: Map<String, Any?>, key: String): JSONObject? = with(ParamExtension) { params.getJSONObjectOrNull(key) }

    fun getContext(params: Map<String, Any?>): Context? = with(ParamExtension) { params.getContext() }

    fun getActivity(params: Map<String, Any?>): FragmentActivity = with(ParamExtension) { params.requireFragmentActivity() }

    fun getIntent(params: Map<String, Any?>): Intent = with(ParamExtension) { params.getIntent() }

    fun getParam(params: Map<String, Any?>, key: String): String? = getString(params, key)

    fun getIndexedParam(params: Map<String, Any?>, key: String): String = with(ParamExtension) { params.getStringOrEmpty(key) }

    fun getBooleanParam(params: Map<String, Any?>, key: String): Boolean? = getBoolean(params, key)

    fun Map<String, Any?>.getParameter(): JSONObject = with(ParamExtension) { this@getParameter.getParameter() }
}

/** Supersol's reading functions (member extensions), held once: implementing them in each bridge would give two
 * JVM methods of one signature (getContext(Map) and the like). */
private object ParamExtension : SPlusBridgeParamExtension

/** The action responder reads the request through the same helpers. */
typealias BridgeParams = ParamSource
