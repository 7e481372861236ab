/*
 * Adds a PATTERN auth type to an existing PIN registration and returns the pattern's simple token.
 * The PIN value is translated unless isTranslate is true, in which case it is taken as already
 * translated. The pattern value is always translated. Any failure is returned directly with
 * nothing undone, and a failed PIN translation stops before the pattern is translated.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.SAuthCertType
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.model.SimpleTokenTranslateType
import com.selrilia.domain.repository.SAuthRepository
import javax.inject.Inject

class RegisterSAuthPatternV2UseCase @Inject constructor(
    private val repository: SAuthRepository,
    private val translateToSimpleTokenUseCase: TranslateToSimpleTokenUseCase,
) {
    suspend operator fun invoke(sAuthPinUniqueValue: String, patternUniqueValue: String, isTranslate: Boolean = false): DomainResult<String> {

        // 단말 인증값 -> 심플 토큰 변환: input은 원본, output은 변환된 값
        val pinUniqueValue = if (isTranslate) {
            // True skips translation here, so the caller's value is used unchanged as the PIN
            // token.
            sAuthPinUniqueValue
        } else {
            translateToSimpleTokenUseCase(SimpleTokenTranslateType(SAuthCertType.SAuth, SAuthTypeModel.PIN, false), sAuthPinUniqueValue).let {
                when (it) {
                    is DomainResult.Failure -> return DomainResult.Failure(it.error)
                    is DomainResult.Success -> it.data
                }
            }
        }

        // 단말 인증값 -> 심플 토큰 변환: input은 원본, output은 변환된 값
        val patternSimpleToken = translateToSimpleTokenUseCase(SimpleTokenTranslateType(SAuthCertType.SAuth, SAuthTypeModel.PATTERN, true), patternUniqueValue).let {
            when (it) {
                is DomainResult.Failure -> return DomainResult.Failure(it.error)
                is DomainResult.Success -> it.data
            }
        }

        // The PIN token is the first argument and PIN the trailing type, while the new pattern
        // token goes with PATTERN.
        val addResult = repository.addAuthType(pinUniqueValue, SAuthTypeModel.PATTERN, patternSimpleToken, SAuthTypeModel.PIN)
        if (addResult is DomainResult.Failure) return DomainResult.Failure(addResult.error)

        // The caller gets the pattern token, not the PIN value used above.
        return DomainResult.Success(patternSimpleToken)
    }
}
