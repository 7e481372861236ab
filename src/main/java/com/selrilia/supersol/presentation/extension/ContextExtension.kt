/*
 * Context helpers that resolve a color resource, fire one haptic pulse through the vibrator API
 * the running SDK level offers, and start an activity while turning ActivityNotFoundException into
 * a logged false result.
 */
package com.selrilia.supersol.presentation.extension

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

fun Context.getColorById(colorId: Int) = ContextCompat.getColor(this, colorId)

fun Context.vibrateOnce(milliseconds: Long = 50L) {
    // On API 31 and up, VibratorManager plays one effect on all vibrators in parallel. Older
    // levels fall back to the single Vibrator service.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager = getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        val vibrationEffect = VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE)
        vibratorManager.vibrate(CombinedVibration.createParallel(vibrationEffect))
    } else {
        @Suppress("DEPRECATION")
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // API 26 to 30 use VibrationEffect at the default amplitude. Below 26, only the
        // raw-duration overload exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            @Suppress("DEPRECATION")
            vibrator.vibrate(milliseconds)
        }

    }
}

/**
 * 액티비티 시작 중 예외가 발생하는 케이스를 예방한다.
 * @param intent 시작하려는 액티비티의 인텐트
 * @return 액티비티를 정상적으로 시작했으면 true, 예외를 발생했다면 false를 리턴한다.
 */
fun Context.startActivitySafely(intent: Intent): Boolean {
    // Only ActivityNotFoundException is caught, so any other exception from startActivity still
    // reaches the caller.
    return try {
        startActivity(intent)
        true
    } catch (e: ActivityNotFoundException) {
        Timber.w("Failed to start activity $intent. cause by ${e.message}")
        false
    }
}
