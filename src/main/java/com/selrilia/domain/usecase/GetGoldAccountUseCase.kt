/*
 * Runs a gold account inquiry by forwarding the model unchanged to the account history repository.
 * The repository's DomainResult, success or failure, is returned as is.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.InquiryGoldAccountModel
import com.selrilia.domain.model.InquiryGoldAccountResModel
import com.selrilia.domain.repository.AccountHistoryRepository

import javax.inject.Inject

class GetGoldAccountUseCase @Inject constructor(
    private val accountHistoryRepository: AccountHistoryRepository
) {
    suspend operator fun invoke(model: InquiryGoldAccountModel): DomainResult<InquiryGoldAccountResModel> {
        return accountHistoryRepository.requestInquireGoldAccount(model)
    }
}
