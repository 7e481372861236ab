/*
 * Asks SAuthRepository to set test session data and returns its nullable string result unchanged.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.SAuthRepository

import javax.inject.Inject

class SetTestSessionDataUseCase @Inject constructor(
    private val repository: SAuthRepository
) {
    suspend operator fun invoke(): String? {
        return repository.setTestSessionData()
    }
}
