package com.selrilia.domain.usecase

import com.selrilia.domain.model.SAuthStatusModel
import com.selrilia.domain.repository.SAuthRepository
import javax.inject.Inject

/**
 * Registration state and fail count of each SAuth credential.
 */
class CheckSAuthStatusUseCase @Inject constructor(
    private val repository: SAuthRepository,
) {
    suspend operator fun invoke(): SAuthStatusModel = repository.checkStatus()
}
