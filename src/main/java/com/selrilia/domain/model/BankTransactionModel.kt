/*
 * Immutable request value holding a start and end date as plain strings, with sequence optional
 * because it has a default.
 */
package com.selrilia.domain.model

data class BankTransactionModel(
    val startDate: String,
    val endDate: String,
    val sequence: String = "",
)
