/*
 * A kotlinx-serializable data class of string request fields that extends InBoxBaseRequest and
 * supplies, through constructor overrides, the four properties that parent declares.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

/**
 * Only rrno has a default, produced by an STLnwi call when the caller leaves it out; every other
 * field must be passed.
 */
@Serializable
data class BankAccountBalanceRequest(
    val rrno: String = STLnwi.STLnxg(-859677847, -2076086997, -1397016274, -148340009, ByteArray(0), false),
    val subChanG: String,
    val chanG: String,
    val trmGS1: String,
    val trmNatvNoS200: String,
    val trmTokenS4000: String,
    val cusnoS10: String,
    val hpNo: String,
    val ciNoS100: String,
    // The remaining fields implement properties declared by InBoxBaseRequest
    override val macAdr1S64: String,
    override val macAdr2S64: String,
    override val verS10: String,
    override val easyviewYnS1: String,
) : InBoxBaseRequest()
