package com.selrilia.data.mapper

import com.selrilia.data.remote.model.InquiryBancaAccountRequest
import com.selrilia.data.remote.model.InquiryBankEtcCustInfoRequest
import com.selrilia.data.remote.model.InquiryCheckingAccountRequest
import com.selrilia.data.remote.model.InquiryDollarAndGoldAccountRequest
import com.selrilia.data.remote.model.InquiryPensionDetailAccountResponse
import com.selrilia.data.remote.model.InquiryPensionSubDetailAccountResponse
import com.selrilia.data.remote.model.InquiryTrustAccountResponse
import com.selrilia.domain.model.InquiryBancaAccountModel
import com.selrilia.domain.model.InquiryCheckingAccountModel
import com.selrilia.domain.model.InquiryCurrentDateTimeOfBankServerModel
import com.selrilia.domain.model.InquiryDollarAndGoldAccountModel
import com.selrilia.domain.model.InquiryOperationDateModel
import com.selrilia.domain.model.InquiryTrustAccountResModel
import com.selrilia.domain.model.PensionAccount
import unnamed.CallDispatcher

class AccountHistoryMapper {


    fun InquiryTrustAccountResponse.toModel(rawJson: String): InquiryTrustAccountResModel =
        InquiryTrustAccountResModel(
            acNo = acNo,
            acNoMask = acNoMask,
            balance = balance,
            balanceMask = balanceMask,
            foreignCurBalance = foreignCurBalance,
            foreignCurBalanceMask = foreignCurBalanceMask,
            productCode = productCode,
            currency = currency,
            repeatCnt = if (repeatCnt.length > 0) repeatCnt.toInt() else 0,
            rawJson = CallDispatcher.dispatch(null, CallDispatcher.CONVERT_RAW_JSON, arrayOf<Any?>(rawJson)) as String,
            history = grid.map { h ->
                InquiryTrustAccountResModel.History(
                    trxDt = h.trxDt,
                    trxDtMask = h.trxDtMask,
                    trxTime = h.trxTime,
                    trxTimeMask = h.trxTimeMask,
                    currency = h.jobG,
                    desc = h.currency,
                    trxPrice = h.trxPrice,
                    trxPriceMask = h.trxPriceMask,
                    balance = h.balance,
                    balanceMask = h.balanceMask,
                    trxBy = h.desc,
                    entrName = h.desc1,
                    depositWithdraw = h.jobG
                )
            },
            null
        )

    fun InquiryPensionSubDetailAccountResponse.toModel(
        pensionDetail: InquiryPensionDetailAccountResponse.PensionDetail,
    ): PensionAccount =
        PensionAccount(
            planNo = pensionDetail.planNo,
            integrateAcNo = pensionDetail.integrateAcNo,
            policyType = pensionDetail.policyType,
            productName = pensionDetail.planNm,
            subscriberNo = pensionDetail.subscriberNo,
            planType = pensionDetail.planType,
            contractDate = pensionDetail.contractDate,
            subscribeDate = pensionDetail.subscribeDate,
            subscribeManageNo = pensionDetail.subscribeManageNo,
            policyTypeNm = pensionDetail.policyTypeNm,
            standardConventionNm = pensionDetail.standardConventionNm,
            evaluationAmount = evaluationAmount,
            dateOfInquiry = dateOfInquiry,
            subscribeMask = subscribeMask,
            principalAmt = principalAmt,
            principalAmtMask = principalAmtMask,
            accRate = accRate,
            policyRate = policyRate
        )

    fun InquiryBancaAccountModel.toRequest(): InquiryBancaAccountRequest =
        InquiryBancaAccountRequest(
            insuNo = insuNo,
            ciNo = ciNo
        )

    fun InquiryCurrentDateTimeOfBankServerModel.toRequest():
            InquiryBankEtcCustInfoRequest.InquiryDayTimeOPDateOfBankServerRequest =
        InquiryBankEtcCustInfoRequest.InquiryDayTimeOPDateOfBankServerRequest(
            DVC_ID = deviceId,
            OS_DCD = os
        )

    fun InquiryOperationDateModel.toRequest(): InquiryBankEtcCustInfoRequest.InquiryOperationDateRequest =
        InquiryBankEtcCustInfoRequest.InquiryOperationDateRequest(
            DVC_ID = deviceId,
            OS_DCD = os
        )

    fun InquiryCheckingAccountModel.toRequest(): InquiryCheckingAccountRequest =
        InquiryCheckingAccountRequest(
            TK_ACCT_NO = tkAcctNo,
            SPART = spart,
            AP_FLAG = apFlag,
            CUST_STATUS2 = custStatus2,
            DPHWA_FLG = dphwaFlg,
            ICNO = icNo,
            CNT_TYPE = cntType,
            ACCT_STATUS = acctStatus,
            DFT_AMT = dftAmt,
            HPHO_NO = hphoNo,
            SAC_CHG_DT = sacChgDt,
            ACCT_STATUS2 = acctStatus2
        )

    fun InquiryDollarAndGoldAccountModel.toRequest(): InquiryDollarAndGoldAccountRequest =
        InquiryDollarAndGoldAccountRequest(

            IDNumber = idNumber,
            ACCOUNT = account
        )

}
