/*
 * Models a serialized account inquiry reply for kotlinx.serialization: a few top-level string
 * fields plus a grid of History rows, each a flat set of string fields. Every property has a
 * default, so input missing any key still decodes: strings fall back to a StringDecoder call and
 * grid to an empty list. Nothing here parses or checks the values.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * All three string fields share the same decodeWithTwoKeys call and arguments as their default. A
 * missing grid key yields an empty list, so callers can iterate it without a null check. Because
 * kotlinx.serialization skips default-equal values on encoding unless encodeDefaults is set, such
 * fields may be absent when this object is encoded again.
 */
@Serializable
data class InquiryIsaAccountResponse(
    val regDt: String = StringDecoder.decodeWithTwoKeys(-17400588, -793778259, byteArrayOf(), false),
    val regDtMask: String = StringDecoder.decodeWithTwoKeys(-17400588, -793778259, byteArrayOf(), false),
    val repeatCnt: String = StringDecoder.decodeWithTwoKeys(-17400588, -793778259, byteArrayOf(), false),
    val grid: List<History> = emptyList(),
) {
    /**
     * One row of grid. Each of the fifteen properties defaults through the same decodeWithFourKeys
     * call with identical arguments. Every value stays a raw String, so any conversion to numbers
     * or times is left to consumers.
     */
    @Serializable
    data class History(
        val trxDt: String = StringDecoder.decodeWithFourKeys(1082870172, -1151213422, -1470787565, 98474090, byteArrayOf(), false),
        val trxDtMask: String = StringDecoder.decodeWithFourKeys(1082870172, -1151213422, -1470787565, 98474090, byteArrayOf(), false),
        val txTime: String = StringDecoder.decodeWithFourKeys(1082870172, -1151213422, -1470787565, 98474090, byteArrayOf(), false),
        val cusNo: String = StringDecoder.decodeWithFourKeys(1082870172, -1151213422, -1470787565, 98474090, byteArrayOf(), false),
        val cusName: String = StringDecoder.decodeWithFourKeys(1082870172, -1151213422, -1470787565, 98474090, byteArrayOf(), false),
        val trxNo: String = StringDecoder.decodeWithFourKeys(1082870172, -1151213422, -1470787565, 98474090, byteArrayOf(), false),
        val trxPrice: String = StringDecoder.decodeWithFourKeys(1082870172, -1151213422, -1470787565, 98474090, byteArrayOf(), false),
        val trxPriceMask: String = StringDecoder.decodeWithFourKeys(1082870172, -1151213422, -1470787565, 98474090, byteArrayOf(), false),
        val trxRequestDt: String = StringDecoder.decodeWithFourKeys(1082870172, -1151213422, -1470787565, 98474090, byteArrayOf(), false),
        val trxRequestDtMask: String = StringDecoder.decodeWithFourKeys(1082870172, -1151213422, -1470787565, 98474090, byteArrayOf(), false),
        val trxCompleteDt: String = StringDecoder.decodeWithFourKeys(1082870172, -1151213422, -1470787565, 98474090, byteArrayOf(), false),
        val trxCompleteDtMask: String = StringDecoder.decodeWithFourKeys(1082870172, -1151213422, -1470787565, 98474090, byteArrayOf(), false),
        val pensionCancelYn: String = StringDecoder.decodeWithFourKeys(1082870172, -1151213422, -1470787565, 98474090, byteArrayOf(), false),
        val productName: String = StringDecoder.decodeWithFourKeys(1082870172, -1151213422, -1470787565, 98474090, byteArrayOf(), false),
        val trxDetailType: String = StringDecoder.decodeWithFourKeys(1082870172, -1151213422, -1470787565, 98474090, byteArrayOf(), false),
    )
}
