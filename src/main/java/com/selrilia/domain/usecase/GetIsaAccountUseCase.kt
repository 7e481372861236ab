/*
 * Runs an ISA account inquiry by forwarding the model unchanged to the account history repository.
 * The repository's DomainResult, success or failure, is returned as is.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.InquiryIsaAccountModel
import com.selrilia.domain.model.InquiryIsaAccountResModel
import com.selrilia.domain.repository.AccountHistoryRepository

import javax.inject.Inject

class GetIsaAccountUseCase @Inject constructor(
    private val accountHistoryRepository: AccountHistoryRepository
) {
    suspend operator fun invoke(model: InquiryIsaAccountModel): DomainResult<InquiryIsaAccountResModel> {
        return accountHistoryRepository.requestInquireIsaAccount(model)
    }
}
