package com.selrilia.data.system

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.WriterException
import com.selrilia.data.system.model.BarcodeFormatType
import com.selrilia.data.system.model.CreateBarcodeData
import java.io.ByteArrayOutputStream
import javax.inject.Inject

/**
 * Draws a barcode as a PNG image. A linear code gets its text below the bars when drawCode is set.
 */
class BarcodeDataSource @Inject constructor() {

    @Throws(WriterException::class)
    fun createPng(request: CreateBarcodeData): ByteArray {
        val format = when (request.format) {
            BarcodeFormatType.CODE_128 -> BarcodeFormat.CODE_128
            BarcodeFormatType.QR_CODE -> BarcodeFormat.QR_CODE
        }
        val drawText = request.drawCode && request.format == BarcodeFormatType.CODE_128
        val textHeight = if (drawText) request.textSize * 3 / 2 else 0
        val matrix = MultiFormatWriter().encode(
            request.data, format, request.width, request.height - textHeight,
            mapOf(EncodeHintType.MARGIN to 0, EncodeHintType.CHARACTER_SET to "UTF-8")
        )
        val bitmap = Bitmap.createBitmap(matrix.width, matrix.height + textHeight, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        for (x in 0 until matrix.width) {
            for (y in 0 until matrix.height) {
                if (matrix[x, y]) bitmap.setPixel(x, y, Color.BLACK)
            }
        }
        if (drawText) {
            val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.BLACK
                textSize = request.textSize.toFloat()
                textAlign = Paint.Align.CENTER
            }
            Canvas(bitmap).drawText(request.data, matrix.width / 2f, (matrix.height + request.textSize).toFloat(), paint)
        }
        return ByteArrayOutputStream().use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            out.toByteArray()
        }
    }
}
