/*
 * Registers biometrics using the PIN. A PIN simple token is derived in non-register mode, then a
 * BIO simple token in register mode. BIO is then added under the PIN token, with PIN as the base
 * auth type. The steps run strictly in that order, and the first failure ends the flow.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.SAuthCertType
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.model.SimpleTokenTranslateType
import com.selrilia.domain.repository.SAuthRepository
import javax.inject.Inject

class RegisterSAuthBioV2UseCase @Inject constructor(
    private val repository: SAuthRepository,
    private val translateToSimpleTokenUseCase: TranslateToSimpleTokenUseCase
) {
    /** PIN 으로 간편인증 SimpleToken 생성 후 생체 SimpleToken 을 추가하고 생체 SimpleToken 반환 */
    suspend operator fun invoke(pinUniqueValue: String, bioUniqueValue:String): DomainResult<String> {
        //PIN 으로 SimpleToken 생성
        val pinSimpleToken = when (val result = translateToSimpleTokenUseCase.invoke(
            SimpleTokenTranslateType(SAuthCertType.SAuth, SAuthTypeModel.PIN, isRegister = false),
            pinUniqueValue
        )) {
            is DomainResult.Success -> result.data
            is DomainResult.Failure -> return DomainResult.Failure(result.error)
        }
        //생체로 SimpleToken 생성 (Re-Auth)
        val bioSimpleToken = when (val result = translateToSimpleTokenUseCase.invoke(
            SimpleTokenTranslateType(SAuthCertType.SAuth, SAuthTypeModel.BIO, isRegister = true),
            bioUniqueValue
        )) {
            is DomainResult.Success -> result.data
            is DomainResult.Failure -> return DomainResult.Failure(result.error)
        }
        //PIN SimpleToken 으로 생체 인증 유형 추가
        val addResult = repository.addAuthType(pinSimpleToken, SAuthTypeModel.BIO, bioSimpleToken, SAuthTypeModel.PIN)
        // On failure, the newly made biometric token is dropped and only the error reaches the
        // caller.
        if (addResult is DomainResult.Failure) return DomainResult.Failure(addResult.error)
        // Unlike the other registration use cases, the caller receives the biometric simple token
        // rather than Unit.
        return DomainResult.Success(bioSimpleToken) // 생체 SimpleToken 반환
    }
}
