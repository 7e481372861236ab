/*
 * Loan account detail result; balance and withdrawable amount each come with a masked string.
 */
package com.selrilia.domain.model

data class InquiryLoanAccountInfoResModel(
    val product: String,
    val balance: String,
    val balanceMask: String,
    val withdrawAvailAmt: String,
    val withdrawAvailAmtMask: String,
    var interestRateInfo: String,
)
