/*
 * Runs sAuth simple identity verification by passing the type, simple token and data to the
 * repository's shortSign and returning its DomainResult unchanged.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.repository.SAuthRepository
import javax.inject.Inject

/**
 * sAuth 간편 본인인증 Api
 */
class SAuthShortSignUseCase @Inject constructor(
    private val repository: SAuthRepository
) {
    /**
     * No argument is checked here, so empty strings reach the repository as given.
     */
    suspend operator fun invoke(type: SAuthTypeModel, simpleToken: String, data: String): DomainResult<String> {
        return repository.shortSign(type, simpleToken, data)
    }
}
