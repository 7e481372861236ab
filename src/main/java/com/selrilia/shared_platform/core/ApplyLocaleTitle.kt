/*
 * Parses the response body as a JSON object, adds the given locale under the LOCALE key, and
 * stores it as the navigator's locale title; the title becomes null when no object results.
 */
package com.selrilia.shared_platform.core

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Response

/**
 * 전달받은 locale을 response값에 추가해서 navigator에 저장
 */
internal fun applyLocaleTitle(manager: VersionManager, response: Response<ResponseBody>?, locale: String) {
    manager.navInstance.localeTitle = (
        mutableListOf<JSONObject>().let {
            try {
                // A null response, a null or empty body, or a JSONException leaves the list empty.
                response?.body()
                    ?.bytes()
                    ?.takeIf { bytes -> bytes.isNotEmpty() }
                    ?.let { bytes -> String(bytes) }
                    ?.let { str -> it.add(JSONObject(str).put("LOCALE", locale)) }
            } catch (e: JSONException) {
            }

            if (it.isEmpty()) {
                null
            } else {
                it.first()
            }
        }
    )
}
