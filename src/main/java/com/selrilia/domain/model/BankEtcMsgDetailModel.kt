/*
 * Carries a single string id, which is empty unless one is passed.
 */
package com.selrilia.domain.model

data class BankEtcMsgDetailModel(
    val id: String = "",
)
