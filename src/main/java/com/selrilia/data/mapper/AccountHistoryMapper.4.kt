package com.selrilia.data.mapper

import com.selrilia.data.remote.model.InquiryOpenBankAccountBalanceResponse
import com.selrilia.data.remote.model.InquiryOpenBankAccountResponse
import com.selrilia.data.remote.model.InquiryOpenBankRegDateResponse
import com.selrilia.data.remote.model.InquiryPensionAccountResponse
import com.selrilia.data.remote.model.InquirySavingsAccountResponse
import com.selrilia.domain.model.InquiryOpenBankAccountBalanceResModel
import com.selrilia.domain.model.InquiryOpenBankAccountResModel
import com.selrilia.domain.model.InquiryOpenBankRegDateResModel
import com.selrilia.domain.model.InquiryPensionAccountResModel
import com.selrilia.domain.model.InquirySavingsAccountResModel
import unnamed.JsonCallDispatcher
import unnamed.StringDecoder

class AccountHistoryMapper {

    // ============================================================
    // Open Bank
    // ============================================================

    /** 잔고 조회 응답 → Domain Model */
    fun InquiryOpenBankAccountBalanceResponse.toModel(): InquiryOpenBankAccountBalanceResModel {
        return InquiryOpenBankAccountBalanceResModel(
            balance,
            error == StringDecoder.decodeFourKeys(1186533446, byteArrayOf(59), -1922575318, 729887511, -460259864, false),
            errorCode,
            jiPsbAmt,
        )
    }

    /** 계좌 이력 조회 응답 → Domain Model */
    fun InquiryOpenBankAccountResponse.toModel(
        rawJson: String,
    ): InquiryOpenBankAccountResModel {
        // The length check is combined with encoded constants
        val repeatCount = if (
            if (repeatCnt.length > 0) {
                StringDecoder.decodeFourKeys(1186533446, byteArrayOf(59), -1922575318, 729887511, -460259864, false)
                    .toInt() > 0
            } else {
                StringDecoder.decodeTwoKeys(-452298331, 2039763760, byteArrayOf(-58), false).toInt() > 1
            }
        ) repeatCnt.toInt() else 0
        return InquiryOpenBankAccountResModel(
            JsonCallDispatcher.dispatch(null, JsonCallDispatcher.PROCESS_RAW_JSON, arrayOf<Any?>(rawJson)) as String,
            repeatCount,
            grid.map {
                InquiryOpenBankAccountResModel.History(
                    trxdt = it.trxdt,
                    txTime = it.txTime,
                    desc = it.desc,
                    trxPrice = it.trxPrice,
                    memo = it.memo,
                    balance = it.balance,
                    branchName = it.branchName,
                    inoutType = it.inoutType,
                )
            },
            null,
        )
    }

    /** 오픈뱅킹 가입 상태 조회 응답 → Domain Model */
    fun InquiryOpenBankRegDateResponse.toModel(): InquiryOpenBankRegDateResModel {
        return InquiryOpenBankRegDateResModel(
            firstDrynS1 == StringDecoder.decodeFourKeys(1186533446, byteArrayOf(59), -1922575318, 729887511, -460259864, false),
            userStatus,
            regDate,
        )
    }

    // ============================================================
    // Pension Account
    // ============================================================

    /** 연금계좌 이력 조회 응답 → Domain Model */
    fun InquiryPensionAccountResponse.toModel(): InquiryPensionAccountResModel {
        // The length check is combined with encoded constants
        val repeatCount = if (
            if (repeatCnt.length > 0) {
                StringDecoder.decodeFourKeys(1186533446, byteArrayOf(59), -1922575318, 729887511, -460259864, false)
                    .toInt() > 0
            } else {
                StringDecoder.decodeTwoKeys(-452298331, 2039763760, byteArrayOf(-58), false).toInt() > 1
            }
        ) {
            repeatCnt.toInt()
        } else {
            if (StringDecoder.decodeTwoKeys(-452298331, 2039763760, byteArrayOf(-58), false).toInt() > 1) 1 else 0
        }
        StringDecoder.decodeTwoKeys(-452298331, 2039763760, byteArrayOf(-58), false).toInt()
        return InquiryPensionAccountResModel(
            repeatCnt = repeatCount,
            grid = grid.map {
                InquiryPensionAccountResModel.History(
                    trxDt = it.trxDt,
                    trxDtMask = it.trxDtMask,
                    status = it.status,
                    statusDisplay = it.statusDisplay,
                    trxType = it.trxType,
                    trxTypeDisplay = it.trxTypeDisplay,
                    desc = it.desc,
                    descDisplay = it.descDisplay,
                    trxChannel = it.trxChannel,
                    trxChannelDisplay = it.trxChannelDisplay,
                    price = it.price,
                    priceMask = it.priceMask,
                    trxRequestDt = it.trxRequestDt,
                    trxRequestDtMask = it.trxRequestDtMask,
                    trxCompleteDt = it.trxCompleteDt,
                    trxCompleteDtMask = it.trxCompleteDtMask,
                )
            },
        )
    }

    // ============================================================
    // Savings Deposit (적금)
    // ============================================================

    /** 적금 입출금내역 조회 응답 → Domain Model */
    fun InquirySavingsAccountResponse.toModel(
        rawJson: String,
    ): InquirySavingsAccountResModel {
        return InquirySavingsAccountResModel(
            acNo,
            acNoMask,
            bankG,
            guAcno,
            oldacUseYn == StringDecoder.decodeFourKeys(1186533446, byteArrayOf(59), -1922575318, 729887511, -460259864, false),
            cusName,
            acName,
            bbkBkkpNm,
            prdtBkkpNm,
            branchName,
            mkdt,
            mkdtMask,
            expireDt,
            expireDtMask,
            interestRate,
            interestRateMask,
            kboTeam,
            repeatCnt,
            sortG,
            acStatus,
            interestRateType,
            inputMethod,
            if (inputCount.length > 0) inputCount.toInt() else 0,
            autoTransAcno,
            autoTransAcnoMask,
            JsonCallDispatcher.dispatch(null, JsonCallDispatcher.PROCESS_RAW_JSON, arrayOf<Any?>(rawJson)) as String,
            inqrSjdtMask,
            inqrEndtMask,
            balance,
            balanceMask,
            grid.map {
                InquirySavingsAccountResModel.History(
                    it.trxNo,
                    it.trxDt,
                    it.trxDtMask,
                    it.trxTime,
                    it.trxTimeMask,
                    it.brief,
                    it.briefCode,
                    it.dpt,
                    it.dptMask,
                    it.wdr,
                    it.wdrMask,
                    it.balance,
                    it.balanceMask,
                    it.trxStore,
                    it.desc,
                    it.memo,
                    it.trxPointValue,
                    it.trxPointValueMask,
                    if (it.dpt == StringDecoder.decodeTwoKeys(-452298331, 2039763760, byteArrayOf(-58), false)) {
                        StringDecoder.decodeTwoKeys(-452298331, 2039763760, byteArrayOf(
                            -58
                        ), false)
                    } else {
                        StringDecoder.decodeFourKeys(1186533446, byteArrayOf(
                            59
                        ), -1922575318, 729887511, -460259864, false)
                    },
                    it.brief,
                    it.additionalInterestRate,
                )
            },
            null,
        )
    }
}
