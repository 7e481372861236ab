package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.SAuthCertType
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.model.SimpleTokenTranslateType
import com.selrilia.domain.repository.SAuthRepository
import javax.inject.Inject

/** 생체인증 재등록 **/
class ReRegisterSAuthBioUseCase @Inject constructor(
    private val repository: SAuthRepository,
    private val getSAuthPinRegisterUseCase: GetSAuthPinRegisterUseCase,
    private val translateToSimpleTokenUseCase: TranslateToSimpleTokenUseCase
){
    /**
     * Turns the biometric unique value into a re-auth SimpleToken, then adds BIO to the account
     * behind simpleToken. A failure in either step is returned with its error.
     */
    suspend operator fun invoke(
        simpleToken: String, uniqueValue:String
    ): DomainResult<Unit> {
        val bioSimpleToken = when (val result = translateToSimpleTokenUseCase.invoke(
            SimpleTokenTranslateType(
                // 생체등록 하기 전에 반드시 간편인증 유형 "SAuth" 선택되어야 함
                SAuthCertType.SAuth, SAuthTypeModel.BIO, isRegister = true),
            uniqueValue
        )) {
            is DomainResult.Success -> result.data
            is DomainResult.Failure -> return DomainResult.Failure(result.error)
        }
        // 비밀번호가 등록되지 않은 경우, 생체 먼저 등록
        val addAuthResult = if(getSAuthPinRegisterUseCase.invoke().not()) {
            // With no PIN registered there is nothing to check against, so BIO is added without a
            // base auth type.
            repository.addAuthType(simpleToken, SAuthTypeModel.BIO, bioSimpleToken)
        } else {
            // 비밀번호가 등록된 경우, 비밀번호 확인 후 생체 등록
            repository.addAuthType(
                simpleToken,
                SAuthTypeModel.BIO, bioSimpleToken,
                baseAuthType = SAuthTypeModel.PIN
            )
        }

        // Only a failure of the add step is passed on. The biometric token is not returned.
        if (addAuthResult is DomainResult.Failure) {
            return DomainResult.Failure(addAuthResult.error)
        }

        return DomainResult.Success(Unit)
    }
}
