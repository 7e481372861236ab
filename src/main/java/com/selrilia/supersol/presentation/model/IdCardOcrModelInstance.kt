package com.selrilia.supersol.presentation.model

/**
 * The last ID card the OCR camera recognized: the camera screen stores it, and its caller's contract
 * reads it on a successful result (an Intent would not carry the card images).
 */
object IdCardOcrModelInstance {
    var instance: OcrIdCardResult? = null
}
