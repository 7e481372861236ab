package com.selrilia.domain.usecase

import com.selrilia.domain.repository.SecurityRepository
import javax.inject.Inject

/**
 * Starts watching for remote-control apps, checking every interval.
 */
class StartCheckingRemoteAccessUseCase @Inject constructor(
    private val repository: SecurityRepository,
) {
    operator fun invoke(interval: Int) = repository.startCheckingRemoteAccess(interval)
}
