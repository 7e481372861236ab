package com.selrilia.domain.usecase

import com.selrilia.domain.repository.PushRepository
import javax.inject.Inject

/**
 * True while the device's push token changed and is not yet registered again.
 */
class CheckPushTokenChangedUseCase @Inject constructor(
    private val pushRepository: PushRepository,
) {
    suspend operator fun invoke(): Boolean = pushRepository.isChangedPushToken()
}
