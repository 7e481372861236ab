/*
 * Runs a savings account inquiry by passing the caller's request model straight to the account
 * history repository and returning its DomainResult response model unchanged.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.InquirySavingsAccountModel
import com.selrilia.domain.model.InquirySavingsAccountResModel
import com.selrilia.domain.repository.AccountHistoryRepository
import javax.inject.Inject

class GetSavingAccountUseCase @Inject constructor(
    private val accountHistoryRepository: AccountHistoryRepository
) {

    suspend operator fun invoke(model: InquirySavingsAccountModel): DomainResult<InquirySavingsAccountResModel> {
        return accountHistoryRepository.requestInquireSavingAccount(model)
    }
}
