/*
 * PIN registration outcome with success as its only case, so no failure data exists.
 */
package com.selrilia.supersol.presentation.ui.sauth.auth

sealed class SAuthPinRegisterResult {
    data object Success : SAuthPinRegisterResult()
}
