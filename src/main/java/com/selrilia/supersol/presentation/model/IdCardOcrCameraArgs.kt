package com.selrilia.supersol.presentation.model

/** OCR 카메라 재촬영 옵션 **/
data class IdCardOcrCameraArgs(
    val retake: Boolean,
)
