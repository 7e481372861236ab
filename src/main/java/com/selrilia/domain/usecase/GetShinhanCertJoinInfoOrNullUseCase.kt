package com.selrilia.domain.usecase

import com.selrilia.domain.model.ShinhanCertJoinInfo
import com.selrilia.domain.repository.DeviceUserRepository
import javax.inject.Inject

/**
 * 로컬에 저장되어 있는 신한인증서 가입 정보 조회
 * NULL 이 리턴 될 경우 미가입이다
 */
class GetShinhanCertJoinInfoOrNullUseCase @Inject constructor(
    private val deviceUserRepository: DeviceUserRepository
) {
    operator fun invoke(): ShinhanCertJoinInfo? {
        // Returns null both when no device user is cached and when the cached user has no join
        // info.
        return deviceUserRepository.getCachedSpDeviceUser()?.shinhanCertJoinInfo
    }
}
