/*
 * Builds signed, e2e-encrypted output for first PIN registration by translating the unique value
 * into a simple token, building reduction login signature content, then signing and encrypting
 * both.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.SAuthCertType
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.model.SimpleTokenTranslateType
import javax.inject.Inject

/**
 * 최초 PIN 등록 시 사용하는 인증 유스케이스
 *
 * 1. SAuthSimple Token 번역
 * 2. 축약 서명 생성
 * 3. e2e 요청 생성
 */
class AuthForSAuthPinRegisterUseCase @Inject constructor(
    private val translateToSimpleTokenUseCase: TranslateToSimpleTokenUseCase,
    private val makeReductionSignLoginContentUseCase: MakeReductionSignLoginContentUseCase,
    private val signSAuthAndEncryptSe2eUseCase: SignSAuthAndEncryptSe2eUseCase,
) {
    suspend operator fun invoke(uniqueValue: String): DomainResult<SignSAuthAndEncryptSe2eUseCase.Output> {
        // The token is requested with the PATTERN type and isRegister false, and the same type is
        // passed to signing.
        val type = SAuthTypeModel.PATTERN
        val translateResult = translateToSimpleTokenUseCase(SimpleTokenTranslateType(SAuthCertType.SAuth, type, isRegister = false), uniqueValue)
        // Only a token translation failure stops the flow; its error is rewrapped in a new
        // Failure.
        if (translateResult is DomainResult.Failure) {
            return DomainResult.Failure(translateResult.error)
        }

        val token = (translateResult as DomainResult.Success).data

        val makeReductionSignResult = makeReductionSignLoginContentUseCase()
        // If building the reduction signature fails, a fixed fallback string is used so signing
        // still proceeds and Success is returned.
        val reductionSignLoginData = when (makeReductionSignResult) {
            is DomainResult.Success -> makeReductionSignResult.data
            is DomainResult.Failure -> "0000000000"
        }

        val result = signSAuthAndEncryptSe2eUseCase(type, token, reductionSignLoginData)

        return DomainResult.Success(result)
    }
}
