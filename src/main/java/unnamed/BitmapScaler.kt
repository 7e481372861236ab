package unnamed

import android.graphics.Bitmap
import java.io.ByteArrayOutputStream

/**
 * Scales the id-card images down to a maximum size, keeping their aspect ratio, and compresses them to JPEG
 * (`IdCardResultMapper`). A bitmap already within the bound is returned as it is.
 */
object BitmapScaler {

    fun scaleToMaxHeight(bitmap: Bitmap, maxHeight: Int, filter: Boolean): Bitmap? {
        if (bitmap.height <= maxHeight) return bitmap
        val width = (bitmap.width.toLong() * maxHeight / bitmap.height).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(bitmap, width, maxHeight, filter)
    }

    fun scaleToMaxWidth(bitmap: Bitmap, maxWidth: Int, filter: Boolean): Bitmap? {
        if (bitmap.width <= maxWidth) return bitmap
        val height = (bitmap.height.toLong() * maxWidth / bitmap.width).toInt().coerceAtLeast(1)
        return Bitmap.createScaledBitmap(bitmap, maxWidth, height, filter)
    }

    /** The bitmap as JPEG bytes at [quality] (0-100); [recycle] frees the bitmap afterwards. */
    fun toJpegBytes(bitmap: Bitmap, quality: Int, recycle: Boolean): ByteArray? {
        val out = ByteArrayOutputStream()
        if (!bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)) return null
        if (recycle) bitmap.recycle()
        return out.toByteArray()
    }
}
