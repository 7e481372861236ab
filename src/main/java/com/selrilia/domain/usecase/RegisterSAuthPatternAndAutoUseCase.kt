/*
 * Registers a pattern credential and then adds the AUTO auth type in one flow, returning the
 * pattern's simple token. The certificate pattern flag is switched off and its fail count reset
 * first, so any early return leaves it disabled. It is switched back on, with the given sequence
 * number, only after both repository calls succeed. Failures from translation or the ref-code
 * lookup are returned as they are. Failures from registration or from adding AUTO first revoke
 * every SAuth method, then return the error.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.SAuthCertType
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.model.SimpleTokenTranslateType
import com.selrilia.domain.repository.SAuthRepository
import javax.inject.Inject

class RegisterSAuthPatternAndAutoUseCase @Inject constructor(
    private val repository: SAuthRepository,
    private val getSAuthRefCodeUseCase: GetSAuthRefCodeUseCase,
    private val revokeAllSAuthUseCase: RevokeAllSAuthUseCase,
    private val translateToSimpleTokenUseCase: TranslateToSimpleTokenUseCase,
    private val setShinhanCertPatternEnabledUseCase: SetShinhanCertPatternEnabledUseCase,
    private val setShinhanCertPatternFailCountUseCase: SetShinhanCertPatternFailCountUseCase,
) {
    data class Output(val patternSimpleToken: String)

    suspend operator fun invoke(patternUniqueValue: String, shinhanCertSeqNo: String?): DomainResult<Output> {

        /**
         * This runs before any step that can fail, so every failure path below returns with the
         * flag off and the count at zero.
         */
        setShinhanCertPatternEnabledUseCase(false, null)
        setShinhanCertPatternFailCountUseCase(0)

        /**
         * This one token is used for registration, becomes the base for adding AUTO, and is what
         * the caller gets back.
         */
        val patternSimpleToken = translateToSimpleTokenUseCase(SimpleTokenTranslateType(SAuthCertType.SAuth, SAuthTypeModel.PATTERN, true), patternUniqueValue).let {
            when (it) {
                is DomainResult.Failure -> return DomainResult.Failure(it.error)
                is DomainResult.Success -> it.data
            }
        }

        /**
         * The ref code is fetched only after translation succeeds, so a translation failure never
         * reaches this call.
         */
        val refCode = getSAuthRefCodeUseCase().let {
            when (it) {
                is DomainResult.Failure -> return DomainResult.Failure(it.error)
                is DomainResult.Success -> it.data
            }
        }

        // On failure every registered SAuth method is revoked before reporting the error
        val registerResult = repository.registerPattern(refCode, patternSimpleToken)
        if (registerResult is DomainResult.Failure) {
            revokeAllSAuthUseCase()
            return DomainResult.Failure(registerResult.error)
        }

        /**
         * AUTO is added on top of the new pattern token with no extra value, which is why null is
         * passed.
         */
        val addAuthTypeResult = repository.addAuthType(patternSimpleToken, SAuthTypeModel.AUTO, null)
        if (addAuthTypeResult is DomainResult.Failure) {
            revokeAllSAuthUseCase()
            return DomainResult.Failure(addAuthTypeResult.error)
        }

        /**
         * Reached only when both repository calls succeeded; a null shinhanCertSeqNo is passed on
         * unchanged.
         */
        setShinhanCertPatternEnabledUseCase(true, shinhanCertSeqNo)

        return DomainResult.Success(Output(patternSimpleToken))
    }
}
