/*
 * Requests card transactions for the given CardTransactionModel from the inbox repository and
 * returns the repository's DomainResult unchanged, so a null payload reaches the caller as is.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.CardTransactionModel
import com.selrilia.domain.model.CardTransactionResModel
import com.selrilia.domain.repository.InBoxRepository

import javax.inject.Inject

class GetCardTransactionUseCase @Inject constructor(
    private val inBoxRepository: InBoxRepository
) {
    suspend operator fun invoke(request: CardTransactionModel): DomainResult<CardTransactionResModel?> {
        return inBoxRepository.requestCardTransaction(request)
    }
}
