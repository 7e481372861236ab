/*
 * Converts between density-independent pixels and pixels, and milliseconds to whole seconds; the
 * top-level extensions only forward to the object.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.util.TypedValue
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt

object DisplayUnits {
    @JvmStatic
    fun dpToPx(dp: Number, context: Context): Int {
        val r = context.resources
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            r.displayMetrics
        ).roundToInt()
    }

    @JvmStatic
    fun pxToDp(px: Int, context: Context): Int {
        // densityDpi / 160 is the scale factor, so at 480 dpi it is 3 and 90 px becomes 30 dp.
        return (px / (context.resources.displayMetrics.densityDpi / 160F)).roundToInt()
    }

    @JvmStatic
    fun dpToPxSystem(dpValue: Int): Int {
        // Uses system resources, so no Context is needed; adding 0.5 before truncating rounds
        // positive values, e.g. 3 dp at density 2.625 gives 7.875 + 0.5 = 8.375, which becomes 8.
        val metrics = Resources.getSystem().displayMetrics
        return (dpValue * metrics.density + 0.5f).toInt()
    }

    @JvmStatic
    fun convertMillis(millis: Long): Long {
        // Truncates toward zero, so 1999 ms gives 1.
        return TimeUnit.MILLISECONDS.toSeconds(millis)
    }
}

fun Number.dpToPx(context: Context): Int = DisplayUnits.dpToPx(this, context)

val Int.dpToPxSystem: Int get() = DisplayUnits.dpToPxSystem(this)

fun Long.convertMillis(): Long = DisplayUnits.convertMillis(this)
