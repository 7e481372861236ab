package com.selrilia.domain.usecase

import com.selrilia.domain.repository.SessionTimerRepository
import javax.inject.Inject

/** 일시중지된 세션 만료 타이머 재개 */
class ResumeSessionTimerUseCase @Inject constructor(
    private val repository: SessionTimerRepository
) {
    operator fun invoke() = repository.resumeSessionTimer()
}
