/*
 * Holds an index, a year and an amount, with the amount kept as a string rather than a number.
 */
package com.selrilia.supersol.presentation.ui.inquiryaccount.model

data class DepositInfo(
    val index: Int,
    val year: Int,
    val amt: String
)
