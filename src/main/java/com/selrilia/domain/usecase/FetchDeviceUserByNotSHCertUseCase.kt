/*
 * Turns the repository's device user lookup into just a Shinhan certificate status, so callers get
 * either a status or the repository's own failure.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.DeviceUserModel
import com.selrilia.domain.model.ShinhanCertStatus
import com.selrilia.domain.repository.DeviceUserRepository

import javax.inject.Inject

/**
 * 디바이스유저의 신한인증서 상태를 가져온다.
 */
class FetchDeviceUserByNotSHCertUseCase @Inject constructor(
    private val deviceUserRepository: DeviceUserRepository
) {

    suspend operator fun invoke(): DomainResult<ShinhanCertStatus> {
        // Only a shared-platform user carries a real status; legacy and unregistered users both
        // map to NOT_ISSUED, and a failure is returned unchanged.
        return when (val result = deviceUserRepository.fetchDeviceUserByNotSHCert()) {
            is DomainResult.Success -> DomainResult.Success(
                when (result.data) {
                    is DeviceUserModel.SharedPlatform -> result.data.deviceUser.shinhanCertJoinInfo.status
                    is DeviceUserModel.Legacy, DeviceUserModel.NotRegistered -> ShinhanCertStatus.NOT_ISSUED
                }
            )
            is DomainResult.Failure -> result
        }
    }

}
