/*
 * Fetches the bank account balance through the inbox repository, taking no input and returning the
 * repository's DomainResult, whose payload may be null.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.BankAccountBalanceResModel
import com.selrilia.domain.repository.InBoxRepository

import javax.inject.Inject

class GetBankAccountBalanceUseCase @Inject constructor(
    private val inBoxRepository: InBoxRepository
) {
    suspend operator fun invoke(): DomainResult<BankAccountBalanceResModel?> {
        return inBoxRepository.requestBankAccountBalance()
    }
}
