/*
 * Outcome of PIN authentication. It is a cancel, a signed string, an end-to-end encrypted
 * signed-data model, a wrapped AuthResult.Success, or a DomainError, and each case holds only that
 * outcome's data.
 */
package com.selrilia.supersol.presentation.ui.sauth.auth

import com.selrilia.domain.error.DomainError
import com.selrilia.domain.model.SAuthSignedDataInSe2eEncryptedModel

sealed class SAuthPinAuthResult {
    data object Cancel : SAuthPinAuthResult()

    data class SignSuccess(
        val signData: String,
    ) : SAuthPinAuthResult()

    data class AuthSuccess(
        val encryptSe2e: SAuthSignedDataInSe2eEncryptedModel,
    ) : SAuthPinAuthResult()

    data class Success(
        val result: AuthResult.Success,
    ) : SAuthPinAuthResult()

    data class Failure(
        val error: DomainError,
    ) : SAuthPinAuthResult()
}
