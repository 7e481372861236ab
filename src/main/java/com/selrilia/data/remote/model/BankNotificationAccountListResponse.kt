/*
 * Models a kotlinx.serialization response with two top-level strings and a list of nested Account
 * records holding account identifiers and many string-valued notification settings. Absent fields
 * fall back to StringDecoder results where defaults exist.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * hpNo and depositTotal use identical StringDecoder arguments, so both default to the same value.
 * A missing depositAccountList decodes as an empty list.
 */
@Serializable
data class BankNotificationAccountListResponse(
    val hpNo: String = StringDecoder.decryptString(-104340846, -727380175, ByteArray(0), -1584126382, 774649914, false),
    val depositTotal: String = StringDecoder.decryptString(-104340846, -727380175, ByteArray(0), -1584126382, 774649914, false),
    val depositAccountList: List<Account> = listOf()
) {
    /**
     * Only the first four properties have defaults, all from one shared decodeString call. The
     * rest have none, so decoding an account object missing any of them fails with a missing-field
     * error.
     */
    @Serializable
    data class Account(
        val accountNumber: String = StringDecoder.decodeString(-110109879, -1522105828, ByteArray(0), -1205597997, false),
        val accountNumberOriginalValue: String = StringDecoder.decodeString(-110109879, -1522105828, ByteArray(0), -1205597997, false),
        val notificationAccountType: String = StringDecoder.decodeString(-110109879, -1522105828, ByteArray(0), -1205597997, false),
        val oldAccountNumber: String = StringDecoder.decodeString(-110109879, -1522105828, ByteArray(0), -1205597997, false),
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
