/*
 * Immutable request values; any omitted argument falls back to "9", "2" or an empty string.
 */
package com.selrilia.domain.model

data class InquiryAllAccountModel(
    val trxType: String = "9",
    val termTrxType: String = "",
    val secuAccType: String = "2",
    val hideAccYn: String = "9",
    val ver: String = "",
)
