/*
 * Authenticates with a PIN: its unique value becomes a simple token, the reduction sign-login
 * content is built, and both go to the sign-and-encrypt use case, whose Output is returned. A
 * Failure from either of the first two steps is returned as is and ends the flow.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.SAuthCertType
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.model.SimpleTokenTranslateType
import javax.inject.Inject

class AuthSAuthPinUseCase @Inject constructor(
    private val makeReductionSignLoginContentUseCase: MakeReductionSignLoginContentUseCase,
    private val translateToSimpleTokenUseCase: TranslateToSimpleTokenUseCase,
    private val signSAuthAndEncryptSe2eUseCase: SignSAuthAndEncryptSe2eUseCase,
) {
    suspend operator fun invoke(pinUniqueValue: String): DomainResult<SignSAuthAndEncryptSe2eUseCase.Output> {
        // Translation runs before content building, so a bad PIN value never triggers content
        // creation.
        val simpleToken = when (val tokenResult = translateToSimpleTokenUseCase(
            SimpleTokenTranslateType(SAuthCertType.SAuth, SAuthTypeModel.PIN, false),
            pinUniqueValue
        )) {
            is DomainResult.Success -> tokenResult.data
            is DomainResult.Failure -> return DomainResult.Failure(tokenResult.error)
        }

        // Stop when the reduction content can't be built
        val reductionContent = when (val contentResult = makeReductionSignLoginContentUseCase()) {
            is DomainResult.Success -> contentResult.data
            is DomainResult.Failure -> return DomainResult.Failure(contentResult.error)
        }

        // The signing Output is wrapped in Success as it is, so Failure can come only from the two
        // steps above.
        return DomainResult.Success(
            signSAuthAndEncryptSe2eUseCase(SAuthTypeModel.PIN, simpleToken, reductionContent)
        )
    }
}
