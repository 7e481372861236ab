/*
 * Pairs two required strings; data-class equality and hashing use both values.
 */
package com.selrilia.domain.model

data class InquiryBancaAccountModel(
    val secrNo: String,
    val insrcCode: String,
)
