/*
 * Gives a one-shot vibration chosen by platform level, a color resource lookup, and an activity
 * launch that returns false instead of throwing. Vibrate uses VibratorManager on S and later, an
 * effect on O through R, and a bare duration below O.
 */
package unnamed

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.CombinedVibration
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import androidx.core.content.ContextCompat

import timber.log.Timber

/**
 * Resolves familyId as a color resource, so the result is a color int.
 */
fun getVibratorSetting(context: Context, familyId: Int): Int {
    return ContextCompat.getColor(context, familyId)
}

fun vibrate(context: Context, miliSecond: Long = 50L) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager = context.getSystemService(
            STLnwi.STLnxa(-1307954596, 1570113714, byteArrayOf(), 408128568, false)
        ) as VibratorManager
        // createParallel plays the same pulse on every vibrator the manager controls, e.g. 50 ms
        // at default amplitude on each.
        val combinedVibration = CombinedVibration.createParallel(
            VibrationEffect.createOneShot(miliSecond, VibrationEffect.DEFAULT_AMPLITUDE)
        )
        vibratorManager.vibrate(combinedVibration)
    } else {
        @Suppress("DEPRECATION")
        val vibration = context.getSystemService(
            STLnwi.STLnxd(-1200426743, byteArrayOf(), -370246058, 1446536741, -1125611043, false)
        ) as Vibrator
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibration.vibrate(
                VibrationEffect.createOneShot(miliSecond, VibrationEffect.DEFAULT_AMPLITUDE)
            )
        } else {
            // Below O only the duration overload exists, so amplitude cannot be set.
            @Suppress("DEPRECATION")
            vibration.vibrate(miliSecond)
        }
    }
}

fun Context.startActivitySafely(intent: Intent): Boolean {
    // Only ActivityNotFoundException is caught; other exceptions from startActivity still
    // propagate.
    return try {
        startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        Timber.w("Failed to start activity $intent. cause by ${e.message}")
        false
    }
}

/** [startActivitySafely] in the form the intro calls for the app store. */
object VibrationUtils {
    fun launchIntent(context: Context, intent: Intent): Boolean = context.startActivitySafely(intent)
}
