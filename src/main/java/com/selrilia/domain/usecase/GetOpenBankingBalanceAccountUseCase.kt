/*
 * Requests an open-banking account balance from the account history repository and passes
 * successes through unchanged. A failure whose error is ServerError.SPlusHost becomes a Success
 * holding a response built from that error's code. Any other failure is returned as is.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.error.ServerError
import com.selrilia.domain.model.InquiryOpenBankAccountBalanceModel
import com.selrilia.domain.model.InquiryOpenBankAccountBalanceResModel
import com.selrilia.domain.repository.AccountHistoryRepository
import javax.inject.Inject

class GetOpenBankingBalanceAccountUseCase @Inject constructor(
    private val accountHistoryRepository: AccountHistoryRepository
) {
    suspend operator fun invoke(model: InquiryOpenBankAccountBalanceModel): DomainResult<InquiryOpenBankAccountBalanceResModel> {
        // The safe cast yields null for every other error type, so those errors fall through to
        // the run block.
        return accountHistoryRepository.requestInquireOpenBankAccountBalance(model).let { result ->
            when (result) {
                is DomainResult.Success -> result
                is DomainResult.Failure -> {
                    (result.error as? ServerError.SPlusHost?)?.let {
                        // This Success stands in for a host error, not a real balance, so callers
                        // must read its fields to tell the two apart.
                        DomainResult.Success(
                            InquiryOpenBankAccountBalanceResModel(
                                "",
                                true,
                                it.code,
                                ""
                            )
                        )
                    } ?: run {
                        // Errors other than SPlusHost keep the original Failure.
                        result
                    }
                }
            }
        }
    }
}
