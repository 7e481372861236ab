/*
 * Forwards an open-banking account inquiry model to the account history repository and returns its
 * DomainResult unchanged, so the caller handles both success and failure.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.InquiryOpenBankAccountModel
import com.selrilia.domain.model.InquiryOpenBankAccountResModel
import com.selrilia.domain.repository.AccountHistoryRepository
import javax.inject.Inject

class GetOpenBankingAccountUseCase @Inject constructor(
    private val accountHistoryRepository: AccountHistoryRepository
) {
    suspend operator fun invoke(model: InquiryOpenBankAccountModel): DomainResult<InquiryOpenBankAccountResModel> {
        return accountHistoryRepository.requestInquireOpenBankAccount(model)
    }
}
