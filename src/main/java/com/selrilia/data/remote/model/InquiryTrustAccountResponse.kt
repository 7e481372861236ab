/*
 * Holds the kotlinx.serialization model for a trust-account inquiry response: account, balance and
 * foreign-currency balance values, each paired with a masked variant, plus product code, currency,
 * repeatCnt and a grid of history rows. Every property has a default, so kotlinx.serialization
 * treats any key missing from the payload as optional rather than failing. All values stay
 * strings, and nothing here parses or checks them.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * Each string property uses the same StringDecoder.decodeTwoKeys call as its default, so every
 * absent field gets an identical fallback, evaluated again for each instance built without it. A
 * payload with no grid key decodes to an empty history list.
 */
@Serializable
data class InquiryTrustAccountResponse (
    val acNo : String = StringDecoder.decodeTwoKeys(ByteArray(0), -356800599, 842158363, false),
    val acNoMask : String = StringDecoder.decodeTwoKeys(ByteArray(0), -356800599, 842158363, false),
    val balance : String = StringDecoder.decodeTwoKeys(ByteArray(0), -356800599, 842158363, false),
    val balanceMask : String = StringDecoder.decodeTwoKeys(ByteArray(0), -356800599, 842158363, false),
    val foreignCurBalance : String = StringDecoder.decodeTwoKeys(ByteArray(0), -356800599, 842158363, false),
    val foreignCurBalanceMask : String = StringDecoder.decodeTwoKeys(ByteArray(0), -356800599, 842158363, false),
    val productCode : String = StringDecoder.decodeTwoKeys(ByteArray(0), -356800599, 842158363, false),
    val currency : String = StringDecoder.decodeTwoKeys(ByteArray(0), -356800599, 842158363, false),
    val repeatCnt : String = StringDecoder.decodeTwoKeys(ByteArray(0), -356800599, 842158363, false),
    val grid : List<History> = emptyList(),
) {
    /**
     * One transaction row. All twelve fields share a single decodeFourKeys default. Dates, times
     * and amounts remain raw strings that callers must parse themselves.
     */
    @Serializable
    data class History(
        val trxDt: String = StringDecoder.decodeFourKeys(ByteArray(0), 73781733, 335773303, 245507965, -1935423840, false),
        val trxDtMask: String = StringDecoder.decodeFourKeys(ByteArray(0), 73781733, 335773303, 245507965, -1935423840, false),
        val trxTime: String = StringDecoder.decodeFourKeys(ByteArray(0), 73781733, 335773303, 245507965, -1935423840, false),
        val trxTimeMask: String = StringDecoder.decodeFourKeys(ByteArray(0), 73781733, 335773303, 245507965, -1935423840, false),
        val jobG: String = StringDecoder.decodeFourKeys(ByteArray(0), 73781733, 335773303, 245507965, -1935423840, false),
        val currency: String = StringDecoder.decodeFourKeys(ByteArray(0), 73781733, 335773303, 245507965, -1935423840, false),
        val trxPrice: String = StringDecoder.decodeFourKeys(ByteArray(0), 73781733, 335773303, 245507965, -1935423840, false),
        val trxPriceMask: String = StringDecoder.decodeFourKeys(ByteArray(0), 73781733, 335773303, 245507965, -1935423840, false),
        val balance: String = StringDecoder.decodeFourKeys(ByteArray(0), 73781733, 335773303, 245507965, -1935423840, false),
        val balanceMask: String = StringDecoder.decodeFourKeys(ByteArray(0), 73781733, 335773303, 245507965, -1935423840, false),
        val desc: String = StringDecoder.decodeFourKeys(ByteArray(0), 73781733, 335773303, 245507965, -1935423840, false),
        val desc1: String = StringDecoder.decodeFourKeys(ByteArray(0), 73781733, 335773303, 245507965, -1935423840, false),
    )
}
