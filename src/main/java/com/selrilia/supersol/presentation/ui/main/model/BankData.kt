/*
 * Holds one account entry as plain values: codes, names, numbers, type and amounts are strings,
 * and only accountBalance, messageBalance, order and isTransfer can be reassigned after
 * construction.
 */
package com.selrilia.supersol.presentation.ui.main.model

data class BankData(
    val companyCode: String,

    val companyName: String,

    val accountType: String,

    val accountTitle: String,

    val accountNumber: String,

    val accountNumberOld: String,

    var accountBalance: String,

    var messageBalance: String,

    val accountMoneyBox: String,

    val currency: String,

    val ordinalNumber: String,

    var order: Int,

    val isMoneyBox: Boolean,

    var isTransfer: Boolean,

    val isDeposit: Boolean,

    val isOtherBank: Boolean,

    val codeOpenBankingAgree: Int
)
