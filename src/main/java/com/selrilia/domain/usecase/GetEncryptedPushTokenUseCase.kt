/*
 * Returns the encrypted push token from the push repository, or null when the repository returns
 * null.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.PushRepository

import javax.inject.Inject

class GetEncryptedPushTokenUseCase @Inject constructor(
    private val pushRepository: PushRepository
) {
    suspend operator fun invoke(): String? {
        return pushRepository.getEncryptedPushToken()
    }
}
