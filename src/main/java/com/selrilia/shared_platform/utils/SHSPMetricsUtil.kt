package com.selrilia.shared_platform.utils

import android.app.Activity
import android.util.DisplayMetrics

/**
 * Display size of a screen.
 */
object SHSPMetricsUtil {
    @JvmStatic
    fun getMetrics(activity: Activity): DisplayMetrics {
        val metrics = DisplayMetrics()
        @Suppress("DEPRECATION")
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        return metrics
    }
}
