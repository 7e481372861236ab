/*
 * Models the outcomes of a pattern authentication attempt as a closed set of cases, so a when over
 * them can cover each case without an else branch.
 */
package com.selrilia.supersol.presentation.ui.sauth.auth

import com.selrilia.domain.model.SAuthSignedDataInSe2eEncryptedModel

sealed class SAuthPatternAuthResult {
    data class Success(val result: AuthResult.Success) : SAuthPatternAuthResult()
    data class Failure(val error: String) : SAuthPatternAuthResult()
    /**
     * Carries the encrypted signed-data model, whereas SignSuccess carries a plain String.
     */
    data class PatternAuthSuccess(val encryptSe2e: SAuthSignedDataInSe2eEncryptedModel) : SAuthPatternAuthResult()
    data class SignSuccess(val signData: String) : SAuthPatternAuthResult()
    data object Cancel : SAuthPatternAuthResult()
}
