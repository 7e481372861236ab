/*
 * Non-suspending call that only extends the timer in SessionTimerRepository and makes no login
 * repository call.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.SessionTimerRepository
import javax.inject.Inject

class ExtendLocalSessionTimerUseCase @Inject constructor(
    private val repository: SessionTimerRepository
) {
    operator fun invoke() {
        repository.extendSessionTimer()
    }
}
