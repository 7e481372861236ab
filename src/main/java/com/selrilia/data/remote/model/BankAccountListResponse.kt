/*
 * Describes the JSON reply holding a list of bank accounts for kotlinx.serialization: a top-level
 * object with nested Account entries and three string fields. Every property has a default, so a
 * reply missing any key still decodes.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * Each string default comes from a StringDecoder call made whenever an instance is built without
 * that key. depositAccountList defaults to an empty list, so an absent list reads as no accounts
 * rather than null.
 */
@Serializable
data class BankAccountListResponse(
    val repeat: String = StringDecoder.resolveString(-1826144436, 1229435359, 39928426, ByteArray(0), false),

    val depositAccountList: List<Account> = emptyList(),

    val depositTotal: String = StringDecoder.resolveString(-1826144436, 1229435359, 39928426, ByteArray(0), false),

    val totalOriginalValue: String = StringDecoder.resolveString(-1826144436, 1229435359, 39928426, ByteArray(0), false)
) {
    /**
     * Every Account field, flags and codes included, is a String sharing one StringDecoder
     * default, so callers must parse or compare values themselves. A missing key yields that
     * default, not an error.
     */
    @Serializable
    data class Account(
        val accountNumber: String = StringDecoder.decodeString(-1319811839, ByteArray(0), 906749979, -174702252, -1240063474, false),
        val accountNumberOriginalValue: String = StringDecoder.decodeString(-1319811839, ByteArray(0), 906749979, -174702252, -1240063474, false),
        val subjectName: String = StringDecoder.decodeString(-1319811839, ByteArray(0), 906749979, -174702252, -1240063474, false),
        val oldAccountNumber: String = StringDecoder.decodeString(-1319811839, ByteArray(0), 906749979, -174702252, -1240063474, false),
        val status: String = StringDecoder.decodeString(-1319811839, ByteArray(0), 906749979, -174702252, -1240063474, false),
        val productRegistrationName: String = StringDecoder.decodeString(-1319811839, ByteArray(0), 906749979, -174702252, -1240063474, false),
        val isNewAccountConvert: String = StringDecoder.decodeString(-1319811839, ByteArray(0), 906749979, -174702252, -1240063474, false),
        val depositType: String = StringDecoder.decodeString(-1319811839, ByteArray(0), 906749979, -174702252, -1240063474, false),
        val bankCode: String = StringDecoder.decodeString(-1319811839, ByteArray(0), 906749979, -174702252, -1240063474, false),
        val notificationAccountType: String = StringDecoder.decodeString(-1319811839, ByteArray(0), 906749979, -174702252, -1240063474, false)
    )
}
