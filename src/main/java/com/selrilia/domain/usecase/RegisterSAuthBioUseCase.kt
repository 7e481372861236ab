/*
 * Registers biometrics for the first time. The biometric unique value is first turned into a BIO
 * simple token in register mode. BIO is then added as an auth type, authorized by the pattern
 * simple token. A failure at either step ends the flow, and its error is rewrapped as the Unit
 * result.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.SAuthCertType
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.model.SimpleTokenTranslateType
import com.selrilia.domain.repository.SAuthRepository
import javax.inject.Inject

/** 생체 정보 최초 등록 */
class RegisterSAuthBioUseCase @Inject constructor(
    private val repository: SAuthRepository,
    private val translateToSimpleTokenUseCase: TranslateToSimpleTokenUseCase
) {
    /**
     * No base auth type is passed to addAuthType here, unlike the PIN-backed registration flows.
     */
    suspend operator fun invoke(patternSAuthSimpleToken: String, bioUniqueValue:String): DomainResult<Unit> {
        val bioSimpleToken = when (val result = translateToSimpleTokenUseCase.invoke(
            SimpleTokenTranslateType(
                // 생체등록 하기 전에 반드시 간편인증 유형 "SAuth" 선택되어야 함
                SAuthCertType.SAuth, SAuthTypeModel.BIO, isRegister = true),
            bioUniqueValue
        )) {
            is DomainResult.Success -> result.data
            is DomainResult.Failure -> return DomainResult.Failure(result.error)
        }
        //생체로 간편인증생성, 패턴 SimpleToken 로 Re-Auth
        return when (val added = repository.addAuthType(patternSAuthSimpleToken, SAuthTypeModel.BIO, bioSimpleToken)) {
            is DomainResult.Success -> DomainResult.Success(Unit)
            is DomainResult.Failure -> DomainResult.Failure(added.error)
        }
    }
}
