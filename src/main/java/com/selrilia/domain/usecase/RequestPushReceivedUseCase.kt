package com.selrilia.domain.usecase

import com.selrilia.domain.repository.PushRepository
import javax.inject.Inject

/**
 * Tells the push server that a push arrived on this device.
 */
class RequestPushReceivedUseCase @Inject constructor(
    private val pushRepository: PushRepository,
) {
    suspend operator fun invoke(type: String, key: String) = pushRepository.requestPushReceived(type, key)
}
