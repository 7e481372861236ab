/*
 * Immutable result of a checking account inquiry: every amount is kept as a String, and four
 * fields default to empty when not supplied.
 */
package com.selrilia.domain.model

data class InquiryCheckingAccountResModel(
    val acNo: String,
    val acNoMask: String,
    val bankG: String,
    val guAcno: String,
    val oldacUseYn: String,
    val guAccountNo: String = "",
    val cusName: String,
    val acName: String,
    val balance: String,
    val balanceMask: String,
    val withdrawAvailAmt: String,
    val balError: String = "",
    val dueDate: String = "",
    val grd12: List<History> = emptyList(),
) {

    /**
     * One transaction row inside grd12, with separate deposit and withdrawal amount strings plus a
     * balance and its masked form.
     */
    data class History(
        val trxNo: String,
        val date: String,
        val time: String,
        val typeName: String,
        val depositAmount: String,
        val withdrawAmount: String,
        val content: String,
        val balance: String,
        val balanceMask: String,
        val branchName: String,
        val typeNum: String,
    )
}
