/*
 * Requires startDate and endDate as strings, while sequence is optional and defaults to empty.
 */
package com.selrilia.domain.model

data class BankInfoModel (
    val startDate: String,
    val endDate : String,
    val sequence : String = "",
)
