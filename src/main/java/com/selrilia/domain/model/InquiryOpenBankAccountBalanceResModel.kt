/*
 * Balance inquiry result; isError defaults to false, while errorCode must always be supplied.
 */
package com.selrilia.domain.model

data class InquiryOpenBankAccountBalanceResModel(
    val balance: String,
    val isError: Boolean = false,
    val errorCode: String,
    val withdrawAvailAmt: String
)
