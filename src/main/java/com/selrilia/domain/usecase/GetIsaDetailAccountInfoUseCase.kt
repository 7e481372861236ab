/*
 * Builds ISA detail account info from two lookups run one after the other: a rate inquiry that
 * fills the rate field, then a detail account inquiry that fills the maturity date and deposit
 * amounts. A Success comes back when at least one lookup succeeds, and a Failure only when both
 * fail.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.error.ServerError
import com.selrilia.domain.model.InquiryIsaDetailAccountInfoResModel
import com.selrilia.domain.model.InquiryIsaDetailAccountModel
import com.selrilia.domain.repository.AccountHistoryRepository
import javax.inject.Inject

class GetIsaDetailAccountInfoUseCase @Inject constructor(
    private val accountHistoryRepository: AccountHistoryRepository,
    private val getIsaAccountRateUseCase: GetIsaAccountRateUseCase
) {
    suspend operator fun invoke(accNo: String, accDate: String): DomainResult<InquiryIsaDetailAccountInfoResModel> {

        val rateResult = getIsaAccountRateUseCase(accNo, accDate)
        // On success this takes suikRt from the first sub01 entry, falling back to "0.0" when the
        // list is empty or the value is null. On failure it is an empty string, which later marks
        // the rate lookup as failed.
        val suikRt = when (rateResult) {
            is DomainResult.Success -> rateResult.data.sub01.firstOrNull()?.suikRt ?: "0.0"
            is DomainResult.Failure -> ""//유형에 상관 없이 빈값
        }

        val detailResult = accountHistoryRepository.requestInquireIsaDetailAccount(InquiryIsaDetailAccountModel(acNo = accNo))
        val detail = when (detailResult) {
            is DomainResult.Success -> detailResult.data
            is DomainResult.Failure -> null
        }

        // Both must have failed to get here, meaning the rate is "" and the detail is null. If
        // only the detail lookup failed, the Success below carries empty mkdt and deposit fields
        // next to a filled rate.
        if (suikRt.isEmpty() && detail == null) {
            return DomainResult.Failure(ServerError.InvalidResponse(Throwable("Empty")))
        }

        //둘 중 하나라도 성공하면 구성
        return DomainResult.Success(
            InquiryIsaDetailAccountInfoResModel(
                mkdt = detail?.mkdt.orEmpty(),
                depositAmt1 = detail?.depositAmt1.orEmpty(),
                depositAmt2 = detail?.depositAmt2.orEmpty(),
                depositAmt3 = detail?.depositAmt3.orEmpty(),
                depositAmt4 = detail?.depositAmt4.orEmpty(),
                depositAmt5 = detail?.depositAmt5.orEmpty(),
                depositAmt6 = detail?.depositAmt6.orEmpty(),
                rate = suikRt
            )
        )
    }
}
