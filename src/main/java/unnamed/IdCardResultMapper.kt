/*
 * Turns a recognition result from the ID-card scanning library into an IdCardInfo holding a card
 * type, text fields and four encoded image byte arrays. The public suspend method does all its
 * work on the IO dispatcher. It first checks the ImageConverter and returns an all-empty result if
 * that check fails. Otherwise it pulls several bitmaps from the result, caps their size, turns
 * them into bytes, passes them through the converter and the encode call, and reads the text
 * fields. Bitmaps are recycled and intermediate arrays cleared only after the returned object is
 * built.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import com.inzisoft.mobile.data.IDCardRecognizeResult
import com.inzisoft.mobile.data.ImageConverter
import com.inzisoft.mobile.data.RecognizeResult
import com.selrilia.supersol.presentation.model.IdCardType
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class IdCardResultMapper {

    /**
     * Maps the integer from the RECOGNIZE_TYPE_ID call to a card type: 10 gives
     * RESIDENT_REGISTRATION, 11 gives DRIVING_LICENSE, any other value gives OTHER; the Int cast
     * throws if the call yields null or a non-Int.
     */
    private fun RecognizeResult.toIdCardType(): IdCardType =
        when (MemberDispatcher.dispatch(this, MemberDispatcher.RECOGNIZE_TYPE_ID, arrayOf<Any?>()) as Int) {
            10 -> IdCardType.RESIDENT_REGISTRATION
            11 -> IdCardType.DRIVING_LICENSE
            else -> IdCardType.OTHER
        }

    /**
     * Applies an optional height cap, then an optional width cap to the already height-scaled
     * bitmap, then JPEG encoding at the given quality; a null input or a null from any step
     * returns an empty array instead of throwing.
     */
    private fun compressBitmap(
        bitmap: Bitmap?,
        maxHeight: Int? = null,
        maxWidth: Int? = null,
        quality: Int = 100,
    ): ByteArray {
        var processedBitmap: Bitmap = bitmap ?: return ByteArray(0)

        if (maxHeight != null) {
            processedBitmap = BitmapScaler.scaleToMaxHeight(processedBitmap, maxHeight, true) ?: return ByteArray(0)
        }

        if (maxWidth != null) {
            processedBitmap = BitmapScaler.scaleToMaxWidth(processedBitmap, maxWidth, true) ?: return ByteArray(0)
        }

        return BitmapScaler.toJpegBytes(processedBitmap, quality, true) ?: ByteArray(0)
    }

    /**
     * Null when FaceCropper finds no face bitmap; the caller then skips scaling and recycling for
     * the portrait.
     */
    private fun extractPortraitBitmap(result: RecognizeResult): Bitmap? = 
        FaceCropper(result).getFaceBitmap()

    /**
     * Several casts to non-null types and !! assertions below throw if the result lacks a bitmap,
     * byte array or string field, so a partially filled result ends in an exception rather than a
     * partial IdCardInfo.
     */
    suspend fun mapToOcrIdCardCameraResult(
        result: RecognizeResult,
        context: Context
    ): IdCardInfo = withContext(Dispatchers.IO) {
        val imageConverter = ImageConverter(context)

        // On a false check the method returns before touching any bitmap: OTHER as type, empty
        // arrays for every image, null for the second face slot and three identically decoded
        // strings in the text slots.
        if (!(ApiCallDispatcher.dispatch(imageConverter, ApiCallDispatcher.IS_AVAILABLE_ID, arrayOf<Any?>()) as Boolean)) {
            return@withContext IdCardInfo(
                cardType = IdCardType.OTHER,
                issueInfo = IdentityCard(
                    ByteArray(0),
                    null,
                    StringCodec.decode(1094966502, ByteArray(0), 1250021454, 2024095888, 216867362, false),
                    StringCodec.decode(1094966502, ByteArray(0), 1250021454, 2024095888, 216867362, false),
                    StringCodec.decode(1094966502, ByteArray(0), 1250021454, 2024095888, 216867362, false),
                ),
                holderInfo = IdCardImages(
                    originImage = ByteArray(0),
                    finalImage = ByteArray(0),
                    portraitImage = ByteArray(0),
                    portraitEnvelope = ByteArray(0)
                )
            )
        }

        val idCardType = result.toIdCardType()
        // Cast to non-null Bitmap, so a null from the ORIGINAL_BITMAP_ID call throws here.
        val rawBitmap = ApiCallDispatcher.dispatch(result, ApiCallDispatcher.ORIGINAL_BITMAP_ID, arrayOf<Any?>(false)) as Bitmap

        // The same width cap of 300 is used for the original and the cropped bitmap; the portrait
        // uses 150 and the fallback image a height cap of 90.
        val MAX_WIDTH = 300
        val rawBitmapResized = BitmapScaler.scaleToMaxWidth(rawBitmap, MAX_WIDTH, true)

        val correctedBitmap = ApiCallDispatcher.dispatch(result, ApiCallDispatcher.CROP_ID, arrayOf<Any?>(
            6,
            6,
            0
        )) as Bitmap
        val correctedResizedBitmap = BitmapScaler.scaleToMaxWidth(correctedBitmap, MAX_WIDTH, true)


        val portraitBitmap = extractPortraitBitmap(result)?.let {
            val PORTRAIT_MAX_WIDTH = 150
            BitmapScaler.scaleToMaxWidth(it, PORTRAIT_MAX_WIDTH, true)
        }

        // FALLBACK_IMAGE_ID is queried only when PRIMARY_IMAGE_ID gives null; if both are null,
        // downloadedImages and its scaled copy stay null.
        val downloadedImages = (ApiCallDispatcher.dispatch(result, ApiCallDispatcher.PRIMARY_IMAGE_ID, arrayOf<Any?>()) as Bitmap?
            ?: ApiCallDispatcher.dispatch(result, ApiCallDispatcher.FALLBACK_IMAGE_ID, arrayOf<Any?>()) as Bitmap?)
        val downloadedImagesBitmap = downloadedImages?.let {
            val MAX_HEIGHT = 90
            BitmapScaler.scaleToMaxHeight(it, MAX_HEIGHT, true)
        }
        
        // Only the downloaded-image bytes default to an empty array; the other three stay nullable
        // until the !! checks after encoding.
        val finalImageBytes = ApiCallDispatcher.dispatch(null, ApiCallDispatcher.TO_BYTES_ID, arrayOf<Any?>(rawBitmapResized)) as ByteArray?
        val originalImageBytes = ApiCallDispatcher.dispatch(null, ApiCallDispatcher.TO_BYTES_ID, arrayOf<Any?>(correctedResizedBitmap)) as ByteArray?
        val portraitBytes = ApiCallDispatcher.dispatch(null, ApiCallDispatcher.TO_BYTES_ID, arrayOf<Any?>(portraitBitmap)) as ByteArray?
        val downloadedImagesBytes = (ApiCallDispatcher.dispatch(null, ApiCallDispatcher.TO_BYTES_ID, arrayOf<Any?>(downloadedImagesBitmap)) as ByteArray?) ?: ByteArray(0)

        // Each array goes through CONVERT_IMAGE_ID with 1, 1 and 100.0, except the envelope, which
        // uses 90.0 and defaults to an empty array on null.
        val encFinalImage = ApiCallDispatcher.dispatch(imageConverter, ApiCallDispatcher.CONVERT_IMAGE_ID, arrayOf<Any?>(finalImageBytes, 1, 1, 100.0)) as ByteArray?
        val encOriginImage = ApiCallDispatcher.dispatch(imageConverter, ApiCallDispatcher.CONVERT_IMAGE_ID, arrayOf<Any?>(originalImageBytes, 1, 1, 100.0)) as ByteArray?
        val encPortraitImage = ApiCallDispatcher.dispatch(imageConverter, ApiCallDispatcher.CONVERT_IMAGE_ID, arrayOf<Any?>(portraitBytes, 1, 1, 100.0)) as ByteArray?
        val encPortraitEnvelope = (ApiCallDispatcher.dispatch(imageConverter, ApiCallDispatcher.CONVERT_IMAGE_ID, arrayOf<Any?>(downloadedImagesBytes, 1, 1, 90.0)) as ByteArray?) ?: ByteArray(0)

        val idCardResult = ApiCallDispatcher.dispatch(result, ApiCallDispatcher.RESULT_ID, arrayOf<Any?>()) as IDCardRecognizeResult?

        val faceImage = ApiCallDispatcher.dispatch(idCardResult, ApiCallDispatcher.IMAGE_BYTES_ID, arrayOf<Any?>()) as ByteArray
        // The array is passed with its full size, so the whole face image is encoded.
        val faceImageBase64 = ApiCallDispatcher.dispatch(null, ApiCallDispatcher.ENCODE_BYTES_ID, arrayOf<Any?>(faceImage, faceImage.size)) as ByteArray

        // Only a DRIVING_LICENSE type reads the second face image; for every other type that slot
        // stays null.
        val drivingLicensePublicFaceImageBase64 = if (idCardType == IdCardType.DRIVING_LICENSE) {

            val drivingLicensePublicFaceImage = ApiCallDispatcher.dispatch(idCardResult, ApiCallDispatcher.DRIVING_IMAGE_BYTES_ID, arrayOf<Any?>()) as ByteArray
            ApiCallDispatcher.dispatch(null, ApiCallDispatcher.ENCODE_BYTES_ID, arrayOf<Any?>(
                drivingLicensePublicFaceImage,
                drivingLicensePublicFaceImage.size
            )) as ByteArray
        } else {
            null
        }

        val idCardRawValue = ApiCallDispatcher.dispatch(idCardResult, ApiCallDispatcher.RAW_VALUE_ID, arrayOf<Any?>()) as String

        val userName = ApiCallDispatcher.dispatch(idCardResult, ApiCallDispatcher.NAME_ID, arrayOf<Any?>()) as String

        // The !! throws here if RESULT_ID gave null; the dispatch calls on idCardResult above
        // received it unchecked.
        val dumpString = extractResultText(idCardResult!!)

        val issueDate = ApiCallDispatcher.dispatch(idCardResult, ApiCallDispatcher.ISSUE_DATE_ID, arrayOf<Any?>()) as String

        val address = ApiCallDispatcher.dispatch(idCardResult, ApiCallDispatcher.ADDRESS_ID, arrayOf<Any?>()) as String

        val identityCardInfo = IdentityCard(
            faceImageBase64,
            drivingLicensePublicFaceImageBase64,
            idCardRawValue,
            userName,
            dumpString,
            issueDate,
            address,
        )
        // Each !! throws if the converter returned null for that image; the envelope needs none
        // because it already defaulted to an empty array.
        val encFinalImage64 = ApiCallDispatcher.dispatch(null, ApiCallDispatcher.ENCODE_BYTES_ID, arrayOf<Any?>(encFinalImage, encFinalImage!!.size)) as ByteArray
        val encOriginImage64 = ApiCallDispatcher.dispatch(null, ApiCallDispatcher.ENCODE_BYTES_ID, arrayOf<Any?>(encOriginImage, encOriginImage!!.size)) as ByteArray
        val encPortraitImage64 = ApiCallDispatcher.dispatch(null, ApiCallDispatcher.ENCODE_BYTES_ID, arrayOf<Any?>(encPortraitImage, encPortraitImage!!.size)) as ByteArray
        val encPortraitEnvelope64 = ApiCallDispatcher.dispatch(null, ApiCallDispatcher.ENCODE_BYTES_ID, arrayOf<Any?>(encPortraitEnvelope, encPortraitEnvelope.size)) as ByteArray

        val idCardImages = IdCardImages(
            originImage = encFinalImage64,
            finalImage = encOriginImage64,
            portraitImage = encPortraitImage64,
            portraitEnvelope = encPortraitEnvelope64,
        )

        // The returned object references only the encoded arrays and faceImageBase64, none of
        // which are passed to the cleanup calls below.
        val idCardInfo = IdCardInfo(
            cardType = idCardType,
            issueInfo = identityCardInfo,
            holderInfo = idCardImages
        )


        // bitmap 메모리해제
        ApiCallDispatcher.dispatch(rawBitmapResized, ApiCallDispatcher.RECYCLE_ID, arrayOf<Any?>())
        ApiCallDispatcher.dispatch(correctedResizedBitmap, ApiCallDispatcher.RECYCLE_ID, arrayOf<Any?>())
        // The portrait bitmap exists only when a face was cropped, so its recycle call is skipped
        // when it is null.
        if (portraitBitmap != null) {
            ApiCallDispatcher.dispatch(portraitBitmap, ApiCallDispatcher.RECYCLE_ID, arrayOf<Any?>())
        }
        ApiCallDispatcher.dispatch(downloadedImages, ApiCallDispatcher.RECYCLE_ID, arrayOf<Any?>())
        if (downloadedImagesBitmap != null) {
            ApiCallDispatcher.dispatch(downloadedImagesBitmap, ApiCallDispatcher.RECYCLE_ID, arrayOf<Any?>())
        }

        // byte 메모리해제
        ByteArrayCleaner.clear(finalImageBytes)
        // The raw and converted intermediate arrays are cleared after encoding has consumed them,
        // leaving the arrays inside idCardInfo as they are.
        ByteArrayCleaner.clear(originalImageBytes)
        ByteArrayCleaner.clear(portraitBytes)
        ByteArrayCleaner.clear(downloadedImagesBytes)
        ByteArrayCleaner.clear(encFinalImage)
        ByteArrayCleaner.clear(encOriginImage)
        ByteArrayCleaner.clear(encPortraitImage)
        ByteArrayCleaner.clear(encPortraitEnvelope)

        // Becomes the value of the withContext block and so the method's return value.
        idCardInfo
    }

    // Decodes at most the first 24 bytes of the recognized image data as text.
    private fun extractResultText(result: IDCardRecognizeResult): String {
        // The IMAGE_BYTES_ID array is fetched twice: here for its length and again below for the
        // copy.
        val originLength = (ApiCallDispatcher.dispatch(result, ApiCallDispatcher.IMAGE_BYTES_ID, arrayOf<Any?>()) as ByteArray).size
        // The length is bounded by 24 and the array length, e.g. 10 for a 10-byte array and 24 for
        // a 500-byte one, keeping the range copy inside the array.
        val textLength = MemberDispatcher.dispatch(null, MemberDispatcher.MIN_LENGTH_ID, arrayOf<Any?>(24, originLength)) as Int

        val deStringOriginResult = ApiCallDispatcher.dispatch(result, ApiCallDispatcher.IMAGE_BYTES_ID, arrayOf<Any?>()) as ByteArray

        // Copies indices 0 up to textLength into a new header array.
        val headerBytes = CallDispatcher.dispatchCall(null, CallDispatcher.COPY_RANGE_ID,
            arrayOf<Any?>(deStringOriginResult, 0, textLength)
        ) as ByteArray

        // The header is decoded with the charset returned by the CHARSET_ID call on Charsets.
        val charset = MemberDispatcher.dispatch(Charsets, MemberDispatcher.CHARSET_ID, arrayOf<Any?>()) as Charset

        return headerBytes.toString(charset)
    }

}
