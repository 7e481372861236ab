/*
 * Forwards a checking account inquiry to the account history repository and returns its
 * DomainResult unchanged; no field of the request model is checked or altered here, and a null
 * payload is passed on.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.InquiryCheckingAccountModel
import com.selrilia.domain.model.InquiryCheckingAccountResModel
import com.selrilia.domain.repository.AccountHistoryRepository

import javax.inject.Inject

class GetCheckingAccountUseCase @Inject constructor(
    private val accountHistoryRepository: AccountHistoryRepository
) {
    suspend operator fun invoke(inquiryCheckingAccountModel: InquiryCheckingAccountModel): DomainResult<InquiryCheckingAccountResModel?> {
        return accountHistoryRepository.requestInquireCheckingAccount(
            inquiryCheckingAccountModel
        )
    }
}
