/*
 * Fetches the all-account inquiry result for a model, letting a caller flag choose between two
 * repository methods that both return a DomainResult.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.InquiryAllAccountModel
import com.selrilia.domain.model.InquiryAllAccountModelResModel
import com.selrilia.domain.repository.AccountRepository
import javax.inject.Inject

class InquiryAccountAllUseCase @Inject constructor(
    private val accountRepository: AccountRepository
) {
    suspend operator fun invoke(
        model: InquiryAllAccountModel,
        doRequestAllAccount: Boolean
    ): DomainResult<InquiryAllAccountModelResModel> {
        // A true flag calls requestInquireAllAccount, while false calls getAllAccount; both get
        // the same model.
        return when (doRequestAllAccount) {
            true -> accountRepository.requestInquireAllAccount(model)
            else -> accountRepository.getAllAccount(model)
        }
    }
}
