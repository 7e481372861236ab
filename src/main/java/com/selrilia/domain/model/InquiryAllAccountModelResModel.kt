/*
 * Holds the result of one account inquiry as plain data: customer fields plus three separate
 * account lists, each typed by a nested class. Every top-level property has a default, so an
 * instance built with no arguments has empty strings and empty lists. Nothing here checks,
 * converts or links the lists, and amounts, dates and most flags stay as strings.
 */
package com.selrilia.domain.model

/**
 * InquiryAllAccountModel 응답 모델
 */
data class InquiryAllAccountModelResModel(
    val cusNo: String = "",
    val cusName: String = "",
    val juminNoMask: String = "",
    val trxType: String = "",
    val items: List<Account> = emptyList(),
    val otherItems: List<OtherAccount> = emptyList(),
    val retirementItems: List<RetirementAccount> = emptyList(),
) {
    /**
     * No property has a default, so a caller must supply every one of them. Only
     * isNewAccountConvert and offsetYn are Boolean, while fields ending in Yn stay strings. Each
     * masked value is a separate string held beside its source field, and nothing here derives one
     * from the other.
     */
    data class Account(
        val acType: String,
        val acNo: String,
        val acNoMask: String,
        val subjectName: String,
        val productRegistrationName: String,
        val repAcSortSeq: String,
        val mkdt: String,
        val mkdtMask: String,
        val expireDt: String,
        val expireDtMask: String,
        val sign: String,
        val balance: String,
        val balanceMask: String,
        val limitAmt: String,
        val limitAmtMask: String,
        val valueAmt: String,
        val valueAmtMask: String,
        val valueAmtInqrYn: String,
        val bankG: String,
        val guAcno: String,
        val guAcNoMask: String,
        val fundType: String,
        val realName: String,
        val bankingAcYn: String,
        val withdrawAgreeYn: String,
        val isNewAccountConvert: Boolean,
        val currency: String,
        val productCode: String,
        val offsetYn: Boolean,
        val availOutPrice: String,
        val blockAccYn: String,
        val availInputYn: String,
        val exChangeRate: String,
        val foreignCurBalance: String,
        val foreignCurBalanceMask: String,
        val displayAmt: String,
        val displayAmtMask: String,
        val displayAmtType: String,
        val accuRevenueRate: String,
        val trn: String,
        val loanName: String,
        val reservationStatus: String,
        val rawJson: JsonObjectString,
    )

    /**
     * Only rawJson lacks a default, so an entry can be built from rawJson alone with every other
     * field empty. As a data class, its equality and copy cover all seventeen properties,
     * including rawJson.
     */
    data class OtherAccount(
        val bankCode: String = "",
        val bankName: String = "",
        val acNo: String = "",
        val subjectName: String = "",
        val productRegistrationName: String = "",
        val bnkG: String = "",
        val balance: String = "",
        val balanceMask: String = "",
        val inquiryAgreeYn: String = "",
        val withdrawAgreeYn: String = "",
        val repAcSortSeq: String = "",
        val acType: String = "",
        val mkdt: String = "",
        val reAgreeYn: String = "",
        val reAgreeDt: String = "",
        val reAgreeDtMask: String = "",
        val rawJson: JsonObjectString,
    )

    /**
     * planAccNo, subscriberAccNo, their Mask strings, virtualAccNo and rawJson must be passed. The
     * remaining fields default to empty strings.
     */
    data class RetirementAccount(
        val planAccNo: String,
        val planAccNoMask: String,
        val subscriberAccNo: String,
        val subscriberAccNoMask: String,
        val balance: String = "",
        val balanceMask: String = "",
        val custName: String = "",
        val valueAmt: String = "",
        val valueAmtMask: String = "",
        val virtualAccNo: String,
        val policyType: String = "",
        val receiptOfPension: String = "",
        val accName: String = "",
        val rawJson: JsonObjectString,
    )
}
