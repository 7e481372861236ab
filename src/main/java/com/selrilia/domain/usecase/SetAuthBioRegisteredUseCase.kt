/*
 * Stores the biometric registration flag through the injected cert repository's
 * setAuthBioRegisterStatus and returns that suspend call's result unchanged.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.ShinhanCertRepository

import javax.inject.Inject

/**
 * 생체 인증 등록 상태 설정
 */
class SetAuthBioRegisteredUseCase @Inject constructor(
    private val shinhanCertRepository: ShinhanCertRepository
){

    suspend operator fun invoke(registerStatus:Boolean) = shinhanCertRepository.setAuthBioRegisterStatus(registerStatus)
}
