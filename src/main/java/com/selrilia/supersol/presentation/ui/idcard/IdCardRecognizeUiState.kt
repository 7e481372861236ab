package com.selrilia.supersol.presentation.ui.idcard

/**
 * By default only the recognize button is enabled. Everything else starts hidden or disabled.
 */
data class IdCardRecognizeUiState(
    val guideTextVisible: Boolean = false,

    val actionButtonGroupVisible: Boolean = false,

    val progressVisible: Boolean = false,

    val recognizeButtonEnabled: Boolean = true,

    val cropUiEnabled: Boolean = false
)
