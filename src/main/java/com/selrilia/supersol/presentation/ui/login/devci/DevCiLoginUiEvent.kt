/*
 * Sealed set of payload-free events for the dev CI login screen, so a `when` over them can be
 * exhaustive without an else branch.
 */
package com.selrilia.supersol.presentation.ui.login.devci

/**
 * Each subtype is a data object singleton, so every instance of one event is equal.
 */
sealed class DevCiLoginUiEvent {
    data object GoMain : DevCiLoginUiEvent()
    data object SelectSPCi : DevCiLoginUiEvent()
    data object GoSuperSol : DevCiLoginUiEvent()
    data object GoDevPlus : DevCiLoginUiEvent()
    data object GoDevBank : DevCiLoginUiEvent()
    data object GoDevLife : DevCiLoginUiEvent()
    data object GoDevCard : DevCiLoginUiEvent()
    data object GoDevInvest : DevCiLoginUiEvent()
    data object GoDevTest : DevCiLoginUiEvent()
}
