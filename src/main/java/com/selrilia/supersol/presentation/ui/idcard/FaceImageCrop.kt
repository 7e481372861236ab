/*
 * Produces a face bitmap from an ID-card recognition result. It prefers the face bytes the result
 * already carries and falls back to ML Kit detection on the result image. The fallback crops
 * around the first detected face that yields a usable region. Failures inside the fallback end as
 * null rather than escaping.
 */
package com.selrilia.supersol.presentation.ui.idcard

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.inzisoft.mobile.data.RecognizeResult
import timber.log.Timber

/**
 * 얼굴 이미지 크롭
 *
 * RecognizeResult로부터 얼굴 이미지를 추출
 */
internal class FaceImageCrop(
    private val recognizeResult: RecognizeResult
) {
    /**
     * IZICamera Lib, ML Kit으로 이미지 감지.
     *  - IZICamera에서 감지 OK -> IZICamera 반환 이미지 사용
     *  - IZICamera에서 감지 NG -> ML Kit Face Detection 적용
     *  - ML Kit Face Detection 감지 OK -> ML Kit으로 반환된 이미지 사용
     *  - NG -> null
     */
    operator fun invoke(): Bitmap? =
        getFaceImageWithInZi() ?: getFaceImageWithMlKit()

    /**
     * IZICamera Lib로 얼굴 이미지 감지.
     *
     * @return byte 배열로 가져온 얼굴 이미지
     */
    private fun getFaceImageWithInZi(): Bitmap? = with(recognizeResult) {
        val bitmap = if (photoFaceByte != null) {
            // decodeByteArray returns null for unreadable bytes, which also sends invoke on to the
            // ML Kit path.
            BitmapFactory.decodeByteArray(photoFaceByte, 0, photoFaceByte!!.size)
        } else {
            null
        }
        Timber.d("Cropped face image with InZi.", "IdCardCameraMapper")
        bitmap
    }

    /**
     * ML Kit Face Detection 라이브러리로 얼굴 이미지 감지
     */
    private fun getFaceImageWithMlKit(): Bitmap? = with(recognizeResult) {
        val sourceBitmap = getRecogResultImage(false)

        val options = FaceDetectorOptions.Builder()
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
            .build()

        val detector = FaceDetection.getClient(options)
        var faceCropBitmap: Bitmap? = null
        try {
            // Rotation 0 means the image is analysed exactly as stored.
            val inputImage = InputImage.fromBitmap(sourceBitmap, 0)
            val task = detector.process(inputImage)
            // Blocks until detection finishes; on the main thread Tasks.await throws instead, and
            // the catch below then yields null.
            val faces = Tasks.await(task)
            // Faces are tried in the order returned; the first non-null crop wins.
            for (f: Face in faces) {
                faceCropBitmap = cropFaceImage(sourceBitmap, f)
                if (faceCropBitmap != null) {
                    break
                }
            }
            Timber.d("Cropped face image with ML Kit.", "IdCardCameraMapper")
        } catch (e: Exception) {
            Timber.e("Failed to detect face. $e", "IdCardCameraMapper")
        }

        faceCropBitmap
    }

    /**
     * 신분증 얼굴 이미지 크롭
     */
    private fun cropFaceImage(sourceBitmap: Bitmap, face: Face): Bitmap? {
        // Widens the box by slices. For left 100, top 200, right 400, bottom 600 the slices are
        // 100 and 50. The crop then spans x 0 to 600 and y 150 to 850: one slice to the left and
        // above, two to the right, five below.
        val cropXSlice = (face.boundingBox.width() / 3.0).toFloat()
        val cropYSlice = (face.boundingBox.height() / 8.0).toFloat()

        var cropMinX = face.boundingBox.left - cropXSlice
        var cropMinY = face.boundingBox.top - cropYSlice
        var cropMaxWidth = face.boundingBox.right + cropXSlice * 2
        var cropMaxHeight = face.boundingBox.bottom + cropYSlice * 5

        var abslute_x = 0
        var abslute_y = 0
        var maxX1 = 0
        var maxY1 = 0
        var maxW = 0
        var maxH = 0

        // An empty box leaves every size at zero, so no crop is made below.
        if (face.boundingBox.width() > 0 && face.boundingBox.height() > 0) {
            maxW = (cropMaxWidth - cropMinX).toInt()
            maxH = (cropMaxHeight - cropMinY).toInt()
            abslute_x = cropMinX.toInt()
            abslute_y = cropMinY.toInt()
            maxX1 = abslute_x
            maxY1 = abslute_y
        }

        // The origin is clamped to 0 and the size to the bitmap edge: on a 500-wide bitmap, x 0
        // with width 600 becomes width 500.
        if (maxX1 < 0) maxX1 = 0
        if (maxY1 < 0) maxY1 = 0
        if (maxX1 + maxW > sourceBitmap.width) maxW = sourceBitmap.width - maxX1
        if (maxY1 + maxH > sourceBitmap.height) maxH = sourceBitmap.height - maxY1

        Timber.d("source bitmap size=" + sourceBitmap!!.width + "x" + sourceBitmap!!.height ,"IdCardCameraMapper")
        Timber.d("maxX1=" + maxX1 + ", maxY1=" + maxY1 + ", maxW=" + maxW + ", maxH=" + maxH + ", ","IdCardCameraMapper")

        var faceCropBitmap: Bitmap? = null
        // A negative size makes createBitmap throw, which the catch in getFaceImageWithMlKit turns
        // into null.
        if (maxW != 0 && maxH != 0) {
            Timber.d("Detected face ($maxX1,$maxY1,$maxW,$maxH) with ML Kit", "IdCardCameraMapper")
            faceCropBitmap = Bitmap.createBitmap(sourceBitmap,maxX1, maxY1, maxW, maxH)
        } else {
            Timber.d("Not detected face with ML Kit","IdCardCameraMapper")
        }

        return faceCropBitmap
    }
}
