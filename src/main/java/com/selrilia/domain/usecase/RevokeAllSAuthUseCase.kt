/*
 * Revokes sAuth for every type in one repository call and returns its DomainResult unchanged.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.repository.SAuthRepository
import javax.inject.Inject

/**
 * sAuth 전체 폐기
 */
class RevokeAllSAuthUseCase @Inject constructor(
    private val repository: SAuthRepository
) {
    suspend operator fun invoke(): DomainResult<String> {
        return repository.revokeAll()
    }
}
