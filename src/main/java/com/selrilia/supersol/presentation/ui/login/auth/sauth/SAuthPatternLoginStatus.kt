/*
 * Sealed set of pattern login states: four singleton states, plus NotReady carrying a UiText
 * message and InvalidCredential carrying a failure count.
 */
package com.selrilia.supersol.presentation.ui.login.auth.sauth

import com.selrilia.supersol.presentation.model.UiText

sealed class SAuthPatternLoginStatus {
    data object Disabled : SAuthPatternLoginStatus()
    data object NotRegistered : SAuthPatternLoginStatus()
    data object Ready : SAuthPatternLoginStatus()
    data object FailCountOver : SAuthPatternLoginStatus()
    data class NotReady(val message: UiText) : SAuthPatternLoginStatus()
    /**
     * failCount is stored as given, with no range checked here.
     */
    data class InvalidCredential(val failCount: Int) : SAuthPatternLoginStatus()
}
