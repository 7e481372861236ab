/*
 * Suspends to read the push count from the SPlus repository and returns that integer unchanged.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.SPlusRepository
import javax.inject.Inject

class GetPushCountUseCase @Inject constructor(
    private val sPlusRepository: SPlusRepository
) {
    suspend operator fun invoke(): Int {
        return sPlusRepository.getPushCount()
    }
}
