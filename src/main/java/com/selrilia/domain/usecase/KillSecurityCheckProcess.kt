/*
 * Stops the security check process by delegating directly to SecurityRepository, without
 * suspending.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.SecurityRepository
import javax.inject.Inject

class KillSecurityCheckProcess @Inject constructor(
    private val repository: SecurityRepository,
) {

    operator fun invoke() = repository.killSecurityCheckProcess()
}
