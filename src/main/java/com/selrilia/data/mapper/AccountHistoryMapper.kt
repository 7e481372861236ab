/*
 * Converts the remote-layer request and response classes for account inquiries into domain models
 * and back. The kinds covered are checking, dollar-and-gold, foreign, bancassurance, bank calendar
 * info, fund, gold, ISA, loan, open bank, pension, savings and trust. The toModel overloads copy
 * response fields one for one and parse count strings into Ints, treating an empty string as 0.
 * They turn flag strings into Booleans by comparing them with values from StringDecoder or STLnwi,
 * drop some history rows, and wrap a dispatcher transform of the raw JSON in JsonObjectString. The
 * toRequest overloads go the other way: they rename the qyStd/qyEdd date range to
 * inqrSjdt/inqrEndt, and for loan and trust they pick a request subtype by service code. Every
 * function works only on its arguments, so calls need no particular order.
 */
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
import com.selrilia.data.remote.model.LoanAccountResponse
import unnamed.DateUtils2.convertDateFormat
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
import com.selrilia.data.remote.model.InquiryLoanAccountRequest
import com.selrilia.data.remote.model.InquiryOpenBankAccountBalanceRequest
import com.selrilia.data.remote.model.InquiryOpenBankAccountRequest
import com.selrilia.data.remote.model.InquiryPensionAccountRequest
import com.selrilia.data.remote.model.InquiryPensionSubDetailAccountRequest
import com.selrilia.data.remote.model.InquirySavingsAccountRequest
import com.selrilia.data.remote.model.InquiryTrustAccountRequest
import com.selrilia.domain.model.InquiryLoanAccountModel
import com.selrilia.domain.model.InquiryOpenBankAccountBalanceModel
import com.selrilia.domain.model.InquiryOpenBankAccountModel
import com.selrilia.domain.model.InquiryPensionAccountModel
import com.selrilia.domain.model.InquirySavingsAccountModel
import com.selrilia.domain.model.InquiryTrustAccountModel
import com.selrilia.domain.model.JsonObjectString

/**
 * The object declares no fields, so every overload is a pure function of its arguments. The
 * compiler chooses the overload from the static type of the argument, so each new response or
 * model type needs its own overload here.
 */
object AccountHistoryMapper {

    /**
     * Maps a checking-account response to its domain model. jiPsbAmt is renamed to
     * withdrawAvailAmt, and grid becomes grd12 after filtering. Every other field keeps its name
     * and value.
     */
    fun toModel(body: com.selrilia.data.remote.model.InquiryCheckingAccountResponse): com.selrilia.domain.model.InquiryCheckingAccountResModel = with(body) {
        return com.selrilia.domain.model.InquiryCheckingAccountResModel(
            acNo = this.acNo,
            acNoMask = this.acNoMask,
            bankG = this.bankG,
            guAcno = this.guAcno,
            oldacUseYn = this.oldacUseYn,
            cusName = this.cusName,
            acName = this.acName,
            balance = this.balance,
            balanceMask = this.balanceMask,
            withdrawAvailAmt = this.jiPsbAmt,
            balError = this.balError,
            // Drops history entries whose memo matches the excluded marker
            grd12 = this.grid.filter {
                // The memo is compared with a StringDecoder result, and the comparison is by
                // string equality. A row survives only when its memo differs, so a row with a null
                // or empty memo is kept unless the decoded value equals it. The loan liquidity
                // branch further down uses the same arguments in its memo filter.
                it.memo != StringDecoder.decode(299198771, 1629088056, 131778723, byteArrayOf(), false)
            }.map {
                // Mapping runs after filtering, so grd12 holds only surviving rows, in the
                // response's order. trxDt, trxTimeMask, desc, trxStore and category are renamed to
                // date, time, typeName, branchName and typeNum.
                com.selrilia.domain.model.InquiryCheckingAccountResModel.History(
                    trxNo = it.trxNo,
                    date = it.trxDt,
                    time = it.trxTimeMask,
                    typeName = it.desc,
                    depositAmount = it.dpt,
                    withdrawAmount = it.wdr,
                    balance = it.balance,
                    balanceMask = it.balanceMask,
                    content = it.memo,
                    branchName = it.trxStore,
                    typeNum = it.category
                )
            }
        )
    }

