/*
 * PIN authentication outcome: Success wraps an AuthResult.Success and Failure wraps a DomainError,
 * so a when over it can cover both cases exhaustively.
 */
package com.selrilia.supersol.presentation.ui.login.auth.sauth

import com.selrilia.domain.error.DomainError
import com.selrilia.supersol.presentation.ui.sauth.auth.AuthResult

sealed class SAuthPinAuthResult {
    data class Success(val result: AuthResult.Success) : SAuthPinAuthResult()
    data class Failure(val error: DomainError) : SAuthPinAuthResult()
}
