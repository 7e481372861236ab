/*
 * Authenticates with a pattern by turning its unique value into a simple token, building the
 * reduction sign-login content, and signing both through SAuthRepository. The result is the simple
 * token itself, returned only after signing succeeds.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.SAuthCertType
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.model.SimpleTokenTranslateType
import com.selrilia.domain.repository.SAuthRepository
import javax.inject.Inject

class AuthSAuthPatternV2UseCase @Inject constructor(
    private val repository: SAuthRepository,
    private val makeReductionSignLoginContentUseCase: MakeReductionSignLoginContentUseCase,
    private val translateToSimpleTokenUseCase: TranslateToSimpleTokenUseCase
) {
    suspend operator fun invoke(uniqueValue: String): DomainResult<String> {
        // Uses the SAuth certificate type, the PATTERN method and a false third flag; a Failure
        // here ends the call before any sign content is made.
        val simpleToken = when (val tokenResult = translateToSimpleTokenUseCase(
            SimpleTokenTranslateType(SAuthCertType.SAuth, SAuthTypeModel.PATTERN, false),
            uniqueValue,
        )) {
            is DomainResult.Success -> tokenResult.data
            is DomainResult.Failure -> return DomainResult.Failure(tokenResult.error)
        }
        // Stop when the reduction content can't be built
        val sgnDn = when (val sgnDnResult = makeReductionSignLoginContentUseCase()) {
            is DomainResult.Success -> sgnDnResult.data
            is DomainResult.Failure -> return DomainResult.Failure(sgnDnResult.error)
        }
        // A sign Failure passes on the repository's error unchanged; on Success the caller gets
        // the token from the first step rather than the signing data.
        return when (val signResult = repository.sign(SAuthTypeModel.PATTERN, simpleToken, sgnDn)) {
            is DomainResult.Success -> {
                signResult.data
                DomainResult.Success(simpleToken)
            }
            is DomainResult.Failure -> DomainResult.Failure(signResult.error)
        }
    }
}
