/*
 * Stops the session timer through SessionTimerRepository.killSessionTimer, as a plain
 * non-suspending call that returns nothing.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.SessionTimerRepository
import javax.inject.Inject

class KillSessionTimerUseCase @Inject constructor(
    private val repository: SessionTimerRepository,
) {
    operator fun invoke() {
        repository.killSessionTimer()
    }
}
