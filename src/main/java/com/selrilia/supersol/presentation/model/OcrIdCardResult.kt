package com.selrilia.supersol.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the ID card OCR read: the card's kind, the text of its front side and its images (JPEG bytes). */
@Parcelize
data class OcrIdCardResult(
    val type: IdCardType,
    val frontInfo: OcrIdCardFrontInfo,
    val images: OcrIdCardImage,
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
