package com.selrilia.shared_platform.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.util.Base64
import com.selrilia.shared_platform.model.SHSPImageManagerModel
import java.io.ByteArrayOutputStream

/**
 * Reads a picked image, scales its longer side down to maxSize and gives it Base64 (JPEG) with its size.
 */
object SHSPImageManager {
    @JvmStatic
    fun getScaledImage(context: Context, uri: Uri?, maxSize: Int): SHSPImageManagerModel {
        val src = context.contentResolver.openInputStream(uri!!).use { BitmapFactory.decodeStream(it) }
        val scale = minOf(1f, maxSize.toFloat() / maxOf(src.width, src.height))
        val bitmap = Bitmap.createScaledBitmap(src, (src.width * scale).toInt().coerceAtLeast(1), (src.height * scale).toInt().coerceAtLeast(1), true)
        val out = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out)
        return SHSPImageManagerModel().apply {
            encodeString = Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP)
            size = out.size().toString()
        }
    }
}
