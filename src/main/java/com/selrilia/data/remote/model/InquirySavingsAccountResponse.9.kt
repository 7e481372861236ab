package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class InquirySavingsAccountResponse(
    val time: String,
    val transactionUniqueNo: String,
    val accountNo: String,
    val selectPageNo: String,
    val totalCount: String,
    val history: List<History>,
) {
    // One history entry: nineteen text fields, decoded in declaration order.
    @Serializable
    data class History(
        val transactionDate: String,
        val transactionTime: String,
        val transactionType: String,
        val summary: String,
        val withdrawalAmount: String,
        val depositAmount: String,
        val balance: String,
        val branch: String,
        val employeeNo: String,
        val sequenceNo: String,
        val holiday: String,
        val internetAccountNo: String,
        val withholdingTax: String,
        val localTax: String,
        val scheduledPaymentAmount: String,
        val loanInterest: String,
        val balanceAfterSettlement: String,
        val userMemo: String,
        val counterpartBankCode: String,
    )
}
