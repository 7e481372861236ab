package com.selrilia.domain.usecase

import com.selrilia.domain.repository.AlimiCompatRepository
import javax.inject.Inject

/**
 * Hides the alimi PIN login guide until timeMillis; without a time it is not shown again.
 */
class DoNotShowAlimiPinLoginGuideUntilUseCase @Inject constructor(
    private val alimiCompatRepository: AlimiCompatRepository,
) {
    suspend operator fun invoke(timeMillis: Long = Long.MAX_VALUE) {
        alimiCompatRepository.doNotShowAlimiPinLoginGuideUntil(timeMillis)
    }
}
