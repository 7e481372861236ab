/*
 * Holds the parameters of a trust account inquiry. Only jobG, sortG and inqrCnt have defaults, and
 * jobG is the only mutable field.
 */
package com.selrilia.domain.model

data class InquiryTrustAccountModel (
    val acno: String,
    val guAcno: String,
    var jobG: String = "1",
    val qyStd: String,
    val qyEdd: String,
    val sortG: String = "1",
    val inqrCnt: String = "10"
)
