/*
 * Forwards a dollar and gold account inquiry to the account history repository and returns the
 * resulting DomainResult unchanged; the request model is passed through without checks, and a null
 * payload reaches the caller as is.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.InquiryDollarAndGoldAccountModel
import com.selrilia.domain.model.InquiryDollarAndGoldAccountResModel
import com.selrilia.domain.repository.AccountHistoryRepository

import javax.inject.Inject

class GetDollarAndGoldAccountUseCase @Inject constructor(
    private val accountHistoryRepository: AccountHistoryRepository
) {
    suspend operator fun invoke(inquiryDollarAndGoldAccountModel: InquiryDollarAndGoldAccountModel): DomainResult<InquiryDollarAndGoldAccountResModel?> {
        return accountHistoryRepository.requestInquireDollarAndGoldAccount(
            inquiryDollarAndGoldAccountModel
        )
    }
}
