/*
 * Immutable data class of three strings, compared and copied field by field.
 */
package com.selrilia.domain.model

data class InquiryIsaAccountModel(
    val acno: String,
    val qyStd: String,
    val qyEdd: String
)
