/*
 * Pauses the session expiry timer by delegating to the session timer repository and returning its
 * result.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.SessionTimerRepository
import javax.inject.Inject

/**
 * 세션 만료 타이머 일시중지
 */
class PauseSessionTimerUseCase @Inject constructor(
    private val repository: SessionTimerRepository
) {
    operator fun invoke() = repository.pauseSessionTimer()
}
