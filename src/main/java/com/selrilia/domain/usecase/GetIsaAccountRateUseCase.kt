/*
 * Loads an ISA account rate after two server lookups: first the bank server's current date-time,
 * then the operation date, which the rate request uses. A Failure from either lookup is returned
 * as is, so later calls run only after earlier ones succeed.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.error.ServerError
import com.selrilia.domain.model.InquiryCurrentDateTimeOfBankServerModel
import com.selrilia.domain.model.InquiryIsaAccountRateModel
import com.selrilia.domain.model.InquiryIsaAccountRateResModel
import com.selrilia.domain.model.InquiryOperationDateModel
import com.selrilia.domain.repository.AccountHistoryRepository

import javax.inject.Inject

class GetIsaAccountRateUseCase @Inject constructor(
    private val accountHistoryRepository: AccountHistoryRepository
) {
    suspend operator fun invoke(
        accNo: String,
        accDate: String
    ): DomainResult<InquiryIsaAccountRateResModel> {
        return when (val res =
            accountHistoryRepository
                .requestInquireDayTimeOPDateOfBankServerRequest(
                    InquiryCurrentDateTimeOfBankServerModel(
                        "all",
                        "yyyyMMddHHmmss")
                )) {
            is DomainResult.Failure -> res
            is DomainResult.Success -> {
                // Keeps the first eight characters, the yyyyMMdd part of the requested pattern.
                // substring throws if the value is shorter than eight characters.
                val currentDate = res.data.currentDateFmt.valueS20.substring(0, 8)
                when (val resOp =
                    accountHistoryRepository.requestInquireOperationDateRequest(
                        InquiryOperationDateModel(
                            "all",
                            -1
                        ))) {
                    is DomainResult.Failure -> resOp
                    is DomainResult.Success -> {
                        val opDate = resOp.data.opDate.valueS20
                        // The rate is requested unless accDate equals both dates. For example, if
                        // accDate matches currentDate but not opDate, the request still goes out,
                        // carrying opDate rather than accDate.
                        if (accDate != currentDate || accDate != opDate){
                            accountHistoryRepository.requestInquireIsaAccountRate(
                                InquiryIsaAccountRateModel(
                                    accNo,
                                    opDate,
                                    "1"
                                )
                            )
                        }else{
                            // Reached only when all three dates match. The caller gets an
                            // InvalidResponse Failure with message Empty instead of a rate.
                            DomainResult.Failure(ServerError.InvalidResponse(Throwable(message = "Empty")))
                        }
                    }
                }
            }
        }
    }
}
