/*
 * Input values for a pension account inquiry, with jobG defaulting to "1".
 */
package com.selrilia.domain.model

data class InquiryPensionAccountModel(
    val planAcno: String,
    val acno: String,
    val jobG: String = "1",
    val qyStd: String,
    val qyEdd: String,
)
