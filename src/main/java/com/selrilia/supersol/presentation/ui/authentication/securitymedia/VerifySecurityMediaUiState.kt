/*
 * Immutable screen state for a verification step, holding its result, error details, an error
 * count with a maximum defaulting to ten, and optional messages.
 */
package com.selrilia.supersol.presentation.ui.authentication.securitymedia

import com.selrilia.supersol.presentation.model.UiText

/**
 * Every field has a default, so a no-argument constructor gives the initial state.
 */
data class VerifySecurityMediaUiState(
    val isSuccessful: Boolean = false,
    val errorCode: String = "",
    val encData: String = "",
    val errorCount: Int = 0,
    val titleMessage: UiText? = null,
    val errorMessage: UiText? = null,
    val guideMessage: UiText? = null,
    val popupMessage: UiText? = null,
    val maxCount: Int = 10,
    val goPageId: String? = null,
    val showPopup: Boolean = false,
    val isExceedErrorCount: Boolean = false
)
