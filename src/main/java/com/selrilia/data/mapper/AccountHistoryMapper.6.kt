package com.selrilia.data.mapper

import com.selrilia.data.remote.model.InquiryForeignAccountInfoRequest
import com.selrilia.data.remote.model.InquiryForeignAccountRequest
import com.selrilia.data.remote.model.InquiryFundAccountRequest
import com.selrilia.data.remote.model.InquiryGoldAccountRequest
import com.selrilia.data.remote.model.InquiryIsaAccountRateRequest
import com.selrilia.data.remote.model.InquiryIsaAccountRequest
import com.selrilia.data.remote.model.InquiryIsaDetailAccountRequest
import com.selrilia.data.remote.model.InquiryLoanAccountInfoRequest
import com.selrilia.domain.model.InquiryForeignAccountInfoModel
import com.selrilia.domain.model.InquiryForeignAccountModel
import com.selrilia.domain.model.InquiryFundAccountModel
import com.selrilia.domain.model.InquiryGoldAccountModel
import com.selrilia.domain.model.InquiryIsaAccountModel
import com.selrilia.domain.model.InquiryIsaAccountRateModel
import com.selrilia.domain.model.InquiryIsaDetailAccountModel
import com.selrilia.domain.model.InquiryLoanAccountInfoModel
import unnamed.StringDecoder

class AccountHistoryMapper {

    // 해외계좌 기본정보
    fun InquiryForeignAccountInfoModel.toRequest(): InquiryForeignAccountInfoRequest {
        return InquiryForeignAccountInfoRequest(
            accountNo = this.accountNo,
            bankCode = this.accountNo,
            withdrawalAccountNo = this.withdrawalAccountNo,
            friendlyName = this.friendlyName,
            email = this.email,
            phone1 = this.phone1,
            chargeType = if (this.noChargeYn) StringDecoder.decodeExtended(1186533446, byteArrayOf(59), -1922575318, 729887511, -460259864, false) else StringDecoder.decode(-452298331, 2039763760, byteArrayOf(-58), false),
            accountDetail = this.accountDetail,
            bankCode2 = this.bankCode2,
            remainingTransferAmount = this.remainingTransferAmount,
            exchangeRate = this.exchangeRate,
            fromCurrency = this.fromCurrency
        )
    }

    // 해외계좌 거래 내역
    fun InquiryForeignAccountModel.toRequest(): InquiryForeignAccountRequest {
        return InquiryForeignAccountRequest(
            accountNo = this.accountNo,
            bankCode = this.bankCode,
            withdrawalAccountNo = this.withdrawalAccountNo,
            friendlyName = this.friendlyName,
            email = this.email,
            phone1 = this.phone1,
            chargeType = if (this.noChargeYn) StringDecoder.decodeExtended(1186533446, byteArrayOf(59), -1922575318, 729887511, -460259864, false) else StringDecoder.decode(-452298331, 2039763760, byteArrayOf(-58), false),
            accountDetail = this.accountDetail,
            transferAmount = this.transferAmount,
            toCurrency = this.toCurrency,
            fromCurrency = this.fromCurrency,
            exchangeRate = this.exchangeRate,
            startDate = this.startDate,
            endDate = this.endDate
        )
    }

    // 펀드계좌 거래내역
    fun InquiryFundAccountModel.toRequest(): InquiryFundAccountRequest {
        return InquiryFundAccountRequest(
            accountNo = this.accountNo,
            startDate = this.startDate,
            endDate = this.endDate,
            transactionDiv = this.transactionDiv,
            fundDiv = this.fundDiv,
            sellDiv = this.sellDiv,
            duration = this.duration
        )
    }

    // 골드계좌 거래내역
    fun InquiryGoldAccountModel.toRequest(): InquiryGoldAccountRequest {
        return InquiryGoldAccountRequest(
            accountNo = this.accountNo,
            startDate = this.startDate,
            endDate = this.endDate
        )
    }

    // ISA계좌 관련 금리
    fun InquiryIsaAccountRateModel.toRequest(): InquiryIsaAccountRateRequest {
        return InquiryIsaAccountRateRequest(
            accountNo = this.accountNo,
            date = this.date,
            contactedName = this.contactedName
        )
    }

    // ISA계좌 거래내역
    fun InquiryIsaAccountModel.toRequest(): InquiryIsaAccountRequest {
        return InquiryIsaAccountRequest(
            accountNo = this.accountNo,
            startDate = this.startDate,
            endDate = this.endDate
        )
    }

    // ISA계좌 세부내역
    fun InquiryIsaDetailAccountModel.toRequest(): InquiryIsaDetailAccountRequest {
        return InquiryIsaDetailAccountRequest(
            accountNo = this.accountNo
        )
    }

    // 대출계좌 정보
    fun InquiryLoanAccountInfoModel.toRequest(
        serviceCode: String
    ): InquiryLoanAccountInfoRequest {
        return InquiryLoanAccountInfoRequest(
            loanDetail = serviceCode,
            accountNo = this.accountNo
        )
    }

}
