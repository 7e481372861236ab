/*
 * Holds the result of a notification account lookup: a phone number, a deposit total kept as text,
 * and the accounts. Every top-level field defaults to empty, so a bare instance is valid.
 */
package com.selrilia.domain.model

import kotlinx.serialization.Serializable

/**
 * 은행 > 뱅킹 > 문자알림 서비스 > 알림계좌(조회)
 */
data class BankNotificationAccountListResModel(
    val hpNo: String = "",
    val depositTotal: String = "",
    val depositAccountList: List<Account> = listOf()
) {
    /**
     * Only this nested type is marked serializable. Its first four fields default to empty, but
     * the rest have no default, so decoding with kotlinx.serialization fails when any of them is
     * absent.
     */
    @Serializable
    data class Account(
        val accountNumber: String = "",
        val accountNumberOriginalValue: String = "",
        val notificationAccountType: String = "",
        val oldAccountNumber: String = "",

        val ttSMsgRecvYnS1: String,
        val ipNotiYnS1: String,
        val jiNotiYnS1: String,
        val notiLimitSttTimesS2: String,
        val notiLimitEndTimesS2: String,
        val acJanPyosiYnS1: String,
        val smsNotiGjamtS9: String,

        val acPyosiYnS1: String,
        val ccLateNtynS1: String,
        val kwaNmS128: String,
        val notiHmkCtntS20: String,
        val notiLimtGS1: String,
        val notiLimtYnS1: String,
        val nightTimesNotiGnynCtntS30: String,
        val acNicknmUsynS1: String,
        val acNicknmS40: String,
        val securityAcYnS1: String
    )
}
