package com.selrilia.data.mapper

import com.selrilia.data.remote.model.InquiryBancaAccountResponse
import com.selrilia.data.remote.model.InquiryBankEtcCustInfoResponse
import com.selrilia.data.remote.model.InquiryCheckingAccountResponse
import com.selrilia.data.remote.model.InquiryDollarAndGoldAccountResponse
import com.selrilia.data.remote.model.InquiryForeignAccountInfoResponse
import com.selrilia.domain.model.InquiryBancaAccountResModel
import com.selrilia.domain.model.InquiryBankEtcCustInfoResModel
import com.selrilia.domain.model.InquiryCheckingAccountResModel
import com.selrilia.domain.model.InquiryDollarAndGoldAccountResModel
import com.selrilia.domain.model.InquiryForeignAccountInfoResModel
import unnamed.StringDecoder

object AccountHistoryMapper {

    fun com.selrilia.data.remote.model.InquiryCheckingAccountResponse.toModel(): com.selrilia.domain.model.InquiryCheckingAccountResModel {
        return com.selrilia.domain.model.InquiryCheckingAccountResModel(
            accountNo = this.acNo,
            accountNoMask = this.acNoMask,
            bankGroup = this.bankG,
            accountType = this.guAcno,
            useYn = this.oldacUseYn,
            customerName = this.cusName,
            accountName = this.acName,
            balance = this.balance,
            balanceMask = this.balanceMask,
            availableAmount = this.jiPsbAmt,
            balanceError = this.balError,
            // Drops history entries whose memo matches the excluded marker
            histories = this.grid.filter {
                it.memo != StringDecoder.decode(299198771, 1629088056, 131778723, byteArrayOf(), false)
            }.map {
                com.selrilia.domain.model.InquiryCheckingAccountResModel.History(
                    trxNo = it.trxNo,
                    transactionDate = it.trxDt,
                    transactionDateMask = it.trxTimeMask,
                    description = it.desc,
                    deposit = it.dpt,
                    withdraw = it.wdr,
                    balance = it.balance,
                    balanceMask = it.balanceMask,
                    memo = it.memo,
                    transactionLocation = it.trxStore,
                    category = it.category
                )
            }
        )
    }

    fun com.selrilia.data.remote.model.InquiryDollarAndGoldAccountResponse.toModel(): com.selrilia.domain.model.InquiryDollarAndGoldAccountResModel {
        return com.selrilia.domain.model.InquiryDollarAndGoldAccountResModel(
            accountNo = this.acNo,
            accountNoMask = this.acNoMask,
            customerName = this.cusName,
            mkdt = this.mkdt,
            mkdtMask = this.mkdtMask,
            branchName = this.branchName,
            customerNo = this.cusNo,
            balance = this.balance,
            balanceMask = this.balanceMask,
            investAmount = this.investAmt,
            investAmountMask = this.investAmtMask,
            valueAmount = this.valueAmt,
            valueAmountMask = this.valueAmtMask,
            revenueRate = this.revenueRate,
            revenueRateMask = this.revenueRateMask,
            repeatCount = this.repeatCnt.takeIf { it.isNotEmpty() }?.toInt() ?: 0,
            histories = grid.map { it ->
                com.selrilia.domain.model.InquiryDollarAndGoldAccountResModel.History(
                    trxDt = it.trxDt,
                    trxDtMask = it.trxDtMask,
                    jobG = it.jobG,
                    trxType = it.trxType,
                    trxPrice = it.trxPrice,
                    trxPriceMask = it.trxPriceMask,
                    balance = it.balance,
                    balanceMask = it.balanceMask,
                    cancelType = it.cancelType,
                    foreignAcno = it.foreignAcno,
                    currency = it.currency,
                    interlockPrice = it.interlockPrice,
                    interlockPriceMask = it.interlockPriceMask,
                    positionPrice = it.positionPrice,
                    positionPriceMask = it.positionPriceMask,
                    exchangeRate = it.exchangeRate,
                    exchangeRateMask = it.exchangeRateMask,
                    dollarReplacePrice = it.dollarReplacePrice,
                    dollarReplacePriceMask = it.dollarReplacePriceMask,
                    dpt = it.dpt,
                    dptMask = it.dptMask,
                    wdr = it.wdr,
                    wdrMask = it.wdrMask
                )
            }
        )
    }

    fun InquiryForeignAccountInfoResponse.toModel(): com.selrilia.domain.model.InquiryForeignAccountInfoResModel {
        return com.selrilia.domain.model.InquiryForeignAccountInfoResModel(
            repeatCount = if (repeatCnt.isNotEmpty()) repeatCnt.toInt() else 0,
            currency = this.currency,
            balance = this.balance,
            commExpireDt = this.commExpireDt,
        )
    }

    fun InquiryBancaAccountResponse.toModel(): InquiryBancaAccountResModel {
        return InquiryBancaAccountResModel(
            cusG = this.cusG,
            juminNo = this.juminNo,
            relationG = this.relationG,
            filter1 = this.filter1,
            filter2 = this.filter2,
            insrcCS3 = this.insrcCS3,
            secrNo = this.secrNo,
            inqrCnt = if (inqrCnt.isNotEmpty()) inqrCnt.toInt() else 0,
            histories = grid.map {
                InquiryBancaAccountResModel.History(
                    transactionDate = it.trxDt,
                    transaction = it.trn,
                    inputMethod = it.inputMethod,
                    spendPrice = it.dpt,
                    realSpendPrice = it.realDpt,
                    discountPrice = it.discountG
                )
            }
        )
    }

    fun InquiryBankEtcCustInfoResponse.toModel(): InquiryBankEtcCustInfoResModel {
        return InquiryBankEtcCustInfoResModel(
            bdtInqrGS20 = this.bdtInqrGS20,
            isOpDate = InquiryBankEtcCustInfoResModel.IsOpDate(
                this.isOpDate.valueS20,
                this.isOpDate.typeS2,
            ),
            preBizDay = InquiryBankEtcCustInfoResModel.PreBizDay(
                this.preBizDay.valueS20
            ),
            nextBizDay = InquiryBankEtcCustInfoResModel.NextBizDay(
                this.nextBizDay.nxtBizDtS10,
                this.nextBizDay.valueS20
            ),
            opDate = InquiryBankEtcCustInfoResModel.OpDate(
                this.opDate.valueS20
            ),
            currentDateFmt = InquiryBankEtcCustInfoResModel.CurrentDateFmt(
                this.currentDateFmt.valueS20
            )
        )
    }
}
