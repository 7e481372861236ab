/*
 * Serializable request body for a bank account list call, extending InBoxBaseRequest and
 * overriding four of its properties; cifNo, juminNo and accountFilterType take defaults from
 * STLnwi calls, while every other field must be supplied.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

@Serializable
data class BankAccountListRequest(
    val cifNo: String = STLnwi.STLnxe(265341458, 202532950, ByteArray(0), 853023467, -418061155, false),
    val juminNo: String = STLnwi.STLnxe(265341458, 202532950, ByteArray(0), 853023467, -418061155, false),
    val accountFilterType: String = STLnwi.STLnxf(1730999844, 1502370610, 520515662, byteArrayOf(), 1733395839, false),
    val subChanG: String,
    val chanG: String,
    val trmGS1: String,
    val trmNatvNoS200: String,
    val trmTokenS4000: String,
    val cusnoS10: String,
    val hpNo: String,
    val ciNoS100: String,
    override val macAdr1S64: String,
    override val macAdr2S64: String,
    override val verS10: String,
    override val easyviewYnS1: String
) : InBoxBaseRequest()
