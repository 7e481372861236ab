/*
 * Groups nine string fields into one immutable value with generated equals, hashCode and copy.
 */
package com.selrilia.domain.model

/**
 * Each field defaults to an empty string, so callers may name only the fields they set.
 */
data class InvestTransactionModel(
    val acctNo: String = "",
    val cnfmTpCode: String = "",
    val custNo: String = "",
    val dealTpCode: String = "",
    val qryEndYmd: String = "",
    val qryStrtYmd: String = "",
    val repeatKey: String = "",
    val shplCmbnInfTpCode: String = "",
    val sortTp: String = ""
)
