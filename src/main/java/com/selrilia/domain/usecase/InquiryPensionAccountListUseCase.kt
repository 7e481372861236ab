/*
 * Forwards a parameterless suspend call to the history repository's pension account list request
 * and returns its result unchanged.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.AccountHistoryRepository
import javax.inject.Inject

class InquiryPensionAccountListUseCase @Inject constructor(
    private val accountHistoryRepository: AccountHistoryRepository
) {
    suspend operator fun invoke() = accountHistoryRepository.requestInquirePensionAccountList()
}
