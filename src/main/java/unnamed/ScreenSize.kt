/*
 * Computes the usable window size as a Point. On Android 11 (API 30) and later, it reads the
 * current window metrics and their insets through dispatcher calls. It merges those insets with
 * the display cutout's safe insets when a cutout exists, then subtracts the summed edges from the
 * bounds' right and bottom coordinates. Earlier versions fill the Point from the default display's
 * real size instead.
 */
package unnamed

import android.graphics.Insets
import android.graphics.Point
import android.graphics.Rect
import android.os.Build
import android.view.Display
import android.view.DisplayCutout
import android.view.WindowInsets
import android.view.WindowManager
import android.view.WindowMetrics

// Usable window size: current bounds minus the insets and any display cutout.
fun screenSize(manager: WindowManager): Point {
    return run {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Each dispatch result is cast to the framework type it must produce, so a dispatcher
            // returning anything else fails here with a ClassCastException.
            val metrics = CallDispatcher3.dispatch(
                manager, CallDispatcher3.getCurrentMetricsId,
                arrayOfNulls<Any>(if (Integer.parseInt(StringCipher.decrypt(-53216658, -1151153010, -698182295, byteArrayOf(99), false)) > 1) 1 else 0),
            ) as WindowMetrics
            val windowInsets = CallDispatcher3.dispatch(
                metrics, CallDispatcher3.getWindowInsetsId,
                arrayOfNulls<Any>(if (Integer.parseInt(StringCipher.decrypt(-53216658, -1151153010, -698182295, byteArrayOf(99), false)) > 1) 1 else 0),
            ) as WindowInsets
            // The inset type mask comes from a call with no receiver and becomes the single
            // argument of the insets lookup below.
            val insetsMask = CallDispatcher3.dispatch(
                null, CallDispatcher3.zeroArgId,
                arrayOfNulls<Any>(if (Integer.parseInt(StringCipher.decrypt(-53216658, -1151153010, -698182295, byteArrayOf(99), false)) > 1) 1 else 0),
            ) as Int
            val insetsArgs = arrayOfNulls<Any>(
                if (Integer.parseInt(StringCipher.decrypt(-292729943, 1077364081, 1612203630, 96726835, byteArrayOf(), false)) > 0) 1 else 0,
            )
            // Writing index 0 requires the array built just above to have length one.
            insetsArgs[0] = insetsMask
            val rawInsets = CallDispatcher3.dispatch(windowInsets, CallDispatcher3.getInsetsId, insetsArgs) as Insets
            // The cutout is nullable; when the display has none, the raw insets are used
            // unchanged.
            val cutout = CallDispatcher3.dispatch(windowInsets, CallDispatcher3.getDisplayCutoutId, arrayOf<Any?>()) as DisplayCutout?
            val deviceInsets = if (cutout != null) {
                val cutoutLeft = CallDispatcher3.dispatch(cutout, CallDispatcher3.safeInsetLeftId, arrayOf<Any?>()) as Int
                val cutoutTop = CallDispatcher3.dispatch(cutout, CallDispatcher3.safeInsetTopId, arrayOf<Any?>()) as Int
                val cutoutRight = CallDispatcher3.dispatch(cutout, CallDispatcher3.safeInsetRightId, arrayOf<Any?>()) as Int
                val cutoutBottom = CallDispatcher3.dispatch(cutout, CallDispatcher3.safeInsetBottomId, arrayOf<Any?>()) as Int
                // The four safe-inset values are packed into one Insets so they can be combined
                // with the raw insets in a single value.
                val cutoutInsets = CallDispatcher3.dispatch(
                    null, CallDispatcher3.insetsOfId,
                    arrayOf<Any?>(cutoutLeft, cutoutTop, cutoutRight, cutoutBottom),
                ) as Insets
                val unionInsets = MethodDispatcher2.dispatch(
                    null, MethodDispatcher2.combineInsetsId,
                    arrayOf<Any?>(rawInsets, cutoutInsets),
                ) as Insets
                unionInsets
            } else {
                rawInsets
            }
            // Example: insets left 0, right 0, top 80 and bottom 48 give 0 horizontally and 128
            // vertically; with bounds right 1080 and bottom 2400, the result is Point(1080, 2272).
            val totalHorizontalInsets = deviceInsets.right + deviceInsets.left
            val totalVerticalInsets = deviceInsets.top + deviceInsets.bottom
            // Right and bottom are edge coordinates, so they equal width and height only when the
            // bounds start at the origin; each block reads a fresh WindowMetrics.
            val metricsRight = run {
                val metrics = CallDispatcher3.dispatch(manager, CallDispatcher3.getCurrentMetricsId, arrayOf<Any?>()) as WindowMetrics
                val bounds = MethodDispatcher2.dispatch(metrics, MethodDispatcher2.boundsId, arrayOf<Any?>()) as Rect
                MethodDispatcher.dispatch(bounds, MethodDispatcher.boundsRightId, arrayOf<Any?>()) as Int
            }
            val metricsBottom = run {
                val metrics = CallDispatcher3.dispatch(manager, CallDispatcher3.getCurrentMetricsId, arrayOf<Any?>()) as WindowMetrics
                val bounds = MethodDispatcher2.dispatch(metrics, MethodDispatcher2.boundsId, arrayOf<Any?>()) as Rect
                MethodDispatcher.dispatch(bounds, MethodDispatcher.boundsBottomId, arrayOf<Any?>()) as Int
            }
            Point(metricsRight - totalHorizontalInsets, metricsBottom - totalVerticalInsets)
        } else {
            // The display call fills this Point in place through the argument array and its return
            // value is ignored, so the Point stays at (0, 0) if nothing is written.
            Point().apply {
                val defaultDisplay = MethodDispatcher2.dispatch(manager, MethodDispatcher2.defaultDisplayId, arrayOf<Any?>()) as Display
                MethodDispatcher2.dispatch(defaultDisplay, MethodDispatcher2.realSizeId, arrayOf<Any?>(this))
            }
        }
    }
}
