package unnamed

import android.graphics.Point
import android.os.Build
import android.view.WindowManager

/** The whole display's size in pixels, system bars included. */
val WindowManager.displaySize: Point
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        currentWindowMetrics.bounds.let { Point(it.width(), it.height()) }
    } else {
        Point().also {
            @Suppress("DEPRECATION")
            defaultDisplay.getRealSize(it)
        }
    }
