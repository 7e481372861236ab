/*
 * Reports SafeOn push receipt by passing the message ID to the repository.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.PushRepository
import javax.inject.Inject

/**
 * SafeOn 푸시 수신 확인
 */
class RequestSafeOnPushUseCase @Inject constructor(
    private val pushRepository: PushRepository
){
    /**
     * Returns Unit, so callers get no result from the repository call.
     */
    suspend operator fun invoke(messageId: String) {
        pushRepository.requestSafeOnPush(messageId)
    }
}
