/*
 * Models the response of an investment transaction query as a list of transaction records plus a
 * repeatKey string. Both classes use kotlinx.serialization, so each JSON key maps to the property
 * of the same name, and a missing key falls back to that property's default. Every Transaction
 * property is a String, so amounts, quantities, dates and times are held as text rather than
 * numbers.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * Because list defaults to an empty list, a response with no list key decodes to zero transactions
 * instead of failing. The repeatKey default runs its StringDecoder call each time the key is
 * absent.
 */
@Serializable
data class InvestTransactionResponse(
    val list: List<Transaction> = emptyList(),
    val repeatKey: String = StringDecoder.decodeWithThreeKeys(-385565561, -1021115020, ByteArray(0), -1734283048, false)
) {
    /**
     * All twenty properties share the same StringDecoder default expression, so every absent key
     * gets the same value. As a data class, two records are equal only when all twenty strings
     * match.
     */
    @Serializable
    data class Transaction(
        val acctNm: String = StringDecoder.decodeWithTwoKeys(369300031, ByteArray(0), -2094558253, false),
        val acctNo: String = StringDecoder.decodeWithTwoKeys(369300031, ByteArray(0), -2094558253, false),
        val acctTpNm: String = StringDecoder.decodeWithTwoKeys(369300031, ByteArray(0), -2094558253, false),
        val cnfmYn: String = StringDecoder.decodeWithTwoKeys(369300031, ByteArray(0), -2094558253, false),
        val cntrAvgUv: String = StringDecoder.decodeWithTwoKeys(369300031, ByteArray(0), -2094558253, false),
        val currCode: String = StringDecoder.decodeWithTwoKeys(369300031, ByteArray(0), -2094558253, false),
        val dealAmt: String = StringDecoder.decodeWithTwoKeys(369300031, ByteArray(0), -2094558253, false),
        val dealTime: String = StringDecoder.decodeWithTwoKeys(369300031, ByteArray(0), -2094558253, false),
        val dealYmd: String = StringDecoder.decodeWithTwoKeys(369300031, ByteArray(0), -2094558253, false),
        val dposRemn: String = StringDecoder.decodeWithTwoKeys(369300031, ByteArray(0), -2094558253, false),
        val forMrktNm: String = StringDecoder.decodeWithTwoKeys(369300031, ByteArray(0), -2094558253, false),
        val iomnyTpCodeNm: String = StringDecoder.decodeWithTwoKeys(369300031, ByteArray(0), -2094558253, false),
        val rmrkNm: String = StringDecoder.decodeWithTwoKeys(369300031, ByteArray(0), -2094558253, false),
        val sellBuyTpNm: String = StringDecoder.decodeWithTwoKeys(369300031, ByteArray(0), -2094558253, false),
        val shplAccmCntrQty: String = StringDecoder.decodeWithTwoKeys(369300031, ByteArray(0), -2094558253, false),
        val shplCmbnInfSeq: String = StringDecoder.decodeWithTwoKeys(369300031, ByteArray(0), -2094558253, false),
        val shplCmbnInfTpCode: String = StringDecoder.decodeWithTwoKeys(369300031, ByteArray(0), -2094558253, false),
        val shplCmbnInfYmd: String = StringDecoder.decodeWithTwoKeys(369300031, ByteArray(0), -2094558253, false),
        val stbdCode: String = StringDecoder.decodeWithTwoKeys(369300031, ByteArray(0), -2094558253, false),
        val stbdNm: String = StringDecoder.decodeWithTwoKeys(369300031, ByteArray(0), -2094558253, false)
    )
}
