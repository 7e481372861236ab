/*
 * Performs biometric SAuth: translates the unique value into a BIO simple token, builds reduction
 * login signature content, then signs and e2e-encrypts both into an Output.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.SAuthCertType
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.model.SimpleTokenTranslateType
import javax.inject.Inject

/**
 * 생체 인증 유스케이스
 */
class AuthSAuthBioUseCase @Inject constructor(
    private val makeReductionSignLoginContentUseCase: MakeReductionSignLoginContentUseCase,
    private val translateToSimpleTokenUseCase: TranslateToSimpleTokenUseCase,
    private val signSAuthAndEncryptSe2eUseCase: SignSAuthAndEncryptSe2eUseCase
) {
    suspend operator fun invoke(uniqueValue: String): DomainResult<SignSAuthAndEncryptSe2eUseCase.Output> {
        val translateResult = translateToSimpleTokenUseCase(SimpleTokenTranslateType(SAuthCertType.SAuth, SAuthTypeModel.BIO, isRegister = false), uniqueValue)

        // A translation failure is returned with its error; no later step produces a Failure.
        if (translateResult is DomainResult.Failure) {
            return DomainResult.Failure(translateResult.error)
        }

        val token = (translateResult as DomainResult.Success).data

        val makeReductionSignResult = makeReductionSignLoginContentUseCase()
        // A failed reduction signature is replaced by a fixed fallback string instead of aborting.
        val reductionSignLoginData = when (makeReductionSignResult) {
            is DomainResult.Success -> makeReductionSignResult.data
            is DomainResult.Failure -> "0000000000"
        }

        // The same BIO type used for translation is passed to signing.
        val result = signSAuthAndEncryptSe2eUseCase(
            SAuthTypeModel.BIO, token, reductionSignLoginData
        )

        return DomainResult.Success(result)
    }
}
