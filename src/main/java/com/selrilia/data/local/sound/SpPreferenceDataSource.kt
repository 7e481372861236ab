package com.selrilia.data.local.sound

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Shared-platform settings kept in the app's preferences.
 */
class SpPreferenceDataSource @Inject constructor(
    @ApplicationContext context: Context
) {
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    var showPopup: Boolean
        get() = prefs.getBoolean(KEY_SHOW_POPUP, false)
        set(value) = prefs.edit().putBoolean(KEY_SHOW_POPUP, value).apply()

    var previewSmail: Boolean
        get() = prefs.getBoolean(KEY_PREVIEW_SMAIL, false)
        set(value) = prefs.edit().putBoolean(KEY_PREVIEW_SMAIL, value).apply()

    private companion object {
        const val PREFS_NAME = "sp_preference"
        const val KEY_SHOW_POPUP = "showPopup"
        const val KEY_PREVIEW_SMAIL = "previewSmail"
    }
}
