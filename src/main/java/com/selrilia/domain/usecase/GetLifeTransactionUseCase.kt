/*
 * Requests life transaction history for the given model from the inbox repository and returns the
 * repository's DomainResult unchanged, leaving success and failure handling to the caller.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.LifeTransactionModel
import com.selrilia.domain.model.LifeTransactionResModel
import com.selrilia.domain.repository.InBoxRepository
import javax.inject.Inject

/**
 * 라이프 거래내역 조회 UseCase
 */
class GetLifeTransactionUseCase @Inject constructor(
    private val inBoxRepository: InBoxRepository
) {
    suspend operator fun invoke(model: LifeTransactionModel): DomainResult<LifeTransactionResModel> {
        return inBoxRepository.requestLifeTransaction(model)
    }
}
