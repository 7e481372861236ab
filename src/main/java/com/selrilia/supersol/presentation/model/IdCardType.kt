package com.selrilia.supersol.presentation.model

/** The kind of ID card that the OCR screens read. Its name travels in their arguments and results. */
enum class IdCardType {
    RESIDENT_REGISTRATION,
    DRIVING_LICENSE,
    OTHER,
}
