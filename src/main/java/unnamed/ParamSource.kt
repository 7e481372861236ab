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
interface ParamSource : SPlusBridgeParamExtension {
    fun getString(params: Map<String, Any?>, key: String): String? = params.getStringOrNull(key)

    fun getStringOrEmpty(params: Map<String, Any?>, key: String): String? = params.getStringOrEmpty(key)

    fun getBoolean(params: Map<String, Any?>, key: String): Boolean? = params.getBooleanOrNull(key)

    fun getInteger(params: Map<String, Any?>, key: String): Int? = params.getIntOrNull(key)

    fun getJsonObject(params: Map<String, Any?>, key: String): JSONObject? = params.getJSONObjectOrNull(key)

    fun getContext(params: Map<String, Any?>): Context? = params.getContext()

    fun getActivity(params: Map<String, Any?>): FragmentActivity = params.requireFragmentActivity()

    fun getIntent(params: Map<String, Any?>): Intent = params.getIntent()

    fun getParam(params: Map<String, Any?>, key: String): String? = getString(params, key)

    fun getIndexedParam(params: Map<String, Any?>, key: String): String = params.getStringOrEmpty(key)

    fun getBooleanParam(params: Map<String, Any?>, key: String): Boolean? = getBoolean(params, key)
}

/** The action responder reads the request through the same helpers. */
typealias BridgeParams = ParamSource
