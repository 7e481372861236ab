package com.selrilia.data.mapper

import com.selrilia.data.remote.model.InquiryForeignAccountResponse
import com.selrilia.data.remote.model.InquiryFundAccountResponse
import com.selrilia.data.remote.model.InquiryGoldAccountResponse
import com.selrilia.data.remote.model.InquiryIsaAccountRateResponse
import com.selrilia.domain.model.InquiryForeignAccountResModel
import com.selrilia.domain.model.InquiryFundAccountResModel
import com.selrilia.domain.model.InquiryGoldAccountResModel
import com.selrilia.domain.model.InquiryIsaAccountRateResModel
import unnamed.CallDispatcher
import unnamed.STLnwi

class AccountHistoryMapper {

    fun InquiryForeignAccountResponse.toModel(): InquiryForeignAccountResModel =
        InquiryForeignAccountResModel(
            inqrSjdt = inqrSjdt,
            inqrEndt = inqrEndt,
            inqrEndtMask = inqrEndtMask,
            securityAcYn = securityAcYnS1,
            repeatCnt = repeatCnt.length.takeIf { it > 0 }?.let { repeatCnt.toInt() } ?: 0,
            grid = grid.map { history ->
                InquiryForeignAccountResModel.History(
                    trxDt = history.trxDt,
                    trxDtMask = history.trxDtMask,
                    txTime = history.txTime,
                    trxType = history.trxType,
                    wdr = history.wdr,
                    wdrMask = history.wdrMask,
                    dpt = history.dpt,
                    dptMask = history.dptMask,
                    balance = history.balance,
                    balanceMask = history.balanceMask,
                    trxWon = history.trxWon,
                    trxWonMask = history.trxWonMask,
                    exchangeRate = history.exchangeRate,
                    exchangeRateMask = history.exchangeRateMask,
                    interestPerTrn = history.interestPerTrn,
                    interestPerTrnMask = history.interestPerTrnMask,
                    benefitByCase = history.benefitByCase,
                    benefitByCaseMask = history.benefitByCaseMask,
                    currency = history.currency,
                    trn = history.trn,
                    desc = history.desc,
                    cancelType = history.cancelType,
                    name = history.name,
                    message = history.message
                )
            }
        )

    fun InquiryFundAccountResponse.toModel(rawJson: String): InquiryFundAccountResModel =
        InquiryFundAccountResModel(
            acName = acName,
            acNo = acNo,
            acNoMask = acNoMask,
            bankG = bankG,
            guAcno = guAcno,
            oldacUseYn = oldacUseYn == STLnwi.STLnxd(1186533446, byteArrayOf(59), -1922575318, 729887511, -460259864, false),
            cusName = cusName,
            mkdt = mkdt,
            mkdtMask = mkdtMask,
            branchName = branchName,
            expireDt = expireDt,
            valueAmt = valueAmt,
            valueAmtMask = valueAmtMask,
            principalAmt = principalAmt,
            principalAmtMask = principalAmtMask,
            inputCount = if (inputCount.isNotEmpty()) inputCount.toInt() else 0,
            evaluateDate = evaluateDate,
            productCode = productCode,
            repeatCnt = if (repeatCnt.isNotEmpty()) repeatCnt.toInt() else 0,
            sortG = sortG,
            currency = currency,
            // The stored value is derived from the raw JSON, not the raw JSON itself.
            rawJson = CallDispatcher.dispatch(null, CallDispatcher.RAW_JSON_CONVERTER_ID, arrayOf<Any?>(rawJson)) as String,
            histories = grid.map { history ->
                InquiryFundAccountResModel.History(
                    trxNo = history.trxNo,
                    trxDt = history.trxDt,
                    trxDtMask = history.trxDtMask,
                    trxTime = history.trxTime,
                    trxTimeMask = history.trxTimeMask,
                    trxType = history.trxType,
                    trxCode = history.trxCode,
                    cancelYn = history.cancelYn == STLnwi.STLnxf(-459193218, 582419669, -1838181689, byteArrayOf(-11), 1811257417, false),
                    trxPrice = history.trxPrice,
                    trxPriceMask = history.trxPriceMask,
                    accCount = history.accCount,
                    balanceCount = history.balanceCount
                )
            },
            null
        )

    fun InquiryGoldAccountResponse.toModel(): InquiryGoldAccountResModel =
        InquiryGoldAccountResModel(
            securityAcYn = securityAcYnS1,
            internetExceptYn = internetExceptYn == STLnwi.STLnxd(1186533446, byteArrayOf(59), -1922575318, 729887511, -460259864, false),
            repeatCnt = if (repeatCnt.isNotEmpty()) repeatCnt.toInt() else 0,
            grid = grid.map { history ->
                InquiryGoldAccountResModel.History(
                    trxDt = history.trxDt,
                    trxDtMask = history.trxDtMask,
                    currency = history.currency,
                    wdr = history.wdr,
                    wdrMask = history.wdrMask,
                    dpt = history.dpt,
                    dptMask = history.dptMask,
                    exchangeRate = history.exchangeRate,
                    exchangeRateMask = history.exchangeRateMask,
                    trxPrice = history.trxPrice,
                    trxWon = history.trxWon,
                    trxWonMask = history.trxWonMask,
                    balance = history.balance,
                    balanceMask = history.balanceMask,
                    cancelType = history.cancelType
                )
            }
        )

    fun InquiryIsaAccountRateResponse.toModel(): InquiryIsaAccountRateResModel =
        InquiryIsaAccountRateResModel(
            sub01 = sub01.map { sub01 ->
                InquiryIsaAccountRateResModel.Sub01(
                    suikRt = sub01.suikRt
                )
            }
        )
}
