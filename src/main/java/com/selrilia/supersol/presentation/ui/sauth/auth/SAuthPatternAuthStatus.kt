/*
 * Describes the pattern authentication state as a closed set of cases that a when can match
 * exhaustively.
 */
package com.selrilia.supersol.presentation.ui.sauth.auth

import com.selrilia.supersol.presentation.model.UiText

sealed class SAuthPatternAuthStatus {
    data object Ready: SAuthPatternAuthStatus()
    data object NotRegistered : SAuthPatternAuthStatus()
    data object FailCountOver : SAuthPatternAuthStatus()
    data class NotReady(val message: UiText) : SAuthPatternAuthStatus()
    data object Disabled : SAuthPatternAuthStatus()

    /**
     * Only this case carries a failure count; FailCountOver carries no value.
     */
    data class InvalidCredential(val failCount: Int) : SAuthPatternAuthStatus()
}
