package com.selrilia.domain.usecase

import com.selrilia.domain.repository.PushRepository
import com.selrilia.domain.repository.SPlusRepository
import javax.inject.Inject

/**
 * Hands the push token of this device to the shared platform; without a token there is nothing
 * to hand on.
 */
class ApplyPushTokenSPlusUseCase @Inject constructor(
    private val pushRepository: PushRepository,
    private val sPlusRepository: SPlusRepository,
) {
    suspend operator fun invoke() {
        pushRepository.getPushToken()?.let { sPlusRepository.setPushToken(it) }
    }
}
