/*
 * Immutable account record whose balance is kept only as a pre-masked string.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.model

data class OpenBankingAccount(
    val accNo: String,        // 계좌번호
    val accType: String,
    val balanceMask: String   // 마스킹된 잔액
)
