package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.DeviceUserModel
import com.selrilia.domain.model.ShinhanCertStatus
import com.selrilia.domain.repository.DeviceUserRepository
import javax.inject.Inject

/**
 * 디바이스유저를 새로 조회하여 인증서 상태를 가져온다.
 */
class CheckShinhanCertStatusUseCase @Inject constructor(
    private val deviceUserRepository: DeviceUserRepository
) {
    /**
     * Only a shared platform user carries a cert status; legacy and unregistered users have none
     * issued.
     */
    suspend operator fun invoke(): DomainResult<ShinhanCertStatus> =
        when (val result = deviceUserRepository.fetchDeviceUser()) {
            is DomainResult.Success -> DomainResult.Success(
                when (val user = result.data) {
                    is DeviceUserModel.SharedPlatform -> user.deviceUser.shinhanCertJoinInfo.status
                    is DeviceUserModel.Legacy, DeviceUserModel.NotRegistered -> ShinhanCertStatus.NOT_ISSUED
                }
            )
            is DomainResult.Failure -> result
        }
}
