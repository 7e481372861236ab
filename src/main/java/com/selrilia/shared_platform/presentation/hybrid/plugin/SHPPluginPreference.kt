/*
 * Stores encrypted string values for JavaScript in a private SharedPreferences file named after
 * the package plus ".shared_platform". put encrypts with SHSPAES and commits synchronously, get
 * decrypts and returns null for absent keys, and remove deletes and commits. A single editor,
 * created once in init, is reused by every write.
 */
package com.selrilia.shared_platform.presentation.hybrid.plugin

import android.content.Context
import android.content.SharedPreferences
import android.webkit.JavascriptInterface
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.core.SHSPGlobalStorage
import com.selrilia.shared_platform.core.security.SHSPAES
import com.selrilia.shared_platform.presentation.hybrid.view.SHPHybridView

class SHPPluginPreference(view: SHPHybridView) : SHPPlugin(view) {
    private val pref: SharedPreferences
    private val editor: SharedPreferences.Editor

    init {
        val context = view.context
        pref = context.getSharedPreferences(context.packageName + ".shared_platform", Context.MODE_PRIVATE)
        editor = pref.edit()
    }

    @JavascriptInterface
    fun put(key: String, value: String) {
        // 키 값 세팅
        val encodingValue = SHSPAES.getEncryptedString(value)
        editor.putString(key, encodingValue)
        editor.commit()
    }

    @JavascriptInterface
    fun get(key: String): String? {
        var value: String? = null
        if (pref.contains(key)) {
            val encValue = pref.getString(key, "")
            // When subChannel is "02" and the key is SSO_UUID, a non-empty SSO_UUID_TEMP in global
            // storage takes precedence. This applies only when SSO_UUID itself exists in
            // preferences; otherwise the stored value is decrypted.
            if ("02" == SHSharedPlatform.instance().stringProperty("subChannel")
                && key == "SSO_UUID"
            ) {
                // subChannel 02 의 SSO_UUID 는 임시 저장값이 있으면 우선 사용
                value = SHSPGlobalStorage.instance()["SSO_UUID_TEMP"] as String?
                if (value?.isNotEmpty() == true) {
                    return value
                }
            }
            value = SHSPAES.getDecryptedString(encValue)
        } else {
            return null
        }
        return value
    }

    @JavascriptInterface
    fun remove(key: String) {
        editor.remove(key)
        editor.commit()
    }
}
