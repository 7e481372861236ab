/*
 * Runs a fund account inquiry by forwarding the model unchanged to the account history repository.
 * The repository's DomainResult, success or failure, is returned as is.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.InquiryFundAccountModel
import com.selrilia.domain.model.InquiryFundAccountResModel
import com.selrilia.domain.repository.AccountHistoryRepository

import javax.inject.Inject

class GetFundAccountUseCase @Inject constructor(
    private val accountHistoryRepository: AccountHistoryRepository
) {
    suspend operator fun invoke(model: InquiryFundAccountModel): DomainResult<InquiryFundAccountResModel> {
        return accountHistoryRepository.requestInquireFundAccount(model)
    }
}
