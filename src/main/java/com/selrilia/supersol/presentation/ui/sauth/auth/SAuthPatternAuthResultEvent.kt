/*
 * Has one case, Success, which accepts any AuthResult, not only AuthResult.Success.
 */
package com.selrilia.supersol.presentation.ui.sauth.auth

sealed class SAuthPatternAuthResultEvent {
    data class Success(val result: AuthResult) : SAuthPatternAuthResultEvent()

}
