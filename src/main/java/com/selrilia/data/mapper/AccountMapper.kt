/*
 * Converts the remote all-account inquiry response into the domain result model, and the domain
 * inquiry model into the remote request. toModel copies the customer header fields and maps each
 * of the three account lists element by element. Each element pairs a parsed model with its raw
 * JSON text, which is wrapped in JsonObjectString so the payload stays with the domain object.
 * toRequest copies five fields across. Both are extension functions declared inside an object, so
 * callers need AccountMapper in scope, for example through with(AccountMapper) or a member import,
 * before they can call them. The mapper holds no state and needs no call order.
 */
package com.selrilia.data.mapper

import com.selrilia.domain.model.JsonObjectString
import com.selrilia.data.remote.model.InquiryAllAccountRequest
import com.selrilia.data.remote.model.InquiryAllAccountResponse
import com.selrilia.domain.model.InquiryAllAccountModel
import com.selrilia.domain.model.InquiryAllAccountModelResModel
import unnamed.StringDecoder

/**
 * [InquiryAllAccountResponse] -> [InquiryAllAccountModelResModel],
 * [InquiryAllAccountModel] -> [InquiryAllAccountRequest].
 */
object AccountMapper {

    /**
     * Builds the result as a field-by-field copy, and each list's map keeps the size and order of
     * its source. For example, a response with three items, no otherItems and one retirement item
     * yields three Account, zero OtherAccount and one RetirementAccount entries, in the same
     * order. Empty lists map to empty lists. Only a few values change type: the two flags become
     * Booleans, and reAgreeYn in OtherAccount becomes a String through toString(). Every other
     * value is passed on unchanged.
     */
    fun InquiryAllAccountResponse.toModel(): InquiryAllAccountModelResModel =
        InquiryAllAccountModelResModel(
            cusNo = cusNo,
            cusName = cusName,
            juminNoMask = juminNoMask,
            trxType = trxType,
            items = items.map { mj ->
                val m = mj.model
                // Reads every value from mj.model, while rawJson comes from mj itself. A few
                // source names differ from their targets: guAcnoMask fills guAcNoMask, curCS3
                // fills currency, and prdCode fills productCode. A mix-up among these would still
                // compile wherever the types match, so check them when editing. Each flag is true
                // only on an exact match with its decoded value, and any other value gives false.
                // Both decode calls run again for every item in the list.
                InquiryAllAccountModelResModel.Account(
                    acType = m.acType,
                    acNo = m.acNo,
                    acNoMask = m.acNoMask,
                    subjectName = m.subjectName,
                    productRegistrationName = m.productRegistrationName,
                    repAcSortSeq = m.repAcSortSeq,
                    mkdt = m.mkdt,
                    mkdtMask = m.mkdtMask,
                    expireDt = m.expireDt,
                    expireDtMask = m.expireDtMask,
                    sign = m.sign,
                    balance = m.balance,
                    balanceMask = m.balanceMask,
                    limitAmt = m.limitAmt,
                    limitAmtMask = m.limitAmtMask,
                    valueAmt = m.valueAmt,
                    valueAmtMask = m.valueAmtMask,
                    valueAmtInqrYn = m.valueAmtInqrYn,
                    bankG = m.bankG,
                    guAcno = m.guAcno,
                    guAcNoMask = m.guAcnoMask,
                    fundType = m.fundType,
                    realName = m.realName,
                    bankingAcYn = m.bankingAcYn,
                    withdrawAgreeYn = m.withdrawAgreeYn,
                    // The string flags become booleans by comparison with an encoded value
                    isNewAccountConvert = m.isNewAccountConvert ==
                        StringDecoder.decode(-734169416, byteArrayOf(36), -1729507551, -1915077390, 9925212, false),
                    currency = m.curCS3,
                    productCode = m.prdCode,
                    offsetYn = m.offsetYn ==
                        StringDecoder.decodeTrailingKey(-1002447605, 1444148672, -2051627522, 185508935, byteArrayOf(-82), false),
                    availOutPrice = m.availOutPrice,
                    blockAccYn = m.blockAccYn,
                    availInputYn = m.availInputYn,
                    exChangeRate = m.exChangeRate,
                    foreignCurBalance = m.foreignCurBalance,
                    foreignCurBalanceMask = m.foreignCurBalanceMask,
                    displayAmt = m.displayAmt,
                    displayAmtMask = m.displayAmtMask,
                    displayAmtType = m.displayAmtType,
                    accuRevenueRate = m.accuRevenueRate,
                    trn = m.trn,
                    loanName = m.loanName,
                    reservationStatus = m.reservationStatus,
                    rawJson = JsonObjectString(mj.rawJson)
                )
            },
            otherItems = otherItems.map { m ->
                InquiryAllAccountModelResModel.OtherAccount(
                    acType = m.model.acType,
                    acNo = m.model.acNo,
                    bankCode = m.model.bankCode,
                    bankName = m.model.bankName,
                    mkdt = m.model.mkdt,
                    reAgreeYn = m.model.reAgreeYn.toString(),
                    reAgreeDt = m.model.reAgreeDt,
                    reAgreeDtMask = m.model.reAgreeDtMask,
                    repAcSortSeq = m.model.repAcSortSeq,
                    bnkG = m.model.bnkG,
                    inquiryAgreeYn = m.model.inquiryAgreeYn,
                    subjectName = m.model.subjectName,
                    productRegistrationName = m.model.productRegistrationName,
                    withdrawAgreeYn = m.model.withdrawAgreeYn,
                    balance = m.model.balance,
                    balanceMask = m.model.balanceMask,
                    rawJson = JsonObjectString(m.rawJson)
                )
            },
            retirementItems = retirementItems.map { m ->
                InquiryAllAccountModelResModel.RetirementAccount(
                    planAccNo = m.model.planAccNo,
                    planAccNoMask = m.model.planAccNoMask,
                    subscriberAccNo = m.model.subscriberAccNo,
                    subscriberAccNoMask = m.model.subscriberAccNoMask,
                    balance = m.model.balance,
                    balanceMask = m.model.balanceMask,
                    custName = m.model.custName,
                    valueAmt = m.model.valueAmt,
                    valueAmtMask = m.model.valueAmtMask,
                    virtualAccNo = m.model.virtualAccNo,
                    policyType = m.model.policyType,
                    receiptOfPension = m.model.receiptOfPension,
                    accName = m.model.accName,
                    rawJson = JsonObjectString(m.rawJson)
                )
            }
        )

    // The first request parameter keeps its default value
    fun InquiryAllAccountModel.toRequest(): InquiryAllAccountRequest =
        InquiryAllAccountRequest(
            trxType = trxType,
            termTrxType = termTrxType,
            secuAccType = secuAccType,
            hideAccYn = hideAccYn,
            ver = ver
        )
}
