/*
 * Holds one retirement plan account record as a kotlinx.serialization data class, pairing several
 * numbers and amounts with a separate masked field.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

/**
 * The four plan and subscriber account-number fields and virtualAccNo have no default and must be
 * present when decoding; every other field falls back to the same STLnwi.STLnxb call with fixed
 * arguments when absent.
 */
@Serializable
data class RetirementAccount(
    val planAccNo: String,
    val planAccNoMask: String,
    val subscriberAccNo : String,
    val subscriberAccNoMask : String,
    val balance : String = STLnwi.STLnxb(697135235, -311685641, 1715996188, ByteArray(0), false),
    val balanceMask : String = STLnwi.STLnxb(697135235, -311685641, 1715996188, ByteArray(0), false),
    val custName : String = STLnwi.STLnxb(697135235, -311685641, 1715996188, ByteArray(0), false),
    val valueAmt: String = STLnwi.STLnxb(697135235, -311685641, 1715996188, ByteArray(0), false), //평가금액
    val valueAmtMask: String = STLnwi.STLnxb(697135235, -311685641, 1715996188, ByteArray(0), false), //평가금액
    val virtualAccNo : String,
    val policyType: String = STLnwi.STLnxb(697135235, -311685641, 1715996188, ByteArray(0), false), // 정책 타입
    val receiptOfPension: String = STLnwi.STLnxb(697135235, -311685641, 1715996188, ByteArray(0), false), //연금수령
    val accName : String = STLnwi.STLnxb(697135235, -311685641, 1715996188, ByteArray(0), false)
)
