/*
 * Requests invest transaction data by forwarding the parameter to the inbox repository. Its
 * DomainResult is returned unchanged, so errors pass through to the caller as the repository
 * reports them.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.InvestTransactionModel
import com.selrilia.domain.model.InvestTransactionResModel
import com.selrilia.domain.repository.InBoxRepository

import javax.inject.Inject

class GetInvestTransactionUseCase @Inject constructor(
    private val inBoxRepository: InBoxRepository
) {
    suspend operator fun invoke(param: InvestTransactionModel) : DomainResult<InvestTransactionResModel> =
        inBoxRepository.requestInvestTransaction(param)
}
