/*
 * Revokes sAuth for a single type only and returns the repository's DomainResult as is;
 * RevokeAllSAuthUseCase handles all types at once.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.repository.SAuthRepository
import javax.inject.Inject

/**
 * sAuth 유형별 폐기
 */
class RevokeSAuthUseCase @Inject constructor(
    private val repository: SAuthRepository
) {
    suspend operator fun invoke(type: SAuthTypeModel): DomainResult<String> {
        return repository.revoke(type)
    }
}
