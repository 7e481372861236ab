package com.selrilia.data.mapper

import com.selrilia.data.remote.model.InquiryIsaAccountResponse
import com.selrilia.data.remote.model.InquiryIsaDetailAccountResponse
import com.selrilia.data.remote.model.InquiryLoanAccountInfoResponse
import com.selrilia.data.remote.model.InquiryLoanCheckingAccountResponse
import com.selrilia.data.remote.model.InquiryLoanGeneralAccountResponse
import com.selrilia.data.remote.model.InquiryLoanLiquidityAccountResponse
import com.selrilia.domain.model.InquiryIsaAccountResModel
import com.selrilia.domain.model.InquiryIsaDetailAccountResModel
import com.selrilia.domain.model.InquiryLoanAccountInfoResModel
import com.selrilia.domain.model.InquiryLoanAccountResModel
import unnamed.AccountNameTranslator
import unnamed.ApiCallDispatcher
import unnamed.BalanceData
import unnamed.StringDecoder
import unnamed.convertDateFormat

class AccountHistoryMapper {

    fun toModel(response: InquiryIsaAccountResponse): InquiryIsaAccountResModel {
        val regDt = response.regDt
        val regDtMask = response.regDtMask
        // An empty repeat count maps to 0; otherwise it is converted through the shared dispatcher
        val repeatCnt = if (response.repeatCnt.length > 0) ApiCallDispatcher.dispatch(
            null,
            ApiCallDispatcher.PARSE_INT_ID,
            arrayOf<Any?>(response.repeatCnt)
        ) as Int else 0

        val historyList = response.grid.map { history ->
            InquiryIsaAccountResModel.History(
                trxDt = history.trxDt,
                trxDtMask = history.trxDtMask,
                txTime = history.txTime,
                cusNo = history.cusNo,
                cusName = history.cusName,
                trxNo = history.trxNo,
                trxPrice = history.trxPrice,
                trxPriceMask = history.trxPriceMask,
                trxRequestDt = history.trxRequestDt,
                trxRequestDtMask = history.trxRequestDtMask,
                trxCompleteDt = history.trxCompleteDt,
                trxCompleteDtMask = history.trxCompleteDtMask,
                isPensionCancel = history.pensionCancelYn == StringDecoder.decodePairKey(
                    -452298331,
                    2039763760,
                    byteArrayOf(),
                    false
                ),
                productName = history.productName,
                trxDetailType = history.trxDetailType
            )
        }
        return InquiryIsaAccountResModel(
            regDt = regDt,
            regDtMask = regDtMask,
            repeatCnt = repeatCnt,
            historyList = historyList
        )
    }

    fun toModel(response: InquiryIsaDetailAccountResponse): InquiryIsaDetailAccountResModel {
        return InquiryIsaDetailAccountResModel(
            mkdt = response.mkdt,
            depositAmt1 = response.depositAmt1,
            depositAmt2 = response.depositAmt2,
            depositAmt3 = response.depositAmt3,
            depositAmt4 = response.depositAmt4,
            depositAmt5 = response.depositAmt5,
            depositAmt6 = response.depositAmt6
        )
    }

    fun toModel(response: InquiryLoanAccountInfoResponse): InquiryLoanAccountInfoResModel {
        return InquiryLoanAccountInfoResModel(
            product = response.product,
            balance = response.balance,
            balanceMask = response.balanceMask,
            jiPsbAmt = response.jiPsbAmt,
            jiPsbAmtMask = response.jiPsbAmtMask,
            interestRateInfo = response.interestRateInfo
        )
    }

