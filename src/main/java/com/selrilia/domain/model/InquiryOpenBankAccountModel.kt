/*
 * Request parameters for an account inquiry; every field except queryGbn, which defaults to "1",
 * must be supplied.
 */
package com.selrilia.domain.model

data class InquiryOpenBankAccountModel(
    val bnkG: String,
    val bankCode: String,
    val acno: String,
    val qyStd: String,
    val qyEdd: String,
    val queryGbn: String = "1",
    val sortG: String,
    val acnoG: String,
    val inquiryAgreeYn: Boolean,
)
