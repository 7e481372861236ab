package com.selrilia.domain.usecase

import com.selrilia.domain.repository.SecurityRepository
import javax.inject.Inject

class StopCheckingRemoteAccessUseCase @Inject constructor(
    private val repository: SecurityRepository,
) {
    operator fun invoke() = repository.stopCheckingRemoteAccess()
}
