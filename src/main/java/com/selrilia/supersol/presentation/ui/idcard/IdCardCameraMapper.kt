/*
 * Turns a raw recognizer result into the app's OcrIdCardResult, made of the card type, the text
 * fields and four JPEG images. The suspend function picks the type from the recognition code,
 * copies the byte fields and sends each image Bitmap through one rotate, resize and compress
 * chain. That chain turns a missing bitmap into an empty array.
 */
package com.selrilia.supersol.presentation.ui.idcard

import android.graphics.Bitmap
import com.inzisoft.mobile.data.IDCardRecognizeResult
import com.inzisoft.mobile.data.RecognizeResult
import com.selrilia.supersol.common.extension.compressJpeg
import com.selrilia.supersol.common.extension.resizeMaxWidth
import com.selrilia.supersol.common.extension.rotate
import com.selrilia.supersol.presentation.model.IdCardType
import com.selrilia.supersol.presentation.model.OcrIdCardFrontInfo
import com.selrilia.supersol.presentation.model.OcrIdCardImage
import com.selrilia.supersol.presentation.model.OcrIdCardResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

private const val TAG = "IdCardCameraMapper"

class IdCardCameraMapper {
  /**
   * Runs on Dispatchers.IO so the bitmap rotation, scaling and JPEG encoding stay off the caller's
   * thread. The type is read first because it decides whether licenseNumberByte is copied.
   */
  suspend fun mapInZiResultToOcrIdCardCameraResult(rawResult: RecognizeResult): OcrIdCardResult =
      withContext(Dispatchers.IO) {
        val idCardType = getIdCardType(rawResult)

        val idCardRecognizeResult = rawResult.idCardRecognizeResult

        // copyOf gives the result its own arrays, so later writes to the recognizer's arrays do
        // not reach it.
        val ocrIdCardFrontInfo = OcrIdCardFrontInfo(
            rrnByte = idCardRecognizeResult.rrnByte.copyOf(),
            licenseNumberByte = if(idCardType == IdCardType.DRIVING_LICENSE) idCardRecognizeResult.licenseNumberByte.copyOf() else null,
            name = idCardRecognizeResult.name,
            date = idCardRecognizeResult.date,
            birthday = parseBirthdayString(idCardRecognizeResult),
            issueOffice = idCardRecognizeResult.issueOffice,
            securitySerial = idCardRecognizeResult.securitySerial
        )

        // Card and detail images are capped at 300 px wide and the face at 150. The preview
        // original is rotated 90 degrees and kept at full width with quality 90. A null face crop
        // becomes an empty array.
        val ocrIdCardImage = OcrIdCardImage(
            cardImage = rawResult.getRecogResultImage(/* includeSignArea = */ false)
                .convertJpegByteArray(dstWidth = 300),
            detailCardImage = rawResult.getRecogResultImage(
                /* leftRatio = */ 6,
                /* rightRatio = */ 6,
                /* deNoisingLevel = */ 0
            ).convertJpegByteArray(dstWidth = 300),
            faceImage = getFaceImageBitmap(rawResult)?.convertJpegByteArray(dstWidth = 150) ?: ByteArray(0),
            originalImage = rawResult.previewOriginImage.convertJpegByteArray(
                rotationDegree = 90,
                quality = 90
            )
        )

        OcrIdCardResult(
            type = idCardType,
            frontInfo = ocrIdCardFrontInfo,
            images = ocrIdCardImage
        )
      }

  // recogType 10: resident registration card, 11: driving license
  private fun getIdCardType(recognizeResult: RecognizeResult): IdCardType =
      when (recognizeResult.recogType) {
        10 -> IdCardType.RESIDENT_REGISTRATION

        11 -> IdCardType.DRIVING_LICENSE

        else -> IdCardType.OTHER
      }

  /**
   * Decodes at most the first 24 bytes as UTF-32LE, which uses four bytes per character, so a
   * 52-byte array gives 6 characters and an 8-byte array gives 2.
   */
  private fun parseBirthdayString(idCardRecognizeResult: IDCardRecognizeResult): String {
    return String(
        idCardRecognizeResult.rrnByte.copyOfRange(
            0,
            minOf(24,
                idCardRecognizeResult.rrnByte.size)
        ),
        Charsets.UTF_32LE
    )
  }

  /**
   * Rotation runs before resizing, so the width cap applies to the rotated image. Every step
   * passes recycle = true, and a null receiver yields an empty array.
   */
  private fun Bitmap?.convertJpegByteArray(
      rotationDegree: Int? = null,
      dstWidth: Int? = null,
      quality: Int = 100
  ) : ByteArray =
      this?.let { bitmap ->
        if (rotationDegree != null) bitmap.rotate(rotationDegree, recycle = true) else bitmap
      }?.let { bitmap ->
        if (dstWidth != null) bitmap.resizeMaxWidth(dstWidth, recycle = true) else bitmap
      }?.compressJpeg(quality, recycle = true) ?: byteArrayOf()

  private fun getFaceImageBitmap(rawResult: RecognizeResult): Bitmap? = FaceImageCrop(rawResult)()
}
