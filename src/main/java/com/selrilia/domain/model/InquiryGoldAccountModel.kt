/*
 * Immutable data class of three strings, with generated equality and copy.
 */
package com.selrilia.domain.model

data class InquiryGoldAccountModel(
    val acno: String,
    val sortG: String,
    val qyEdd: String
)