    fun toModel(lbdl: BalanceData, name: String): InquiryLoanAccountResModel {
        return when (lbdl) {
            is InquiryLoanLiquidityAccountResponse -> {
                InquiryLoanAccountResModel(
                    balance = lbdl.balance,
                    balanceMask = lbdl.balanceMask,
                    jiPsbAmt = lbdl.jiPsbAmt,
                    expireDt = lbdl.expireDt,
                    expireDtMask = lbdl.expireDtMask,
                    productName = AccountNameTranslator.dispatch(
                        null,
                        AccountNameTranslator.TRANSLATE_ID,
                        arrayOf<Any?>(name)
                    ) as String,
                    historyList = lbdl.grid.filter { history ->
                        history.memo != StringDecoder.decodeTripleKey(
                            299198771,
                            1629088056,
                            131778723,
                            byteArrayOf(),
                            false
                        )
                    }.map { response ->
                        InquiryLoanAccountResModel.History(
                            response.trxDt.convertDateFormat(
                                StringDecoder.decodeTripleKey(517115103, 296362575, -621294553, byteArrayOf(), false),
                                StringDecoder.decodeTripleKeySplit(
                                    -481519352,
                                    1949614003,
                                    byteArrayOf(),
                                    1032000890,
                                    false
                                )
                            ),
                            response.trxTime,
                            response.trxDtMask,
                            if (response.category == StringDecoder.decodeQuadKey(
                                    1186533446,
                                    byteArrayOf(59),
                                    -1922575318,
                                    729887511,
                                    -460259864,
                                    false
                                )
                            ) StringDecoder.decodeTripleKeyInner(
                                863918235,
                                byteArrayOf(),
                                -1383332491,
                                1324283539,
                                false
                            ) else StringDecoder.decodeTripleKey(
                                1611770775,
                                -754410103,
                                -886195844,
                                byteArrayOf(),
                                false
                            ),
                            StringDecoder.decodePairKeySplit(-1626547853, byteArrayOf(), 1334187628, false),
                            StringDecoder.decodePairKeySplit(-1626547853, byteArrayOf(), 1334187628, false),
                            if (response.category == StringDecoder.decodeQuadKey(
                                    1186533446,
                                    byteArrayOf(59),
                                    -1922575318,
                                    729887511,
                                    -460259864,
                                    false
                                )
                            ) response.dpt else response.wdr,
                            response.balanceMask,
                            response.desc,
                            response.memo
                        )
                    }
                )
            }

            is InquiryLoanGeneralAccountResponse -> {
                val historyList = lbdl.grid.map { response ->
                    InquiryLoanAccountResModel.History(
                        response.trxDt,
                        StringDecoder.decodePairKeySplit(-1626547853, byteArrayOf(), 1334187628, false),
                        response.trxDtMask,
                        response.trxType,
                        response.principalMask,
                        response.interestMask,
                        response.trxPriceMask,
                        response.balanceMask,
                        unpaidInterest = response.interestType,
                        interestPaymentCycleInfo = response.startDtMask + "~" + response.endDtMask,
                        interestPaymentCycleStartDate = response.trxInterate,
                        interestPaymentCycleStartMask = response.startDt,
                        interestPaymentCycleEndDate = response.endDt,
                        interestPaymentCycleEndMask = response.trxInterate
                    )
                }
                InquiryLoanAccountResModel(
                    productCode = lbdl.productCode,
                    balance = lbdl.balance,
                    balanceMask = lbdl.balanceMask,
                    jiPsbAmt = lbdl.balance,
                    expireDt = lbdl.expireDt,
                    expireDtMask = lbdl.expireDtMask,
                    productName = AccountNameTranslator.dispatch(
                        null,
                        AccountNameTranslator.TRANSLATE_ID,
                        arrayOf<Any?>(name)
                    ) as String,
                    historyList = historyList
                )
            }

            is InquiryLoanCheckingAccountResponse -> {
                InquiryLoanAccountResModel(
                    productCode = StringDecoder.decodePairKeySplit(-1626547853, byteArrayOf(), 1334187628, false),
                    balance = lbdl.balance,
                    balanceMask = lbdl.balanceMask,
                    jiPsbAmt = lbdl.jiPsbAmt,
                    expireDt = lbdl.expireDt,
                    expireDtMask = lbdl.expireDtMask,
                    productName = AccountNameTranslator.dispatch(
                        null,
                        AccountNameTranslator.TRANSLATE_ID,
                        arrayOf<Any?>(name)
                    ) as String,
                    historyList = lbdl.grid.filter { history ->
                        history.desc != StringDecoder.decodeTripleKey(
                            299198771,
                            1629088056,
                            131778723,
                            byteArrayOf(),
                            false
                        )
                    }.map { response ->
                        InquiryLoanAccountResModel.History(
                            response.trxDt,
                            StringDecoder.decodeTripleKey(169669915, 146957958, 2137560769, byteArrayOf(), false),
                            response.trxDtMask,
                            response.trxType,
                            StringDecoder.decodePairKeySplit(367005547, byteArrayOf(), -1927390295, false),
                            StringDecoder.decodePairKey(-853449606, -963928266, byteArrayOf(), false),
                            StringDecoder.decodeTripleKeySplit(
                                1535741726,
                                -1920136289,
                                byteArrayOf(),
                                -2076948860,
                                false
                            ),
                            StringDecoder.decodePairKeySplit(-404857150, byteArrayOf(), -928865927, false)
                        )
                    }
                )
            }
        }
    }
}
