/*
 * Reports whether biometric authentication is registered for the Shinhan certificate, delegating
 * entirely to the repository through a suspend call.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.ShinhanCertRepository

import javax.inject.Inject

/**
 * 신한인증서 생체 인증 등록 여부 가져오기
 */
class GetAuthBioRegisteredUseCase @Inject constructor(
    private val shinhanCertRepository: ShinhanCertRepository
) {

    suspend operator fun invoke(): Boolean =
        shinhanCertRepository.getAuthBioRegisterStatus()

}
