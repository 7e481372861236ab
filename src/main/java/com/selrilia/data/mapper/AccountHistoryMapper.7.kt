package com.selrilia.data.mapper

import com.selrilia.data.remote.model.InquiryLoanAccountRequest
import com.selrilia.data.remote.model.InquiryOpenBankAccountBalanceRequest
import com.selrilia.data.remote.model.InquiryOpenBankAccountRequest
import com.selrilia.data.remote.model.InquiryPensionAccountRequest
import com.selrilia.data.remote.model.InquiryPensionDetailAccountResponse
import com.selrilia.data.remote.model.InquiryPensionSubDetailAccountRequest
import com.selrilia.data.remote.model.InquirySavingsAccountRequest
import com.selrilia.data.remote.model.InquiryTrustAccountRequest
import com.selrilia.domain.model.InquiryLoanAccountModel
import com.selrilia.domain.model.InquiryOpenBankAccountBalanceModel
import com.selrilia.domain.model.InquiryOpenBankAccountModel
import com.selrilia.domain.model.InquiryPensionAccountModel
import com.selrilia.domain.model.InquirySavingsAccountModel
import com.selrilia.domain.model.InquiryTrustAccountModel
import unnamed.STLnwi

// Turns domain account models into remote request models.
class AccountHistoryMapper {

    // Picks the request type by service code; an unknown code yields null.
    fun InquiryLoanAccountModel.toRequest(serviceCode: String): InquiryLoanAccountRequest? {
        return when {
            serviceCode == STLnwi.STLnxc(byteArrayOf(), -389524575, 428154599, 2084044935, -659053768, false) -> {
                InquiryLoanAccountRequest.InquiryLoanLiquidityAccountRequest(
                    serviceCode = serviceCode,
                    orgCode = orgCode,
                    accountNumber = accountNumber,
                    password = password,
                    taskCode = taskCode,
                )
            }

            serviceCode == STLnwi.STLnwv(byteArrayOf(), -1910241902, -920079760, false) -> {
                InquiryLoanAccountRequest.InquiryLoanGeneralAccountRequest(
                    serviceCode = serviceCode,
                    orgCode = orgCode,
                    password = password,
                    taskCode = taskCode,
                )
            }

            else -> {
                null
            }
        }
    }

    fun InquiryOpenBankAccountBalanceModel.toRequest(): InquiryOpenBankAccountBalanceRequest {
        return InquiryOpenBankAccountBalanceRequest(
            openBankOrgCode = openBankOrgCode,
            openBankAccountNumber = openBankAccountNumber,
        )
    }

    fun InquiryOpenBankAccountModel.toRequest(): InquiryOpenBankAccountRequest {
        return InquiryOpenBankAccountRequest(
            customSequenceNo = customSequenceNo,
            openBankAccountNumber = openBankAccountNumber,
            uniqueCode = uniqueCode,
            openBankOrgCode = openBankOrgCode,
            openBankAccountType = openBankAccountType,
            headOfficeSharingCode = headOfficeSharingCode,
            openBankCode = openBankCode,
            shinhanOrgCode = shinhanOrgCode,
            duplCustomer = if (isDuplicate) {
                STLnwi.STLnxd(1186533446, byteArrayOf(59), -1922575318, 729887511, -460259864, false)
            } else {
                STLnwi.STLnwx(-452298331, 2039763760, byteArrayOf(-58), false)
            },
        )
    }

    fun InquiryPensionAccountModel.toRequest(): InquiryPensionAccountRequest {
        return InquiryPensionAccountRequest(
            shinhanOrgCode = shinhanOrgCode,
            shinhanAccessToken = shinhanAccessToken,
            openBankCode = openBankCode,
            openBankOrgCode = openBankOrgCode,
        )
    }

    fun InquiryPensionDetailAccountResponse.PensionDetail.toRequest(): InquiryPensionSubDetailAccountRequest {
        return InquiryPensionSubDetailAccountRequest(
            planNo = planNo,
            subscriberNo = subscriberNo,
        )
    }

    fun InquirySavingsAccountModel.toRequest(): InquirySavingsAccountRequest {
        return InquirySavingsAccountRequest(
            financialCode = financialCode,
            financialOrgCode = financialOrgCode,
            writeDate = writeDate,
            bankCode = bankCode,
            accountType = accountType,
            sharedCode = sharedCode,
            representType = representType,
            accountNumber = accountNumber,
            accountName = accountName,
            financialAccountNumber = financialAccountNumber,
            originalAmount = originalAmount,
            principal = principal,
            currency = currency,
            startDate = startDate,
            maturityDate = maturityDate,
        )
    }

    // Picks the request type by service code; an unknown code yields null.
    fun InquiryTrustAccountModel.toRequest(serviceCode: String): InquiryTrustAccountRequest? {
        return when {
            serviceCode == STLnwi.STLnwy(byteArrayOf(), 1009202022, 983042429, -1652884646, false) -> {
                InquiryTrustAccountRequest.InquiryTrustAccountD1140Request(
                    accountNumber = accountNumber,
                    orgCode = orgCode,
                    password = password,
                    accountType = accountType,
                    sharedCode = sharedCode,
                    representType = representType,
                )
            }

            serviceCode == STLnwi.STLnxb(-718857489, 402441484, -230777419, byteArrayOf(), false) -> {
                InquiryTrustAccountRequest.InquiryTrustAccountD1143Request(
                    accountNumber = accountNumber,
                    orgCode = orgCode,
                    password = password,
                )
            }

            else -> {
                null
            }
        }
    }
}
