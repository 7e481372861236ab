/*
 * Parcelable outcome of the ID card OCR camera: OCR data, possibly null, on success, or an integer
 * error code.
 */
package com.selrilia.supersol.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class IdCardOcrCameraResult : Parcelable {
    @Parcelize
    class Success(val data: OcrIdCardResult?) : IdCardOcrCameraResult()

    @Parcelize
    class Failure(val errorCode: Int) : IdCardOcrCameraResult()
}
