/*
 * Holds a list of deposit accounts with two total strings. Every field, including each nested
 * Account field, defaults to empty, so an instance can be built from any subset of values.
 */
package com.selrilia.domain.model

import kotlinx.serialization.Serializable

data class BankAccountListResModel(
    val repeat : String = "",
    val depositAccountList :  List<Account> = emptyList(),
    val depositTotal : String = "",
    val totalOriginalValue : String = "",
) {
    @Serializable
    data class Account(
        val accountNumber : String = "",
        val accountNumberOriginalValue : String = "",
        val subjectName : String = "",
        val oldAccountNumber : String = "",
        val status : String = "",
        val productRegistrationName : String = "",
        val isNewAccountConvert : String = "",
        val depositType : String = "",
        val bankCode : String = "",
        val notificationAccountType : String = "",
    )
}
