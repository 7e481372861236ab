/*
 * Delegates session timer initialization directly to the repository and returns whatever
 * readySessionTimer returns.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.SessionTimerRepository
import javax.inject.Inject

/** 세션 타이머를 초기화 */
class ReadySessionTimerUseCase @Inject constructor(
    private val repository: SessionTimerRepository
) {
    operator fun invoke() = repository.readySessionTimer()
}
