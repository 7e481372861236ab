/*
 * Applies a push count in two steps: first the receive-push use case, then the repository's stored
 * count.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.SPlusRepository
import javax.inject.Inject

class SetPushCountUseCase @Inject constructor(
    private val sPlusSetReceivePushUseCase: SPlusSetReceivePushUseCase,
    private val sPlusRepository: SPlusRepository,
) {
    suspend operator fun invoke(count: Int) {
        // Runs before setPushCount, so an exception thrown here skips the repository update.
        sPlusSetReceivePushUseCase(count)
        sPlusRepository.setPushCount(count)
    }
}
