package com.selrilia.domain.usecase

import com.selrilia.domain.repository.SessionTimerRepository
import javax.inject.Inject

/** 세션 만료 타이머 시작 */
class StartSessionTimerUseCase @Inject constructor(
    private val repository: SessionTimerRepository
) {
    operator fun invoke() = repository.startSessionTimer()
}
