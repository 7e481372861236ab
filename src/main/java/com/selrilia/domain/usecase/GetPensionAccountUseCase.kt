/*
 * Sends a pension account inquiry model to the account history repository and returns its
 * DomainResult unchanged, so the caller handles both success and failure.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.InquiryPensionAccountModel
import com.selrilia.domain.model.InquiryPensionAccountResModel
import com.selrilia.domain.repository.AccountHistoryRepository
import javax.inject.Inject

class GetPensionAccountUseCase @Inject constructor(
    private val accountHistoryRepository: AccountHistoryRepository
) {
    suspend operator fun invoke(model: InquiryPensionAccountModel): DomainResult<InquiryPensionAccountResModel> {
        return accountHistoryRepository.requestInquirePensionAccount(model)
    }
}
