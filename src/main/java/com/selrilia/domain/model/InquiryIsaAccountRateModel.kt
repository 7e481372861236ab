/*
 * Immutable data class of three strings, compared and copied field by field.
 */
package com.selrilia.domain.model

data class InquiryIsaAccountRateModel(
    val acNo: String,
    val inqrEndt: String,
    val upmuG: String,
)
