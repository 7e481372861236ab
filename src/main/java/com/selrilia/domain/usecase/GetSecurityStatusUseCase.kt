/*
 * Exposes the repository's security status stream; each collector gets whatever SecurityModel
 * values the SecurityRepository flow emits.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.SecurityModel
import com.selrilia.domain.repository.SecurityRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetSecurityStatusUseCase @Inject constructor(
    private val repository: SecurityRepository
) {

    operator fun invoke(): Flow<SecurityModel> = repository.getSecurityStatus()
}
