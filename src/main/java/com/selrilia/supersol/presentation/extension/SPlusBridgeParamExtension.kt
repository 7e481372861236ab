/*
 * Interface whose default Map extensions read typed entries from a String-keyed bridge map. Casts
 * use as?, so a missing or wrong-typed entry yields null or an empty default. Only
 * requireFragmentActivity throws instead.
 */
package com.selrilia.supersol.presentation.extension

import android.content.Context
import android.content.Intent

import androidx.fragment.app.FragmentActivity

import org.json.JSONObject

/**
 * S+와 통신 간 사용되는 Map에서 값을 받아오는 함수
 */
interface SPlusBridgeParamExtension {

    /**
     * Both getContext and requireFragmentActivity read "CONTEXT". A non-activity Context there
     * satisfies getContext, but requireFragmentActivity then throws.
     */
    fun Map<String, Any?>.getContext(): Context? =
        get("CONTEXT") as? Context

    /**
     * S+와 통신 간 사용되는 Map에서 parameter를 받아오는 함수
     */
    fun Map<String, Any?>.getParameter(): JSONObject {
        // This reads lowercase "parameter", while getArgsParameter reads "PARAMETER". Map keys are
        // case-sensitive, so these are separate entries.
        return get("parameter") as? JSONObject ?: JSONObject()
    }

    fun Map<String, Any?>.getIntent(): Intent {
        // A missing or non-Intent entry yields a new empty Intent, never null.
        return get("INTENT") as? Intent ?: Intent()
    }

    fun Map<String, Any?>.requireFragmentActivity(): FragmentActivity =
        get("CONTEXT") as? FragmentActivity
            ?: throw IllegalArgumentException("Required value was null.")

    fun Map<String, Any?>.getStringOrEmpty(key: String): String =
        get(key) as? String ?: ""

    fun Map<String, Any?>.getStringOrNull(key: String): String? =
        get(key) as? String

    fun Map<String, Any?>.getArgsParameter(): JSONObject {
        return get("PARAMETER") as? JSONObject ?: JSONObject()
    }

    /**
     * as? Int does not convert other number types, so a value boxed as Long or Double returns
     * null.
     */
    fun Map<String, Any?>.getIntOrNull(key: String): Int? =
        get(key) as? Int

    fun Map<String, Any?>.getBooleanOrNull(key: String): Boolean? =
        get(key) as? Boolean

    fun Map<String, Any?>.getJSONObjectOrNull(key: String): JSONObject? =
        get(key) as? JSONObject


}
