/*
 * Loan account query input; qyStd and qyEdd default to empty strings.
 */
package com.selrilia.domain.model

data class InquiryLoanAccountModel(
    val acno: String,
    val guAcno: String,
    var inqrCnt: String,
    val qyStd: String = "",
    val qyEdd: String = ""
)
