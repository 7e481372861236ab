/*
 * Holds the bank code and account number that identify an account whose balance is requested.
 */
package com.selrilia.domain.model

data class InquiryOpenBankAccountBalanceModel(
    val bankCode: String, val acno: String
)
