/*
 * Immutable record of a repeat count, currency, balance and expiry date; no field has a default.
 */
package com.selrilia.domain.model

data class InquiryForeignAccountInfoResModel(
    val repeatCnt: Int,
    val currency: String,
    val balance: String,
    val commExpireDt: String
)
