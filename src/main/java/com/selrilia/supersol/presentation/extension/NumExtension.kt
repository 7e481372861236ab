/*
 * Converts between dp and px using display metrics, and milliseconds to seconds.
 */
package com.selrilia.supersol.presentation.extension

import android.content.Context
import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue

import java.util.concurrent.TimeUnit

import kotlin.math.roundToInt

/**
 * dp를 px 값으로 변환하는 함수
 * */
fun Number.dpToPx(context: Context): Int {
    val px = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        context.resources.displayMetrics
    )
    return px.roundToInt()
}

/**
 * px를 dp 값으로 변환하는 함수
 * */
fun Int.pxToDp(context: Context): Int {
    // Divides by densityDpi/160, so 300 px at 480 dpi gives 300 / 3 = 100 dp.
    return (this / (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)).roundToInt()
}

/**
 * Reads system resources instead of a Context and rounds by adding 0.5 before truncating, so 10 dp
 * at density 2.75 gives 28.
 */
fun Int.getDp() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/**
 * Truncates, so 1999 ms gives 1.
 */
fun Long.toSeconds() = TimeUnit.MILLISECONDS.toSeconds(this)
