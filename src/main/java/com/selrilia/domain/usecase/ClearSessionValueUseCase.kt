package com.selrilia.domain.usecase

import com.selrilia.domain.repository.SessionRepository
import javax.inject.Inject

/** 세션 만료 시 세션 값 클리어 */
class ClearSessionValueUseCase @Inject constructor(
    private val sessionRepository: SessionRepository,
) {
    operator fun invoke() = sessionRepository.clearSession()
}
