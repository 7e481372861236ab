/*
 * Flags for the recognize screen's views. By default only the start button is clickable, and
 * nothing is visible or focusable.
 */
package com.selrilia.supersol.presentation.ui.idcard

data class IdCardRecognizeUiState(
    val isVisibleManualCropDescriptionTextView: Boolean = false,

    val isVisibleManualCropStartButton: Boolean = false,

    val isVisibleRecognizedCroppedIdCardImage: Boolean = false,

    val isClickableRecognizeStartButton: Boolean = true,

    val isFocusableRecognizeStartButton: Boolean = false
)
