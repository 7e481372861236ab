/*
 * Extension functions that encode a Bitmap to PNG or JPEG bytes, or return a copy that is scaled
 * down, rotated or cropped. The encoders return null instead of throwing when compression fails.
 * The transforms return the receiver unchanged when no change is needed. When a recycle flag is
 * true and a new bitmap was made, the receiver is recycled after the copy, so the caller must not
 * use the original afterwards.
 */
package com.selrilia.supersol.common.extension

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix

import java.io.ByteArrayOutputStream

import kotlin.math.min

import timber.log.Timber

/**
 * PNG 형식으로 변환
 */
fun Bitmap.compressPng(): ByteArray? {
    var result: ByteArray? = null
    try {
        ByteArrayOutputStream().use {
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            val compressResult = compress(Bitmap.CompressFormat.PNG, 100, it)
            if (compressResult) {
                result = it.toByteArray()
            }
        }
    } catch (e: Exception) {
        Timber.d("Failed to bitmap compress to png. ${e.message}")
    }
    return result
}

/**
 * JPEG 형식으로 변환
 */
fun Bitmap.compressJpeg(quality: Int = 100, recycle: Boolean = false): ByteArray? {
    var result: ByteArray? = null
    try {
        ByteArrayOutputStream().use {
            val compressResult = compress(Bitmap.CompressFormat.JPEG, quality, it)
            if (compressResult) {
                result = it.toByteArray()
            }
        }

        // Recycles after the stream closes whether or not compress succeeded, so with recycle=true
        // the receiver is unusable even when null is returned.
        if (recycle) {
            recycle()
        }
    } catch (e: Exception) {
        Timber.d("Failed to bitmap compress to jpeg. ${e.message}")
    }
    return result
}

/**
 * 가로 길이가 [maxWidth]를 초과하는 경우는 원본 비율 유지하면서 리사이즈
 */
fun Bitmap.resizeMaxWidth(maxWidth: Int, recycle: Boolean = false): Bitmap {
    // Example: a 1080x1920 bitmap with maxWidth 720 gives a scale of 0.667 and a new height of
    // 1280. A maxWidth of zero or less skips resizing.
    if (width > maxWidth && maxWidth > 0) {
        val scale = maxWidth / width.toFloat()
        val newHeight = (height * scale).toInt()
        val newBitmap = Bitmap.createScaledBitmap(this, maxWidth, newHeight, true)
        if (recycle) {
            recycle()
        }
        return newBitmap
    }
    return this
}

/**
 * ### 가로 길이가 [maxWidth] 초과 또는 세로 길이가 [maxHeight] 초과하는 경우 리사이즈
 *
 * 원본 비율 유지
 *
 * 둘 다 최대값 이하인 경우 원본 사이즈 유지
 */
fun Bitmap.resizeMaxSize(maxWidth: Int, maxHeight: Int, recycle: Boolean = false): Bitmap {
    if (width <= maxWidth && height <= maxHeight) return this

    // The smaller scale makes both sides fit. Example: 4000x3000 with limits 1920x1080 gives 0.48
    // and 0.36, so the scale is 0.36 and the result is 1440x1080.
    val scaleWidth = maxWidth / width.toFloat()
    val scaleHeight = maxHeight / height.toFloat()
    val scale = min(scaleWidth, scaleHeight)

    // A zero or negative limit makes the scale non-positive, and createScaledBitmap rejects
    // non-positive sizes, so the receiver is returned instead.
    if (scale <= 0) return this

    val targetWidth = (width * scale).toInt()
    val targetHeight = (height * scale).toInt()
    return Bitmap.createScaledBitmap(
        /* src = */ this,
        /* dstWidth = */ targetWidth,
        /* dstHeight = */ targetHeight,
        /* filter = */ true
    ).also {
        if (recycle) {
            recycle()
        }
    }
}

/**
 * 이미지 회전
 */
fun Bitmap.rotate(degrees: Int, recycle: Boolean = false): Bitmap {
    // Zero returns the receiver without a copy and ignores recycle. For 90 or 270 degrees the
    // result has width and height swapped, because createBitmap sizes the output to the rotated
    // bounds.
    if (degrees == 0) return this
    val matrix = Matrix()
    matrix.postRotate(degrees.toFloat())
    return Bitmap.createBitmap(this, 0, 0, width, height, matrix, true).also {
        if (recycle) {
            recycle()
        }
    }
}

/**
 * 이미지 자르기
 */
fun Bitmap.crop(@Suppress("SameParameterValue") ratio: CropRatio): Bitmap =
    when (ratio) {
        // The when has no else branch, so it must cover every CropRatio, and adding a ratio won't
        // compile until a branch for it is added.
        CropRatio.THREE_TO_FOUR -> cropThreeToFour()
    }

private fun Bitmap.cropThreeToFour(): Bitmap {
    try {
        // The target height is 1.3 times the width, so a width of 1000 gives 1300. A bitmap
        // already that short or shorter comes back as is.
        val height = (width * 1.3f).toInt()
        if (height >= this.height) return this

        val output = Bitmap.createBitmap(width, height, config)
        val canvas = Canvas(output)
        // Draws the source at the origin onto the shorter canvas, which keeps the top part and
        // drops the rows below the target height. The receiver is not recycled here.
        canvas.drawBitmap(this, 0f, 0f, null)
        return output
    } catch (e: Exception) {
        Timber.w("Failed to crop for ratio of 3 to 4. ${e.message}")
    }
    return this
}
