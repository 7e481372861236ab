/*
 * Requests bank transactions for the given BankTransactionModel from the inbox repository and
 * returns the repository's DomainResult as is, so a null payload reaches the caller unchanged.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.BankTransactionModel
import com.selrilia.domain.model.BankTransactionResModel
import com.selrilia.domain.repository.InBoxRepository

import javax.inject.Inject

class GetBankTransactionUseCase @Inject constructor(
    private val inBoxRepository: InBoxRepository
) {
    suspend operator fun invoke(request: BankTransactionModel): DomainResult<BankTransactionResModel?> {
        return inBoxRepository.requestBankTransaction(request)
    }
}
