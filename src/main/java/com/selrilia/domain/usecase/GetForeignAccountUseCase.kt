/*
 * Runs a foreign account inquiry by handing the model directly to the account history repository.
 * The repository's DomainResult is returned without mapping or extra checks.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.InquiryForeignAccountModel
import com.selrilia.domain.model.InquiryForeignAccountResModel
import com.selrilia.domain.repository.AccountHistoryRepository

import javax.inject.Inject

class GetForeignAccountUseCase @Inject constructor(
    private val accountHistoryRepository: AccountHistoryRepository
) {
    suspend operator fun invoke(model: InquiryForeignAccountModel): DomainResult<InquiryForeignAccountResModel> {
        return accountHistoryRepository.requestInquireForeignAccount(model)
    }
}
