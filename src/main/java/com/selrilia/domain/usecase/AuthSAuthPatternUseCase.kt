/*
 * Authenticates with a pattern: its unique value becomes a simple token, the reduction sign-login
 * content is built, and both go to the sign-and-encrypt use case. Each step returns its Failure
 * unchanged, so a later step runs only if the earlier ones succeeded.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.SAuthCertType
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.model.SimpleTokenTranslateType
import javax.inject.Inject

class AuthSAuthPatternUseCase @Inject constructor(
    private val makeReductionSignLoginContentUseCase: MakeReductionSignLoginContentUseCase,
    private val translateToSimpleTokenUseCase: TranslateToSimpleTokenUseCase,
    private val signSAuthAndEncryptSe2eUseCase: SignSAuthAndEncryptSe2eUseCase
) {
    suspend operator fun invoke(patternUniqueValue: String): DomainResult<SignSAuthAndEncryptSe2eUseCase.Output> {
        // Token translation runs first, so a bad pattern value fails before any reduction content
        // is built.
        val simpleToken = when (val tokenResult = translateToSimpleTokenUseCase(
            SimpleTokenTranslateType(SAuthCertType.SAuth, SAuthTypeModel.PATTERN, false),
            patternUniqueValue,
        )) {
            is DomainResult.Success -> tokenResult.data
            is DomainResult.Failure -> return DomainResult.Failure(tokenResult.error)
        }
        // Stop when the reduction content can't be built
        val reductionContent = when (val contentResult = makeReductionSignLoginContentUseCase()) {
            is DomainResult.Success -> contentResult.data
            is DomainResult.Failure -> return DomainResult.Failure(contentResult.error)
        }
        // The sign-and-encrypt call returns its Output directly and is always wrapped in Success,
        // so Failure can come only from the two steps above.
        return DomainResult.Success(
            signSAuthAndEncryptSe2eUseCase(
                SAuthTypeModel.PATTERN,
                simpleToken,
                reductionContent,
            ),
        )
    }
}
