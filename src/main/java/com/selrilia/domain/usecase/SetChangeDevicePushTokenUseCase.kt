/*
 * Records whether the device push token changed by forwarding the flag to
 * PushRepository.setChangeDevicePushToken, suspending until done and returning nothing.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.PushRepository

import javax.inject.Inject

/**
 * 단말 토큰 변경 update 상태 처리
 */
class SetChangeDevicePushTokenUseCase @Inject constructor(
    private val pushRepository: PushRepository,
) {
    suspend operator fun invoke(
        changed: Boolean,
    ) {
        pushRepository.setChangeDevicePushToken(changed)
    }
}
