/*
 * Models the JSON body of a loan liquidity account inquiry for kotlinx.serialization.
 * Account-level fields sit on the outer class, and each transaction row is a nested History held
 * in grid. When decoding, any absent string field is filled from a StringDecoder call, so a
 * partial payload still yields a full object. Only sortG, and subTrxno on each row, must be
 * present. Many values come in pairs, where a second property has the same name with a Mask
 * suffix.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * Every defaulted String here calls StringDecoder.decodeString with identical arguments, so all
 * missing fields get the same value, and the call runs again for each omitted field on every
 * decode. sortG has no default, so a payload without it fails to decode. grid falls back to an
 * empty list, so an account with no history decodes with zero rows rather than failing.
 */
@Serializable
data class InquiryLoanLiquidityAccountResponse(
    val acName: String = StringDecoder.decodeString(-928524999, -1510036182, ByteArray(0), 1275409624, -690840652, false),
    val acNo: String = StringDecoder.decodeString(-928524999, -1510036182, ByteArray(0), 1275409624, -690840652, false),
    val acNoMask: String = StringDecoder.decodeString(-928524999, -1510036182, ByteArray(0), 1275409624, -690840652, false),
    val bankG: String = StringDecoder.decodeString(-928524999, -1510036182, ByteArray(0), 1275409624, -690840652, false),
    val guAcno: String = StringDecoder.decodeString(-928524999, -1510036182, ByteArray(0), 1275409624, -690840652, false),
    val oldacUseYn: String = StringDecoder.decodeString(-928524999, -1510036182, ByteArray(0), 1275409624, -690840652, false),
    val balance: String = StringDecoder.decodeString(-928524999, -1510036182, ByteArray(0), 1275409624, -690840652, false),
    val balanceMask: String = StringDecoder.decodeString(-928524999, -1510036182, ByteArray(0), 1275409624, -690840652, false),
    val jiPsbAmt: String = StringDecoder.decodeString(-928524999, -1510036182, ByteArray(0), 1275409624, -690840652, false),
    val jiPsbAmtMask: String = StringDecoder.decodeString(-928524999, -1510036182, ByteArray(0), 1275409624, -690840652, false),
    val cusName: String = StringDecoder.decodeString(-928524999, -1510036182, ByteArray(0), 1275409624, -690840652, false),
    val mkdt: String = StringDecoder.decodeString(-928524999, -1510036182, ByteArray(0), 1275409624, -690840652, false),
    val mkdtMask: String = StringDecoder.decodeString(-928524999, -1510036182, ByteArray(0), 1275409624, -690840652, false),
    val interest: String = StringDecoder.decodeString(-928524999, -1510036182, ByteArray(0), 1275409624, -690840652, false),
    val interestMask: String = StringDecoder.decodeString(-928524999, -1510036182, ByteArray(0), 1275409624, -690840652, false),
    val expireDt: String = StringDecoder.decodeString(-928524999, -1510036182, ByteArray(0), 1275409624, -690840652, false),
    val expireDtMask: String = StringDecoder.decodeString(-928524999, -1510036182, ByteArray(0), 1275409624, -690840652, false),
    val sortG: String,
    val grid: List<History> = listOf(),
) : LoanAccountResponse() {

        // Each row is decoded on its own, and its absent strings fall back to one shared
        // StringDecoder.decodeText call, not the outer class's decodeString call, so row defaults
        // need not match account defaults. subTrxno is required on every row, and a single row
        // without it makes the whole response fail to decode. This balance is a per-row value,
        // separate from the account's balance.
        @Serializable
    data class History(
        val trxDt: String = StringDecoder.decodeText(-1102972263, 1538564673, -445414513, ByteArray(0), -643078976, false),
        val trxDtMask: String = StringDecoder.decodeText(-1102972263, 1538564673, -445414513, ByteArray(0), -643078976, false),
        val trxTime: String = StringDecoder.decodeText(-1102972263, 1538564673, -445414513, ByteArray(0), -643078976, false),
        val trxTimeMask: String = StringDecoder.decodeText(-1102972263, 1538564673, -445414513, ByteArray(0), -643078976, false),
        val desc: String = StringDecoder.decodeText(-1102972263, 1538564673, -445414513, ByteArray(0), -643078976, false),
        val wdr: String = StringDecoder.decodeText(-1102972263, 1538564673, -445414513, ByteArray(0), -643078976, false),
        val wdrMask: String = StringDecoder.decodeText(-1102972263, 1538564673, -445414513, ByteArray(0), -643078976, false),
        val dpt: String = StringDecoder.decodeText(-1102972263, 1538564673, -445414513, ByteArray(0), -643078976, false),
        val dptMask: String = StringDecoder.decodeText(-1102972263, 1538564673, -445414513, ByteArray(0), -643078976, false),
        val memo: String = StringDecoder.decodeText(-1102972263, 1538564673, -445414513, ByteArray(0), -643078976, false),
        val balance: String = StringDecoder.decodeText(-1102972263, 1538564673, -445414513, ByteArray(0), -643078976, false),
        val balanceMask: String = StringDecoder.decodeText(-1102972263, 1538564673, -445414513, ByteArray(0), -643078976, false),
        val trxStore: String = StringDecoder.decodeText(-1102972263, 1538564673, -445414513, ByteArray(0), -643078976, false),
        val category: String = StringDecoder.decodeText(-1102972263, 1538564673, -445414513, ByteArray(0), -643078976, false),
        val subTrxno: String,
    )
}
