/*
 * Builds a trust account inquiry by picking a service code from the account number and sending the
 * request through the account history repository.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.error.InvalidArgumentError
import com.selrilia.domain.model.InquiryTrustAccountModel
import com.selrilia.domain.model.InquiryTrustAccountResModel
import com.selrilia.domain.repository.AccountHistoryRepository
import javax.inject.Inject

class GetTrustAccountUseCase @Inject constructor(
    private val accountHistoryRepository: AccountHistoryRepository
) {
    suspend operator fun invoke(
        model: InquiryTrustAccountModel
    ): DomainResult<InquiryTrustAccountResModel> {
        // This sets jobG on the caller's own model object, so the caller sees the change after the
        // call.
        model.jobG = ""
        val acno = model.acno
        // The service code is chosen by the first three digits of the account number
        val headAcno = acno.substring(0, 3).toInt()
        // For example, acno "29312345" gives 293 and "D1143", while "11012345" gives 110 and
        // "D1140".
        val serviceCode = when (headAcno) {
            291, 293, 295, 297 -> "D1143"
            else -> "D1140"
        }


        if (serviceCode.isEmpty())
            return DomainResult.Failure(InvalidArgumentError("Invalid ServiceCode $headAcno"))

        return accountHistoryRepository.requestInquireTrustAccount(
            serviceCode, model
        )
    }
}
