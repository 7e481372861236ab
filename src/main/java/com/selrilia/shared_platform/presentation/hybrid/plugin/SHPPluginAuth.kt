package com.selrilia.shared_platform.presentation.hybrid.plugin

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream

/**
 * Scales each side to 95% and re-encodes as JPEG quality 100. For example, 1000×800 becomes
 * 950×760. Undecodable data returns null.
 */
fun resizer(data: ByteArray): ByteArray? {
    try {
        val src = BitmapFactory.decodeByteArray(data, 0, data.size)!!

        val resizeValue = 0.95

        val dst = Bitmap.createScaledBitmap(src, (src.width * resizeValue).toInt(), (src.height * resizeValue).toInt(), false)

        // `createScaledBitmap` may return the source itself, so the source is recycled only when
        // it is a different bitmap.
        if (src != dst) {
            src.recycle()
        }

        val stream = ByteArrayOutputStream()
        dst.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        return stream.toByteArray()
    } catch (e: Exception) {
        e.printStackTrace()
        return null
    }
}

/**
 * Zero-fills the array in place. A null receiver does nothing.
 */
fun ByteArray?.initialize() {
    this?.fill(0)
}
