/*
 * Holds one string id that defaults to empty when none is given.
 */
package com.selrilia.domain.model

data class BankEtcMsgDetailResModel(
    val id: String = "",
)
