package com.selrilia.supersol.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What the ID card OCR read: the card's kind, the text of its front side and its images (JPEG bytes). [encrypted]
 * tells whether the images are encrypted (the S+ OCR answer's `encryptedImage` flag, which shared_platform reads as a
 * Boolean); `IdCardCameraMapper` hands them over as plain JPEG bytes.
 */
@Parcelize
data class OcrIdCardResult(
    val type: IdCardType,
    val frontInfo: OcrIdCardFrontInfo,
    val images: OcrIdCardImage,
    val encrypted: Boolean = false,
) : Parcelable

/** The front side's text; the resident and licence numbers stay bytes. */
@Parcelize
class OcrIdCardFrontInfo(
    val rrnByte: ByteArray,
    val licenseNumberByte: ByteArray?,
    val name: String,
    val date: String,
    val birthday: String,
    val issueOffice: String,
    val securitySerial: String,
) : Parcelable

/** The card, its detail, the face crop and the original preview, as JPEG bytes (empty when missing). */
@Parcelize
class OcrIdCardImage(
    val cardImage: ByteArray,
    val detailCardImage: ByteArray,
    val faceImage: ByteArray,
    val originalImage: ByteArray,
) : Parcelable
