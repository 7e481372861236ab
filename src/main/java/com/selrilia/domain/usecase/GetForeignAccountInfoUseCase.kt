/*
 * Fetches foreign account info by passing the request model straight to the account history
 * repository. Its DomainResult comes back unchanged, so success and failure come from the
 * repository alone.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.InquiryForeignAccountInfoModel
import com.selrilia.domain.model.InquiryForeignAccountInfoResModel
import com.selrilia.domain.repository.AccountHistoryRepository

import javax.inject.Inject

class GetForeignAccountInfoUseCase @Inject constructor(
    private val accountHistoryRepository: AccountHistoryRepository
) {
    suspend operator fun invoke(model: InquiryForeignAccountInfoModel): DomainResult<InquiryForeignAccountInfoResModel> {
        return accountHistoryRepository.requestInquireForeignAccountInfo(model)
    }
}
