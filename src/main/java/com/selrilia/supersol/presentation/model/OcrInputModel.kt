/*
 * Sealed OCR input type; its one case carries only a retake flag.
 */
package com.selrilia.supersol.presentation.model

sealed class OcrInputModel {
    data class OcrIdCardInputModel(val retake: Boolean) : OcrInputModel()
}