    /**
     * Maps a dollar-and-gold account response. Header fields are copied together with their masked
     * display twins, and grid becomes items with a field-for-field copy of each row.
     */
    fun toModel(body: com.selrilia.data.remote.model.InquiryDollarAndGoldAccountResponse): com.selrilia.domain.model.InquiryDollarAndGoldAccountResModel = with(body) {
        // repeatCnt is the only transformed field. An empty string gives 0 and "7" gives 7, while
        // a non-numeric, non-empty string makes toInt throw NumberFormatException.
        return com.selrilia.domain.model.InquiryDollarAndGoldAccountResModel(
            acNo = this.acNo,
            acNoMask = this.acNoMask,
            cusName = this.cusName,
            mkdt = this.mkdt,
            mkdtMask = this.mkdtMask,
            branchName = this.branchName,
            cusNo = this.cusNo,
            balance = this.balance,
            balanceMask = this.balanceMask,
            investAmt = this.investAmt,
            investAmtMask = this.investAmtMask,
            valueAmt = this.valueAmt,
            valueAmtMask = this.valueAmtMask,
            revenueRate = this.revenueRate,
            revenueRateMask = this.revenueRateMask,
            repeatCnt = this.repeatCnt.takeIf { it.isNotEmpty() }?.toInt() ?: 0,
            items = grid.map { it ->
                com.selrilia.domain.model.InquiryDollarAndGoldAccountResModel.History(
                    date = it.trxDt,
                    dateMask = it.trxDtMask,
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

    /**
     * Foreign account basic info carries no history list. Only the count is parsed, and the
     * currency, balance and commExpireDt strings pass through unchanged.
     */
    fun toModel(body: InquiryForeignAccountInfoResponse): com.selrilia.domain.model.InquiryForeignAccountInfoResModel = with(body) {
        // The count is parsed as in the other overloads: "" gives 0, "3" gives 3, and non-numeric
        // text throws from toInt.
        return com.selrilia.domain.model.InquiryForeignAccountInfoResModel(
            repeatCnt = if (repeatCnt.isNotEmpty()) repeatCnt.toInt() else 0,
            currency = this.currency,
            balance = this.balance,
            commExpireDt = this.commExpireDt,
        )
    }

    /**
     * Maps a bancassurance response. The count comes from inqrCnt rather than a repeatCnt field,
     * and insrcCS3 is exposed as insrcCode.
     */
    fun toModel(body: InquiryBancaAccountResponse): InquiryBancaAccountResModel = with(body) {
        return InquiryBancaAccountResModel(
            cusG = this.cusG,
            juminNo = this.juminNo,
            relationG = this.relationG,
            filter1 = this.filter1,
            filter2 = this.filter2,
            insrcCode = this.insrcCS3,
            secrNo = this.secrNo,
            repeatCnt = if (inqrCnt.isNotEmpty()) inqrCnt.toInt() else 0,
            items = grid.map {
                // Each row renames inputMethod to trxType, dpt to trxPrice and realDpt to
                // trxRealPrice. trxDt becomes date, while trn and discountG are copied.
                InquiryBancaAccountResModel.History(
                    date = it.trxDt,
                    trn = it.trn,
                    trxType = it.inputMethod,
                    trxPrice = it.dpt,
                    trxRealPrice = it.realDpt,
                    discountG = it.discountG
                )
            }
        )
    }

    /**
     * Rebuilds the nested groups of the bank-info response (operating-date flag, previous and next
     * business day, operating date, formatted current date) as domain nested types. The values are
     * passed by position.
     */
    fun toModel(body: InquiryBankEtcCustInfoResponse): InquiryBankEtcCustInfoResModel = with(body) {
        // Each nested constructor reads a property of a sub-object, so the response must carry all
        // five sub-objects, including isOpDate, preBizDay, nextBizDay, opDate and currentDateFmt.
        // NextBizDay receives nxtBizDtS10 first and valueS20 second, so that order must match the
        // domain constructor.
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

    /**
     * Maps a foreign-account history response. inqrSjdt, inqrEndt and inqrEndtMask are renamed to
     * qyStd, qyEdd and qyEddMask, and securityAcYnS1 becomes securityAcYn. Each row is copied with
     * txTime renamed to time.
     */
    fun toModel(body: InquiryForeignAccountResponse): InquiryForeignAccountResModel = with(body) {
        // Unlike most overloads here, this expression body has no return, so the constructor call
        // is itself the value of with.
        InquiryForeignAccountResModel(
            qyStd = inqrSjdt,
            qyEdd = inqrEndt,
            qyEddMask = inqrEndtMask,
            securityAcYn = securityAcYnS1,
            repeatCnt = repeatCnt.length.takeIf { it > 0 }?.let { repeatCnt.toInt() } ?: 0,
            items = grid.map { history ->
                InquiryForeignAccountResModel.History(
                    date = history.trxDt,
                    dateMask = history.trxDtMask,
                    time = history.txTime,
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
    }

    /**
     * Maps a fund account response and also takes the raw JSON text of the response. That text is
     * passed through CallDispatcher and stored on the model alongside the parsed fields.
     */
    fun toModel(body: InquiryFundAccountResponse, rawJson: String): InquiryFundAccountResModel = with(body) {
        // Two counts are parsed with the empty-means-zero rule: inputCount and repeatCnt.
        // oldacUseYn becomes true only when it equals the STLnwi.STLnxd result, and the gold and
        // savings overloads use the same arguments for their flags.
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
            rawJson = JsonObjectString(CallDispatcher.dispatch(null, CallDispatcher.RAW_JSON_CONVERTER_ID, arrayOf<Any?>(rawJson)) as String),
            items = grid.map { history ->
                InquiryFundAccountResModel.History(
                    trxNo = history.trxNo,
                    date = history.trxDt,
                    dateMask = history.trxDtMask,
                    time = history.trxTime,
                    timeMask = history.trxTimeMask,
                    trxType = history.trxType,
                    trxCode = history.trxCode,
                    cancelYn = history.cancelYn == STLnwi.STLnxf(-459193218, 582419669, -1838181689, byteArrayOf(-11), 1811257417, false),
                    trxPrice = history.trxPrice,
                    trxPriceMask = history.trxPriceMask,
                    accCount = history.accCount,
                    balanceCount = history.balanceCount
                )
            }
        )
    }

    /**
     * Maps a gold account response. internetExceptYn is turned into a Boolean by equality with the
     * STLnwi.STLnxd result, so any other value, including an empty string, gives false.
     */
    fun toModel(body: InquiryGoldAccountResponse): InquiryGoldAccountResModel = with(body) {
        // Each gold history row is copied field for field. The date and amount fields keep their
        // masked display twins.
        InquiryGoldAccountResModel(
            securityAcYn = securityAcYnS1,
            internetExceptYn = internetExceptYn == STLnwi.STLnxd(1186533446, byteArrayOf(59), -1922575318, 729887511, -460259864, false),
            repeatCnt = if (repeatCnt.isNotEmpty()) repeatCnt.toInt() else 0,
            items = grid.map { history ->
                InquiryGoldAccountResModel.History(
                    date = history.trxDt,
                    dateMask = history.trxDtMask,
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
    }

    /**
     * Maps an ISA rate response. Each Sub01 entry keeps only suikRt, and the list order and length
     * are unchanged, so an empty sub01 gives an empty list.
     */
    fun toModel(body: InquiryIsaAccountRateResponse): InquiryIsaAccountRateResModel = with(body) {
        // The lambda parameter shares the name sub01 with the property being mapped. Inside the
        // braces, sub01 therefore means the single element, not the list.
        InquiryIsaAccountRateResModel(
            sub01 = sub01.map { sub01 ->
                InquiryIsaAccountRateResModel.Sub01(
                    suikRt = sub01.suikRt
                )
            }
        )
    }

    /**
     * Maps an ISA history response with explicit locals instead of with(body). The count and rows
     * are computed first, then the model is assembled.
     */
    fun toModel(response: InquiryIsaAccountResponse): InquiryIsaAccountResModel {
        // regDt and regDtMask are copied as they come.
        val regDt = response.regDt
        // regDtMask is the masked display form of regDt and is copied unchanged.
        val regDtMask = response.regDtMask
        // An empty repeat count maps to 0; otherwise it is converted through the shared dispatcher
        val repeatCnt = if (response.repeatCnt.length > 0) ApiCallDispatcher.dispatch(
            null,
            ApiCallDispatcher.PARSE_INT_ID,
            arrayOf<Any?>(response.repeatCnt)
        ) as Int else 0

        // Each row's pensionCancelYn becomes true only when it equals the decodePairKey result.
        // The other row fields are copied, with txTime renamed to time.
        val historyList = response.grid.map { history ->
            InquiryIsaAccountResModel.History(
                date = history.trxDt,
                dateMask = history.trxDtMask,
                time = history.txTime,
                cusNo = history.cusNo,
                cusName = history.cusName,
                trxNo = history.trxNo,
                trxPrice = history.trxPrice,
                trxPriceMask = history.trxPriceMask,
                trxRequestDt = history.trxRequestDt,
                trxRequestDtMask = history.trxRequestDtMask,
                trxCompleteDt = history.trxCompleteDt,
                trxCompleteDtMask = history.trxCompleteDtMask,
                pensionCancelYn = history.pensionCancelYn == StringDecoder.decodePairKey(
                    -452298331,
                    2039763760,
                    byteArrayOf(),
                    false
                ),
                productName = history.productName,
                trxDetailType = history.trxDetailType
            )
        }
        // The model receives the count computed earlier. Because the count is parsed from
        // repeatCnt and not from grid.size, the two can differ.
        return InquiryIsaAccountResModel(
            regDt = regDt,
            regDtMask = regDtMask,
            repeatCnt = repeatCnt,
            items = historyList
        )
    }

    /**
     * Copies the ISA detail response: mkdt and six deposit amount strings, depositAmt1 through
     * depositAmt6, with no parsing.
     */
    fun toModel(response: InquiryIsaDetailAccountResponse): InquiryIsaDetailAccountResModel {
        // The six depositAmt fields map one to one by index. Renumbering either side would
        // silently swap amounts, because all six share a type.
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

    /**
     * Maps loan account info, renaming jiPsbAmt and jiPsbAmtMask to withdrawAvailAmt and
     * withdrawAvailAmtMask.
     */
    fun toModel(response: InquiryLoanAccountInfoResponse): InquiryLoanAccountInfoResModel {
        // interestRateInfo is passed through as received, with no conversion.
        return InquiryLoanAccountInfoResModel(
            product = response.product,
            balance = response.balance,
            balanceMask = response.balanceMask,
            withdrawAvailAmt = response.jiPsbAmt,
            withdrawAvailAmtMask = response.jiPsbAmtMask,
            interestRateInfo = response.interestRateInfo
        )
    }

    /**
     * Builds one loan history model from three response shapes chosen by runtime type. jsonString
     * is the raw response text, and it is passed through AccountNameTranslator in every branch.
     */
    fun toModel(lbdl: LoanAccountResponse, jsonString: String): InquiryLoanAccountResModel {
        // This when is used as a value and has no else branch, so the compiler accepts it only
        // because these three is-checks cover every LoanAccountResponse subtype. Adding a subtype
        // requires a new branch here.
        return when (lbdl) {
            is InquiryLoanLiquidityAccountResponse -> {
                // The liquidity branch drops rows whose memo equals the same decoded marker the
                // checking filter uses. It reformats trxDt with convertDateFormat and passes the
                // History arguments by position.
                InquiryLoanAccountResModel(
                    balance = lbdl.balance,
                    balanceMask = lbdl.balanceMask,
                    withdrawAvailAmt = lbdl.jiPsbAmt,
                    expireDt = lbdl.expireDt,
                    expireDtMask = lbdl.expireDtMask,
                    rawJson = JsonObjectString(AccountNameTranslator.dispatch(
                        null,
                        AccountNameTranslator.TRANSLATE_ID,
                        arrayOf<Any?>(jsonString)
                    ) as String),
                    items = lbdl.grid.filter { history ->
                        history.memo != StringDecoder.decodeTripleKey(
                            299198771,
                            1629088056,
                            131778723,
                            byteArrayOf(),
                            false
                        )
                    }.map { response ->
                        InquiryLoanAccountResModel.History(
                            convertDateFormat(
                                response.trxDt,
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
                // General loan rows fill the principal and interest slots from principalMask and
                // interestMask. interestPeriod is built by joining the masked start and end dates,
                // so startDtMask "A" and endDtMask "B" give "A~B".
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
                        interestType = response.interestType,
                        interestPeriod = response.startDtMask + "~" + response.endDtMask,
                        interestRate = response.trxInterate,
                        inqrSjdt = response.startDt,
                        endDt = response.endDt,
                        ttrxInterate = response.trxInterate
                    )
                }
                // productCode becomes product, and withdrawAvailAmt takes the balance value. The
                // liquidity and checking branches read jiPsbAmt for this field instead. No rows
                // are filtered in this branch.
                InquiryLoanAccountResModel(
                    product = lbdl.productCode,
                    balance = lbdl.balance,
                    balanceMask = lbdl.balanceMask,
                    withdrawAvailAmt = lbdl.balance,
                    expireDt = lbdl.expireDt,
                    expireDtMask = lbdl.expireDtMask,
                    rawJson = JsonObjectString(AccountNameTranslator.dispatch(
                        null,
                        AccountNameTranslator.TRANSLATE_ID,
                        arrayOf<Any?>(jsonString)
                    ) as String),
                    items = historyList
                )
            }

            is InquiryLoanCheckingAccountResponse -> {
                // The checking-loan branch takes product from a decoder call instead of the
                // response. Its filter tests desc, not memo, against the shared marker.
                InquiryLoanAccountResModel(
                    product = StringDecoder.decodePairKeySplit(-1626547853, byteArrayOf(), 1334187628, false),
                    balance = lbdl.balance,
                    balanceMask = lbdl.balanceMask,
                    withdrawAvailAmt = lbdl.jiPsbAmt,
                    expireDt = lbdl.expireDt,
                    expireDtMask = lbdl.expireDtMask,
                    rawJson = JsonObjectString(AccountNameTranslator.dispatch(
                        null,
                        AccountNameTranslator.TRANSLATE_ID,
                        arrayOf<Any?>(jsonString)
                    ) as String),
                    items = lbdl.grid.filter { history ->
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

    // ============================================================
    // Open Bank
    // ============================================================

    /** 잔고 조회 응답 → Domain Model */
    fun toModel(body: InquiryOpenBankAccountBalanceResponse): InquiryOpenBankAccountBalanceResModel = with(body) {
        // Arguments are positional: balance, an error flag, errorCode, then jiPsbAmt. The error
        // flag is true only when error equals the decodeFourKeys result.
        return InquiryOpenBankAccountBalanceResModel(
            balance,
            error == StringDecoder.decodeFourKeys(1186533446, byteArrayOf(59), -1922575318, 729887511, -460259864, false),
            errorCode,
            jiPsbAmt,
        )
    }

    /** 계좌 이력 조회 응답 → Domain Model */
    fun toModel(body: InquiryOpenBankAccountResponse, rawJson: String,): InquiryOpenBankAccountResModel = with(body) {
        // The length check is combined with encoded constants
        val repeatCount = if (
            if (repeatCnt.length > 0) {
                // When repeatCnt is non-empty, the decoded string is converted with toInt and must
                // be above zero for repeatCnt to be parsed. A decoded value that is not numeric
                // makes toInt throw.
                StringDecoder.decodeFourKeys(1186533446, byteArrayOf(59), -1922575318, 729887511, -460259864, false)
                    .toInt() > 0
            } else {
                // When repeatCnt is empty, the outcome rests on whether the other decoded value
                // converts to an integer above one. If the whole condition is false, the count is
                // 0.
                StringDecoder.decodeTwoKeys(-452298331, 2039763760, byteArrayOf(-58), false).toInt() > 1
            }
        ) repeatCnt.toInt() else 0
        // The model's arguments are positional: the processed raw JSON first, then the count, then
        // the rows. The JSON text goes through JsonCallDispatcher with PROCESS_RAW_JSON, and the
        // result is cast to String, so any other return type throws ClassCastException.
        return InquiryOpenBankAccountResModel(
            JsonObjectString(JsonCallDispatcher.dispatch(null, JsonCallDispatcher.PROCESS_RAW_JSON, arrayOf<Any?>(rawJson)) as String),
            repeatCount,
            grid.map {
                // trxdt is spelled in lowercase on this response's rows and is renamed to date.
                // The other row fields keep their names.
                InquiryOpenBankAccountResModel.History(
                    date = it.trxdt,
                    time = it.txTime,
                    desc = it.desc,
                    trxPrice = it.trxPrice,
                    memo = it.memo,
                    balance = it.balance,
                    branchName = it.branchName,
                    inoutType = it.inoutType,
                )
            },
        )
    }

    /** 오픈뱅킹 가입 상태 조회 응답 → Domain Model */
    fun toModel(body: InquiryOpenBankRegDateResponse): InquiryOpenBankRegDateResModel = with(body) {
        // firstDrynS1 becomes a Boolean by equality with the decodeFourKeys result and is passed
        // first, positionally. userStatus and regDate follow unchanged.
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
    fun toModel(body: InquiryPensionAccountResponse): InquiryPensionAccountResModel = with(body) {
        // The length check is combined with encoded constants
        val repeatCount = if (
            if (repeatCnt.length > 0) {
                // The condition has the same shape as in the open bank overload. With a non-empty
                // repeatCnt, parsing depends on the first decoded value converting to an integer
                // above zero.
                StringDecoder.decodeFourKeys(1186533446, byteArrayOf(59), -1922575318, 729887511, -460259864, false)
                    .toInt() > 0
            } else {
                // With an empty repeatCnt, the same two-key decoded value decides whether the true
                // branch runs.
                StringDecoder.decodeTwoKeys(-452298331, 2039763760, byteArrayOf(-58), false).toInt() > 1
            }
        ) {
            // This branch parses repeatCnt, so non-numeric text throws NumberFormatException.
            repeatCnt.toInt()
        } else {
            // When the condition is false, the count becomes 1 or 0 depending on whether the
            // two-key decoded value converts to an integer above one.
            if (StringDecoder.decodeTwoKeys(-452298331, 2039763760, byteArrayOf(-58), false).toInt() > 1) 1 else 0
        }
        StringDecoder.decodeTwoKeys(-452298331, 2039763760, byteArrayOf(-58), false).toInt()
        // The computed count and the mapped rows are the only values placed on the pension model.
        // The header fields of the response are not copied.
        return InquiryPensionAccountResModel(
            repeatCnt = repeatCount,
            items = grid.map {
                // Each pension row is copied field for field, keeping each code next to its
                // Display text and each date or price next to its Mask.
                InquiryPensionAccountResModel.History(
                    date = it.trxDt,
                    dateMask = it.trxDtMask,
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
    fun toModel(body: InquirySavingsAccountResponse, rawJson: String,): InquirySavingsAccountResModel = with(body) {
        // Every argument is positional, so the order must match the InquirySavingsAccountResModel
        // constructor exactly. Many neighbours are Strings, so a swap would compile without error.
        // repeatCnt is passed as the raw string, while inputCount is parsed with the
        // empty-means-zero rule.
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
            JsonObjectString(JsonCallDispatcher.dispatch(null, JsonCallDispatcher.PROCESS_RAW_JSON, arrayOf<Any?>(rawJson)) as String),
            inqrSjdtMask,
            inqrEndtMask,
            balance,
            balanceMask,
            grid.map {
                // History arguments are positional as well. brief fills two slots: the sixth, and
                // the one just before additionalInterestRate.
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
                        // When a row's dpt equals the two-key decoded value, that same decoded
                        // value is passed on.
                        StringDecoder.decodeTwoKeys(-452298331, 2039763760, byteArrayOf(
                            -58
                        ), false)
                    } else {
                        // For any other dpt, the four-key decoded value is passed instead.
                        StringDecoder.decodeFourKeys(1186533446, byteArrayOf(
                            59
                        ), -1922575318, 729887511, -460259864, false)
                    },
                    it.brief,
                    it.additionalInterestRate,
                )
            },
        )
    }

    /**
     * Maps a trust account response. The raw JSON goes through CallDispatcher with
     * CONVERT_RAW_JSON, which differs from the RAW_JSON_CONVERTER_ID used for funds.
     */
    fun toModel(body: InquiryTrustAccountResponse, jsonString: String): InquiryTrustAccountResModel = with(body) {
        // repeatCnt uses the empty-means-zero rule. In each row, h.jobG fills both jobG and
        // trxType.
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
            rawJson = JsonObjectString(CallDispatcher.dispatch(null, CallDispatcher.CONVERT_RAW_JSON, arrayOf<Any?>(jsonString)) as String),
            items = grid.map { h ->
                InquiryTrustAccountResModel.History(
                    date = h.trxDt,
                    dateMask = h.trxDtMask,
                    time = h.trxTime,
                    timeMask = h.trxTimeMask,
                    jobG = h.jobG,
                    currency = h.currency,
                    trxPrice = h.trxPrice,
                    trxPriceMask = h.trxPriceMask,
                    balance = h.balance,
                    balanceMask = h.balanceMask,
                    desc = h.desc,
                    desc1 = h.desc1,
                    trxType = h.jobG
                )
            }
        )
    }

    /**
     * Merges two responses into one PensionAccount. The plan and subscriber identity comes from
     * pensionDetail, while the amounts, rates and inquiry date come from the sub-detail body.
     */
    fun toModel(body: InquiryPensionSubDetailAccountResponse, pensionDetail: InquiryPensionDetailAccountResponse.PensionDetail,): PensionAccount = with(body) {
        // subscribeMask from the body becomes dateOfSubscribeMask. Every other field keeps its
        // name.
        PensionAccount(
            planNo = pensionDetail.planNo,
            integrateAcNo = pensionDetail.integrateAcNo,
            policyType = pensionDetail.policyType,
            planNm = pensionDetail.planNm,
            subscriberNo = pensionDetail.subscriberNo,
            planType = pensionDetail.planType,
            contractDate = pensionDetail.contractDate,
            subscribeDate = pensionDetail.subscribeDate,
            subscribeManageNo = pensionDetail.subscribeManageNo,
            policyTypeNm = pensionDetail.policyTypeNm,
            standardConventionNm = pensionDetail.standardConventionNm,
            evaluationAmount = evaluationAmount,
            dateOfInquiry = dateOfInquiry,
            dateOfSubscribeMask = subscribeMask,
            principalAmt = principalAmt,
            principalAmtMask = principalAmtMask,
            accRate = accRate,
            policyRate = policyRate
        )
    }

    /**
     * Builds the bancassurance request from the insurance code and secrNo only, so the other model
     * fields are not sent.
     */
    fun toRequest(model: InquiryBancaAccountModel): InquiryBancaAccountRequest = with(model) {
        // insrcCode and secrNo carry the same names on both sides.
        InquiryBancaAccountRequest(
            insrcCode = insrcCode,
            secrNo = secrNo,
        )
    }

    /**
     * Builds the bank-server date and time request from two fields: the inquiry kind bdtInqrGS20
     * and the format dtFrmtS20.
     */
    fun toRequest(model: InquiryCurrentDateTimeOfBankServerModel):
            InquiryBankEtcCustInfoRequest.InquiryDayTimeOPDateOfBankServerRequest = with(model) {
        // The result type is a nested class inside InquiryBankEtcCustInfoRequest, next to
        // InquiryOperationDateRequest below.
        InquiryBankEtcCustInfoRequest.InquiryDayTimeOPDateOfBankServerRequest(
            bdtInqrGS20 = bdtInqrGS20,
            dtFrmtS20 = dtFrmtS20,
        )
    }

    /**
     * Builds the operating-date request from the inquiry kind and dcnt, both copied unchanged.
     */
    fun toRequest(model: InquiryOperationDateModel): InquiryBankEtcCustInfoRequest.InquiryOperationDateRequest = with(model) {
        // This is the second nested request type of InquiryBankEtcCustInfoRequest, and it shares
        // the bdtInqrGS20 field.
        InquiryBankEtcCustInfoRequest.InquiryOperationDateRequest(
            bdtInqrGS20 = bdtInqrGS20,
            dcnt = dcnt,
        )
    }

    /**
     * Builds the checking history request, mapping the model's qyStd/qyEdd to inqrSjdt/inqrEndt.
     * The seqG, seqTrxno and seqSubTrxno values are passed along unchanged.
     */
    fun toRequest(model: InquiryCheckingAccountModel): InquiryCheckingAccountRequest = with(model) {
        // Apart from the date range, every field keeps its name, including guAcnoS11 and inqrU.
        InquiryCheckingAccountRequest(
            acno = acno,
            guAcnoS11 = guAcnoS11,
            inqrG = inqrG,
            inqrSjdt = qyStd,
            inqrEndt = qyEdd,
            sortG = sortG,
            inqrCnt = inqrCnt,
            seqG = seqG,
            seqTrxno = seqTrxno,
            seqSubTrxno = seqSubTrxno,
            ver = ver,
            inqrU = inqrU,
        )
    }

    /**
     * Builds the dollar-and-gold request. curCd becomes currency and qyEdd becomes inqrEndt, and
     * no start date is sent.
     */
    fun toRequest(model: InquiryDollarAndGoldAccountModel): InquiryDollarAndGoldAccountRequest = with(model) {
        // Only acno, currency and the end date make up this request.
        InquiryDollarAndGoldAccountRequest(
            acno = acno,
            currency = curCd,
            inqrEndt = qyEdd,
        )
    }

    // 해외계좌 기본정보
    fun toRequest(model: InquiryForeignAccountInfoModel): InquiryForeignAccountInfoRequest = with(model) {
        // The Boolean isNewAccountConvert is sent as one of two decoded strings: the four-key
        // value when true, the two-key value when false. These are the same argument sets the
        // response overloads compare flags against.
        InquiryForeignAccountInfoRequest(
            subjectName = subjectName,
            acnoG = acnoG,
            acno = acno,
            acnoOrigin = acnoOrigin,
            guAcno = guAcno,
            isNewAccountConvert = if (isNewAccountConvert) StringDecoder.decodeFourKeys(1186533446, byteArrayOf(59), -1922575318, 729887511, -460259864, false) else StringDecoder.decodeTwoKeys(-452298331, 2039763760, byteArrayOf(-58), false),
            acnoDisplay = acnoDisplay,
            acnoForBranch = acnoForBranch,
            currency = currency,
            productCode = productCode,
            trn = trn,
        )
    }

    // 해외계좌 거래 내역
    fun toRequest(model: InquiryForeignAccountModel): InquiryForeignAccountRequest = with(model) {
        // This follows the foreign-info request and adds productRegistrationName and the date
        // range. qyStd and qyEdd become inqrSjdt and inqrEndt.
        InquiryForeignAccountRequest(
            subjectName = subjectName,
            productRegistrationName = productRegistrationName,
            acnoG = acnoG,
            acno = acno,
            acnoOrigin = acnoOrigin,
            guAcno = guAcno,
            isNewAccountConvert = if (isNewAccountConvert) StringDecoder.decodeFourKeys(1186533446, byteArrayOf(59), -1922575318, 729887511, -460259864, false) else StringDecoder.decodeTwoKeys(-452298331, 2039763760, byteArrayOf(-58), false),
            acnoDisplay = acnoDisplay,
            acnoForBranch = acnoForBranch,
            currency = currency,
            productCode = productCode,
            trn = trn,
            inqrSjdt = qyStd,
            inqrEndt = qyEdd,
        )
    }

    // 펀드계좌 거래내역
    fun toRequest(model: InquiryFundAccountModel): InquiryFundAccountRequest = with(model) {
        // Builds the fund history request with the renamed date range. outCnt and ver are passed
        // through.
        InquiryFundAccountRequest(
            acno = acno,
            sortG = sortG,
            inqrG = inqrG,
            inqrSjdt = qyStd,
            inqrEndt = qyEdd,
            outCnt = outCnt,
            ver = ver,
        )
    }

    // 골드계좌 거래내역
    fun toRequest(model: InquiryGoldAccountModel): InquiryGoldAccountRequest = with(model) {
        // The gold request carries only the account number, the sort order and qyEdd as inqrEndt.
        InquiryGoldAccountRequest(
            acno = acno,
            sortG = sortG,
            inqrEndt = qyEdd,
        )
    }

    // ISA계좌 관련 금리
    fun toRequest(model: InquiryIsaAccountRateModel): InquiryIsaAccountRateRequest = with(model) {
        // The ISA rate request copies acNo, inqrEndt and upmuG with their names unchanged.
        InquiryIsaAccountRateRequest(
            acNo = acNo,
            inqrEndt = inqrEndt,
            upmuG = upmuG,
        )
    }

    // ISA계좌 거래내역
    fun toRequest(model: InquiryIsaAccountModel): InquiryIsaAccountRequest = with(model) {
        // The ISA history request sends the account and the qyStd/qyEdd range renamed to
        // inqrSjdt/inqrEndt.
        InquiryIsaAccountRequest(
            acno = acno,
            inqrSjdt = qyStd,
            inqrEndt = qyEdd,
        )
    }

    // ISA계좌 세부내역
    fun toRequest(model: InquiryIsaDetailAccountModel): InquiryIsaDetailAccountRequest = with(model) {
        // The ISA detail request needs only acNo.
        InquiryIsaDetailAccountRequest(
            acNo = acNo,
        )
    }

    // 대출계좌 정보
    fun toRequest(model: InquiryLoanAccountInfoModel, serviceCode: String): InquiryLoanAccountInfoRequest = with(model) {
        // serviceCode comes in as a separate argument rather than from the model, and is copied
        // into the request.
        InquiryLoanAccountInfoRequest(
            serviceCode = serviceCode,
            acno = acno,
            inqrG = inqrG,
        )
    }

    // Picks the request type by service code; an unknown code yields null.
    fun toRequest(model: InquiryLoanAccountModel, serviceCode: String): InquiryLoanAccountRequest? = with(model) {
        // Conditions are checked in order, and the first match decides. The result is nullable, so
        // callers must handle null for a code that matches neither branch.
        return when {
            // A code equal to the STLnwi.STLnxc result selects the liquidity request, which alone
            // also carries inqrCnt.
            serviceCode == STLnwi.STLnxc(byteArrayOf(), -389524575, 428154599, 2084044935, -659053768, false) -> {
                // serviceCode is stored on the request object as well as being used to choose it.
                InquiryLoanAccountRequest.InquiryLoanLiquidityAccountRequest(
                    serviceCode = serviceCode,
                    acno = acno,
                    inqrCnt = inqrCnt,
                    inqrSjdt = qyStd,
                    inqrEndt = qyEdd,
                )
            }

            // A code equal to the STLnwi.STLnwv result selects the general request, which has no
            // inqrCnt.
            serviceCode == STLnwi.STLnwv(byteArrayOf(), -1910241902, -920079760, false) -> {
                // The general request carries the same date range as the liquidity one.
                InquiryLoanAccountRequest.InquiryLoanGeneralAccountRequest(
                    serviceCode = serviceCode,
                    acno = acno,
                    inqrSjdt = qyStd,
                    inqrEndt = qyEdd,
                )
            }

            else -> {
                // No request is built for any other code.
                null
            }
        }
    }

    /**
     * The open bank balance request sends only the bank code and the account number.
     */
    fun toRequest(model: InquiryOpenBankAccountBalanceModel): InquiryOpenBankAccountBalanceRequest = with(model) {
        // bankCode and acno keep their names.
        InquiryOpenBankAccountBalanceRequest(
            bankCode = bankCode,
            acno = acno,
        )
    }

    /**
     * Builds the open bank history request with several renames: bankCode becomes opbBnkC,
     * queryGbn becomes inqrTbnkPrntGL1 and sortG becomes sortGL1.
     */
    fun toRequest(model: InquiryOpenBankAccountModel): InquiryOpenBankAccountRequest = with(model) {
        // bnkG and bankCode are separate model fields and go to separate request fields.
        InquiryOpenBankAccountRequest(
            bnkG = bnkG,
            opbBnkC = bankCode,
            acno = acno,
            inqrSjdt = qyStd,
            inqrEndt = qyEdd,
            inqrTbnkPrntGL1 = queryGbn,
            sortGL1 = sortG,
            acnoG = acnoG,
            seqGl1 = if (inquiryAgreeYn) {
                // When inquiryAgreeYn is true, seqGl1 gets the STLnwi.STLnxd value.
                STLnwi.STLnxd(1186533446, byteArrayOf(59), -1922575318, 729887511, -460259864, false)
            } else {
                // When it is false, seqGl1 gets the STLnwi.STLnwx value, called with the same
                // arguments as the two-key decoder calls above.
                STLnwi.STLnwx(-452298331, 2039763760, byteArrayOf(-58), false)
            },
        )
    }

    /**
     * The pension history request copies jobG, planAcno and acno, and renames the date range.
     */
    fun toRequest(model: InquiryPensionAccountModel): InquiryPensionAccountRequest = with(model) {
        // planAcno and acno are separate fields and are copied without change.
        InquiryPensionAccountRequest(
            jobG = jobG,
            planAcno = planAcno,
            acno = acno,
            inqrSjdt = qyStd,
            inqrEndt = qyEdd,
        )
    }

    /**
     * Builds the sub-detail request from the same PensionDetail type that the PensionAccount
     * overload merges with its response. planNo becomes planAcNo and subscriberNo becomes
     * subscriberAcNo.
     */
    fun toRequest(model: InquiryPensionDetailAccountResponse.PensionDetail): InquiryPensionSubDetailAccountRequest = with(model) {
        // Only these two identifiers are sent.
        InquiryPensionSubDetailAccountRequest(
            planAcNo = planNo,
            subscriberAcNo = subscriberNo,
        )
    }

    /**
     * Builds the savings request. Apart from renaming the date range, it copies every field by
     * name, including pwd and isEmployee.
     */
    fun toRequest(model: InquirySavingsAccountModel): InquirySavingsAccountRequest = with(model) {
        // serviceCode is read from the model here, unlike the loan and trust overloads, which take
        // it as an argument.
        InquirySavingsAccountRequest(
            serviceCode = serviceCode,
            acno = acno,
            inqrSjdt = qyStd,
            inqrEndt = qyEdd,
            sortG = sortG,
            ver = ver,
            guAcno = guAcno,
            term = term,
            count = count,
            series = series,
            seriesNo = seriesNo,
            seriesSubNo = seriesSubNo,
            isEmployee = isEmployee,
            pwd = pwd,
            category = category,
        )
    }

    // Picks the request type by service code; an unknown code yields null.
    fun toRequest(model: InquiryTrustAccountModel, serviceCode: String): InquiryTrustAccountRequest? = with(model) {
        // Conditions are checked in order and the first match decides. Any other code returns
        // null, which callers must handle.
        return when {
            // A code equal to the STLnwi.STLnwy result selects the D1140 request. This request
            // alone carries guAcno as guAcnoS11, along with sortG and inqrCnt.
            serviceCode == STLnwi.STLnwy(byteArrayOf(), 1009202022, 983042429, -1652884646, false) -> {
                // The D1140 request sends the account, the date range and the paging fields.
                InquiryTrustAccountRequest.InquiryTrustAccountD1140Request(
                    serviceCode = serviceCode,
                    acno = acno,
                    inqrSjdt = qyStd,
                    inqrEndt = qyEdd,
                    guAcnoS11 = guAcno,
                    sortG = sortG,
                    inqrCnt = inqrCnt,
                )
            }

            // A code equal to the STLnwi.STLnxb result selects the D1143 request, which has only
            // the account and the date range.
            serviceCode == STLnwi.STLnxb(-718857489, 402441484, -230777419, byteArrayOf(), false) -> {
                // The D1143 request omits guAcno, sortG and inqrCnt.
                InquiryTrustAccountRequest.InquiryTrustAccountD1143Request(
                    serviceCode = serviceCode,
                    acno = acno,
                    inqrSjdt = qyStd,
                    inqrEndt = qyEdd,
                )
            }

            else -> {
                // No request is built for any other service code.
                null
            }
        }
    }
}
