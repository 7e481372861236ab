/*
 * Stores the pattern-enabled flag for an optional certificate sequence number through
 * ShinhanCertRepository.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.ShinhanCertRepository

import javax.inject.Inject

class SetShinhanCertPatternEnabledUseCase @Inject constructor(private val shinhanCertRepository: ShinhanCertRepository) {

    suspend operator fun invoke(isEnabled: Boolean, shinhanCertSeqNo: String?) {
        // Enabling first resets the stored fail count to 0; disabling leaves the count unchanged.
        if(isEnabled) {
            shinhanCertRepository.setShinhanCertPatternFailCount(0)
        }
        shinhanCertRepository.setShinhanCertPatternEnabled(isEnabled, shinhanCertSeqNo)

    }
}
