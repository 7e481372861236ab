/*
 * Reports a biometric registration outcome, and only Failure carries a message.
 */
package com.selrilia.supersol.presentation.ui.sauth.auth

sealed class SAuthBioRegisterResult {
    data class Failure(val msg: String) : SAuthBioRegisterResult()
    data object Success : SAuthBioRegisterResult()
}
