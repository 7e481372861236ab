/*
 * Holds one inquiry result as immutable values: the account-level properties, the rawJson payload
 * carried next to them, and a list of nested History entries. Both types are data classes, so they
 * compare, hash and copy by all their properties, and no logic runs here.
 */
package com.selrilia.domain.model

/**
 * Many String values come in pairs with a same-named Mask property. Only oldacUseYn, inputCount
 * and items have defaults (false, 0 and an empty list), so callers may leave out just those three.
 * Every other property must be supplied.
 */
data class InquirySavingsAccountResModel(
    val acno: String,
    val acNoMask: String,
    val bankG: String,
    val guAcno: String,
    val oldacUseYn: Boolean = false,
    val cusName: String,
    val acName: String,
    val bbkBkkpNm: String,
    val prdtBkkpNm: String,
    val branchName: String,
    val mkdt: String,
    val mkdtMask: String,
    val expireDt: String,
    val expireDtMask: String,
    val interestRate: String,
    val interestRateMask: String,
    val kboTeam: String,
    val repeatCnt: String,
    val sortG: String,
    val acStatus: String,
    val interestRateType: String,
    val inputMethod: String,
    val inputCount: Int = 0,
    val autoTransAcno: String,
    val autoTransAcnoMask: String,
    val rawJson: JsonObjectString,
    val inqrSjdtMask: String,
    val inqrEndtMask: String,
    val balance: String,
    val balanceMask: String,
    val items: List<History> = emptyList()
) {
    /**
     * Entry type for items, which holds its own balance and balanceMask separate from the outer
     * ones. Every property is a required String, including the amounts, so no numeric type is
     * enforced here.
     */
    data class History(
        val trxNo: String,
        val date: String,
        val dateMask: String,
        val time: String,
        val timeMask: String,
        val brief: String,
        val briefCode: String,
        val depositAmount: String,
        val depositAmountMask: String,
        val withdrawAmount: String,
        val withdrawAmountMask: String,
        val balance: String,
        val balanceMask: String,
        val trxStore: String,
        val desc: String,
        val memo: String,
        val trxPointValue: String,
        val trxPointValueMask: String,
        val typeNum: String,
        val typeName: String,
        val additionalInterestRate: String
    )
}
