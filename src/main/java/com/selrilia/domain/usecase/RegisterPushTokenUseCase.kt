/*
 * Looks up the latest device user and rejects unregistered users and legacy users, each with its
 * own push token error. A shared-platform user whose membership is joined gets a REGISTRATION push
 * token request through the affiliate use case. A shared-platform user who is not a member ends in
 * success without any request being sent.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.DeviceUserModel
import com.selrilia.domain.model.PushTokenModel
import com.selrilia.domain.model.PushTokenRequestType
import com.selrilia.domain.repository.DeviceUserRepository
import com.selrilia.domain.error.PushTokenError
import javax.inject.Inject

/**
 * push-token 등록 요청 UseCase
 *
 * 최신의 가입자 조회 후 API 사용 가능한 가입자인지 확인한 후 Push-Token 전송을 요청한다.
 * */
class RegisterPushTokenUseCase @Inject constructor(
    private val deviceUserRepository: DeviceUserRepository,
    private val requestAffiliatePushTokenUseCase: RequestAffiliatePushTokenUseCase
) {
    suspend operator fun invoke(): DomainResult<Unit> {
        // A lookup failure is returned as is and stops the flow before any check runs.
        val deviceUser = when(val result = deviceUserRepository.getDeviceUser()) {
            is DomainResult.Success -> result.data
            is DomainResult.Failure -> return result
        }

        if(deviceUser == DeviceUserModel.NotRegistered) {
            return DomainResult.Failure(PushTokenError.NotRegisteredDeviceUser)
        }

        if(deviceUser is DeviceUserModel.Legacy) {
            return DomainResult.Failure(PushTokenError.NotSupportLegacyUser)
        }

        deviceUser as DeviceUserModel.SharedPlatform

        if(deviceUser.deviceUser.sPlusJoinInfo.isMembershipJoined()) {
            val pushTokenModel = PushTokenModel(
                action = PushTokenRequestType.REGISTRATION,
                ci = deviceUser.deviceUser.ciNo,
                encCi = deviceUser.deviceUser.encryptedCiNo
            )
            // The result of this request is not inspected, so success is returned whether the
            // request succeeds or fails.
            requestAffiliatePushTokenUseCase(pushTokenModel)
        }

        return DomainResult.Success(Unit)
    }
}
