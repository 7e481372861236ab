/*
 * Exposes the shared SHSPGlobalStorage to JavaScript in the hybrid view. put keeps a value as a
 * JSONObject when it parses as one, else as a JSONArray, else as the raw string. get returns
 * strings as they are and anything else through toString, so stored JSON comes back as JSON text.
 * remove and removeAll log the call before deleting.
 */
package com.selrilia.shared_platform.presentation.hybrid.plugin

import android.webkit.JavascriptInterface
import com.selrilia.shared_platform.core.SHSPGlobalStorage
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridView
import org.json.JSONArray
import org.json.JSONObject

/**
 * @desc : 글로벌 스토리지
 */
class SHPPluginGlobalStorage(view: SHPHybridView) : SHPPlugin(view) {

    @JavascriptInterface
    fun put(key: String?, value: String?) {
        // 키 값 세팅
        try {
            // For "[1,2]" the JSONObject parse throws, so it is stored as a JSONArray; "abc" fails
            // both parses and is stored as a String.
            val json = JSONObject(value)
            SHSPGlobalStorage.instance().put(key, json)
        } catch (eJson: Exception) {
            try {
                val jsonArray = JSONArray(value)
                SHSPGlobalStorage.instance().put(key, jsonArray)
            } catch (eJsonArray: Exception) {
                SHSPGlobalStorage.instance().put(key, value)
            }
        }
    }

    @JavascriptInterface
    fun get(key: String?): String? {
        // A null lookup result is passed back to JavaScript as null.
        val value = SHSPGlobalStorage.instance()[key] ?: return null
        return if (value is String) {
            value
        } else {
            // 객체인 경우 json 으로 리턴
            value.toString()
        }
    }

    @JavascriptInterface
    fun remove(key: String?) {
        sendSplunkMintPlugin("GlobalStorage.remove 호출, key : $key")
        SHSPGlobalStorage.instance().remove(key)
    }

    @JavascriptInterface
    fun removeAll() {
        sendSplunkMintPlugin("GlobalStorage.removeAll 호출")
        SHSPGlobalStorage.instance().clear()
    }
}
