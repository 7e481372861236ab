package com.selrilia.shared_platform.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.selrilia.shared_platform.SHSharedPlatform
import com.selrilia.shared_platform.utils.SHSPPreference

/** Helpers of the navigator's lifecycle callback: its preferences, the default menu's start, the test check. */
object SHSPNaviCommonUtil {
    fun getPreference(key: String, default: String): String =
        SHSharedPlatform.instance().applicationContext
            ?.getSharedPreferences(SHSPPreference.PREF_META, Context.MODE_PRIVATE)
            ?.getString(key, default) ?: default

    /** Opens the menu from the screen that the launcher started; any other screen already shows its own menu. */
    fun startActivity(activity: Activity, menuId: String) {
        if (activity.intent?.action == Intent.ACTION_MAIN) SHSPNavigator.instance().open(activity, menuId)
    }

    fun isRunningTest(): Boolean = runCatching { Class.forName("org.junit.Test") }.isSuccess
}
