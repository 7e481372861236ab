/*
 * Extends the login session, then the local session timer, in that order.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.LoginRepository
import com.selrilia.domain.repository.SessionTimerRepository
import javax.inject.Inject

class ExtendSessionUseCase @Inject constructor(
    private val loginRepository: LoginRepository,
    private val repository: SessionTimerRepository
) {
    suspend operator fun invoke() {
        // Runs first, so if it throws, the local timer is not extended.
        loginRepository.extendLoginSession()
        repository.extendSessionTimer()
    }
}
