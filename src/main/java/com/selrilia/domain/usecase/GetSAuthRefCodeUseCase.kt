/*
 * Fetches a reference code and returns the repository's DomainResult, leaving success and failure
 * handling to the caller.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.repository.SAuthRepository
import javax.inject.Inject

class GetSAuthRefCodeUseCase @Inject constructor(private val repository: SAuthRepository) {
    suspend operator fun invoke(): DomainResult<String> {
        return repository.getRefCode()
    }
}
