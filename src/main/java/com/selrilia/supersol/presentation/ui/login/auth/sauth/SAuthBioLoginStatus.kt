/*
 * Lists the states the SAuth Bio login can be in as cases of one sealed class, so a when over it
 * must cover each one; some states carry data such as a UiText message, a fail count or a lock
 * flag.
 */
package com.selrilia.supersol.presentation.ui.login.auth.sauth

import com.selrilia.supersol.presentation.model.UiText

sealed class SAuthBioLoginStatus {
    data class Ready(val withAuthenticateBio: Boolean) : SAuthBioLoginStatus()
    data class NotReady(val message: UiText) : SAuthBioLoginStatus()
    data object Disabled : SAuthBioLoginStatus()
    data object BioDataChanged : SAuthBioLoginStatus()
    data object FailCountOver : SAuthBioLoginStatus()
    data class InvalidCredential(val failCount: Int) : SAuthBioLoginStatus()
    data object NotRegistered : SAuthBioLoginStatus()
    data class TooManyAttempts(val isBioLocked: Boolean) : SAuthBioLoginStatus()
}
