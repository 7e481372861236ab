/*
 * Models a loan checking-account inquiry reply as a kotlinx.serialization data class:
 * account-level string fields plus a grid of History rows, each a transaction record. The decoder
 * fills each property from the matching JSON key, and any key absent from the payload falls back
 * to its default instead of failing, with grid becoming an empty list. Because it extends
 * LoanAccountResponse, code holding that base type can receive this shape.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * Each value field is paired with a Mask companion; nothing in the class links or checks the two,
 * so callers choose which one to show. String defaults come from a StringDecoder call evaluated
 * anew for each instance.
 */
@Serializable
data class InquiryLoanCheckingAccountResponse(
    val balance: String = StringDecoder.STLnwy(ByteArray(0), -163889694, 1591399436, 22702483, false),
    val balanceMask: String = StringDecoder.STLnwy(ByteArray(0), -163889694, 1591399436, 22702483, false),
    val jiPsbAmt: String = StringDecoder.STLnwy(ByteArray(0), -163889694, 1591399436, 22702483, false),//사용가능 한도
    val jiPsbAmtMask: String = StringDecoder.STLnwy(ByteArray(0), -163889694, 1591399436, 22702483, false),
    val expireDt: String = StringDecoder.STLnwy(ByteArray(0), -163889694, 1591399436, 22702483, false),
    val expireDtMask: String = StringDecoder.STLnwy(ByteArray(0), -163889694, 1591399436, 22702483, false),
    val grid: List<History> = emptyList()
) : LoanAccountResponse() {
    /**
     * Same default rule as the parent, through StringDecoder.STLnwz; fields pair with Display or
     * Mask twins, and dates stay strings with no parsing here.
     */
    @Serializable
    data class History(
        val trxDt: String = StringDecoder.STLnwz(1310287958, ByteArray(0), -977008720, 881275807, false),//거래일자
        val trxDtMask: String = StringDecoder.STLnwz(1310287958, ByteArray(0), -977008720, 881275807, false),
        val status: String = StringDecoder.STLnwz(1310287958, ByteArray(0), -977008720, 881275807, false),//거래상태
        val statusDisplay: String = StringDecoder.STLnwz(1310287958, ByteArray(0), -977008720, 881275807, false),
        val trxType: String = StringDecoder.STLnwz(1310287958, ByteArray(0), -977008720, 881275807, false),//거래구분
        val trxTypeDisplay: String = StringDecoder.STLnwz(1310287958, ByteArray(0), -977008720, 881275807, false),
        val desc: String = StringDecoder.STLnwz(1310287958, ByteArray(0), -977008720, 881275807, false),
        val descDisplay: String = StringDecoder.STLnwz(1310287958, ByteArray(0), -977008720, 881275807, false),
        val trxChannel: String = StringDecoder.STLnwz(1310287958, ByteArray(0), -977008720, 881275807, false),//거래채널
        val trxChannelDisplay: String = StringDecoder.STLnwz(1310287958, ByteArray(0), -977008720, 881275807, false),
        val price: String = StringDecoder.STLnwz(1310287958, ByteArray(0), -977008720, 881275807, false),
        val priceMask: String = StringDecoder.STLnwz(1310287958, ByteArray(0), -977008720, 881275807, false),
        val trxRequestDt: String = StringDecoder.STLnwz(1310287958, ByteArray(0), -977008720, 881275807, false),//거래신청일자
        val trxRequestDtMask: String = StringDecoder.STLnwz(1310287958, ByteArray(0), -977008720, 881275807, false),
        val trxCompleteDt: String = StringDecoder.STLnwz(1310287958, ByteArray(0), -977008720, 881275807, false),//거래완료일자
        val trxCompleteDtMask: String = StringDecoder.STLnwz(1310287958, ByteArray(0), -977008720, 881275807, false),
    )
}
