/*
 * Forwards the enabled flag for the certificate pattern to the certificate repository; invoke
 * suspends and returns Unit.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.ShinhanCertRepository
import javax.inject.Inject

class SetShinhanCertPatternEnabledBooleanUseCase @Inject constructor(private val shinhanCertRepository: ShinhanCertRepository) {
    suspend operator fun invoke(isEnabled: Boolean) {
        shinhanCertRepository.setShinhanCertPatternEnabled(isEnabled)
    }

}
