/*
 * Models a PIN registration outcome, whose only case is a success singleton.
 */
package com.selrilia.supersol.presentation.ui.login.auth.sauth

import androidx.compose.runtime.Stable

/**
 * sAuth PIN 등록 결과.
 */
@Stable
sealed class SAuthPinRegisterResult {
    @Stable
    data object Success : SAuthPinRegisterResult()
}
