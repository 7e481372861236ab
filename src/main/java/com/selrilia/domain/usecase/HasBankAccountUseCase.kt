/*
 * Decides whether the user has a bank account by asking the inbox repository two questions in
 * turn.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.repository.InBoxRepository
import javax.inject.Inject

class HasBankAccountUseCase @Inject constructor(
    private val inBoxRepository: InBoxRepository
) {
    suspend operator fun invoke(): DomainResult<Boolean> {
        // The ex check runs first: true ends the call with Success(true), a Failure is returned at
        // once, and false falls through.
        when(val exResult = inBoxRepository.hasBankAccountExUseCase()) {
            is DomainResult.Success -> {
                if (exResult.data) return DomainResult.Success(true)
            }
            is DomainResult.Failure -> {
                return DomainResult.Failure(exResult.error)
            }
        }
        // This runs only when the ex check said false, so its data or error becomes the answer.
        return when(val result = inBoxRepository.hasBankAccountUseCase()) {
            is DomainResult.Success -> DomainResult.Success(result.data)
            is DomainResult.Failure -> DomainResult.Failure(result.error)
        }
    }
}
