/*
 * Saves a pattern failure count as given, with no range check; the enabling use case writes 0
 * through the same repository setter.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.ShinhanCertRepository

import javax.inject.Inject

class SetShinhanCertPatternFailCountUseCase @Inject constructor(private val shinhanCertRepository: ShinhanCertRepository) {

    suspend operator fun invoke(failCount: Int) {
        shinhanCertRepository.setShinhanCertPatternFailCount(failCount)
    }
}
