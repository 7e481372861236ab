/*
 * Forwards a banca account inquiry to the account history repository and returns its DomainResult
 * unchanged, so callers get the repository's success or failure, and a possibly null payload,
 * exactly as produced.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.InquiryBancaAccountModel
import com.selrilia.domain.model.InquiryBancaAccountResModel
import com.selrilia.domain.repository.AccountHistoryRepository

import javax.inject.Inject

class GetBancaAccountUseCase @Inject constructor(
    private val accountHistoryRepository: AccountHistoryRepository
) {
    suspend operator fun invoke(inquiryBancaAccountModel: InquiryBancaAccountModel): DomainResult<InquiryBancaAccountResModel?> {
        return accountHistoryRepository.requestInquireBancaAccount(inquiryBancaAccountModel)
    }
}
