/*
 * Asks the account history repository for the open-banking registration date, with no input, and
 * returns its DomainResult without mapping or error handling.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.InquiryOpenBankRegDateResModel
import com.selrilia.domain.repository.AccountHistoryRepository
import javax.inject.Inject

class GetOpenBankingRegDateUseCase @Inject constructor(
    private val accountHistoryRepository: AccountHistoryRepository
) {
    suspend operator fun invoke(): DomainResult<InquiryOpenBankRegDateResModel> {
        return accountHistoryRepository.requestInquiryOpenBankRegDate()
    }
}
