/*
 * Holds three required strings; data class equality and copy compare all three.
 */
package com.selrilia.domain.model

data class InquiryDollarAndGoldAccountModel(
    val acno: String,
    val curCd: String,
    val qyEdd: String,
)
