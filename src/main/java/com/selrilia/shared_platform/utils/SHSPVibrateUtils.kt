/*
 * Vibrates the device for a given time, or for 3000 ms by default, through a shared instance. The
 * Android version decides which Vibrator call is used.
 */
package com.selrilia.shared_platform.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator

class SHSPVibrateUtils {
    /**
     * Used by the one-argument runVibrate.
     */
    val runTime = 3000L

    companion object {
        @Volatile private var instance: SHSPVibrateUtils? = null

        @JvmStatic
        fun instance(): SHSPVibrateUtils {
            return instance ?: synchronized(this) {
                instance ?: SHSPVibrateUtils().also { instance = it }
            }
        }
    }

    fun runVibrate(context: Context) {
        this.runVibrate(context, runTime)
    }

    fun runVibrate(context: Context, runTime: Long) {
        val vib = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // From API 26 on, the call uses a one-shot VibrationEffect at the default strength. Older
        // versions take only the duration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vib.vibrate(VibrationEffect.createOneShot(runTime, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vib.vibrate(runTime)
        }
    }
}
