/*
 * Asks the account history repository for the bank server's current date and time by sending a
 * fixed request, then returns the repository's DomainResult.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.InquiryBankEtcCustInfoResModel
import com.selrilia.domain.model.InquiryCurrentDateTimeOfBankServerModel
import com.selrilia.domain.repository.AccountHistoryRepository

import javax.inject.Inject

class GetDayTimeOPDateOfBankServerUseCase @Inject constructor(
    private val accountHistoryRepository: AccountHistoryRepository
) {

    suspend operator fun invoke(): DomainResult<InquiryBankEtcCustInfoResModel?> {
        // The request is rebuilt on every call with the constant values "all" and a yyyyMMddHHmmss
        // pattern.
        val model = InquiryCurrentDateTimeOfBankServerModel("all", "yyyyMMddHHmmss")
        return accountHistoryRepository.requestInquireDayTimeOPDateOfBankServerRequest(model)
    }
}
