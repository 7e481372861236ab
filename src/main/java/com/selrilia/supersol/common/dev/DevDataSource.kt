/*
 * Stores three developer settings in one SharedPreferences file: a server type name, a dev-mode
 * flag and a three-state test-support flag. Each call fetches the prefs handle again. Every setter
 * writes with commit(), which blocks the calling thread until the write reaches disk.
 */
package com.selrilia.supersol.common.dev

import android.content.Context
import android.content.SharedPreferences

/**
 * 개발에 필요한 부가적으로 필요한 값을 저장하기 위한 SharedPreference 를 제공한다.
 */
class DevDataSource(private val context: Context) {

    companion object {
        private const val PREF_NAME = "supersol.dev"
        private const val KEY_SERVER_TYPE = "serverType"
        private const val KEY_DEV_MODE = "devMode"
        private const val KEY_TEST_SUPPORT_MODE = "testSupportMode"
    }

    /**
     * Mode 0 is Context.MODE_PRIVATE.
     */
    private fun getPrefs(): SharedPreferences =
        context.getSharedPreferences(PREF_NAME, 0)

    /**
     * Returns null until a server type has been stored.
     */
    fun getServerType() = getPrefs().getString(KEY_SERVER_TYPE, null)

    /**
     * Passing null is equivalent to removing the key, so getServerType returns null afterwards.
     */
    fun setServerType(serverType: String?) {
        getPrefs().edit()
            .putString(KEY_SERVER_TYPE, serverType)
            .commit()
    }

    fun getDevMode(): Boolean {
        return getPrefs().getBoolean(KEY_DEV_MODE, false)
    }

    fun setDevMode(isDev: Boolean) {
        getPrefs().edit()
            .putBoolean(KEY_DEV_MODE, isDev)
            .commit()
    }

    /**
     * The setting is stored as an Int so that three states fit. -1, which is also the default when
     * nothing was written, maps to null, 0 maps to false and 1 maps to true. Any other stored
     * number also reads as null.
     */
    fun isTestSupportMode(): Boolean? {
        return when (getPrefs().getInt(KEY_TEST_SUPPORT_MODE, -1)) {
            0 -> false
            1 -> true
            else -> null
        }
    }

    fun setTestSupportMode(isTestSupport: Boolean?) {
        getPrefs().edit()
            .putInt(
                /* key = */ KEY_TEST_SUPPORT_MODE,
                /* value = */ (if (isTestSupport == null) -1 else if (isTestSupport) 1 else 0)
            )
            .commit()
    }
}
