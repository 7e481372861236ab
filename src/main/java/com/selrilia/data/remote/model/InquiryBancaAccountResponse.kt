/*
 * Holds a decoded response as immutable data: flat string fields plus a grid list of nested
 * History records. The kotlinx.serialization plugin generates both serializers. Every property has
 * a default, so decoding still succeeds when any key is missing from the input.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * All eight string defaults are the same StringDecoder call with the same arguments. Each call
 * runs at construction only for a field not supplied, and grid falls back to an empty list.
 */
@Serializable
data class InquiryBancaAccountResponse(
    val cusG: String = StringDecoder.decodeWithFourKeys(ByteArray(0), -1031908308, -648178121, -1991950244, -51321441, false),
    val juminNo: String = StringDecoder.decodeWithFourKeys(ByteArray(0), -1031908308, -648178121, -1991950244, -51321441, false),
    val relationG: String = StringDecoder.decodeWithFourKeys(ByteArray(0), -1031908308, -648178121, -1991950244, -51321441, false),
    val filter1: String = StringDecoder.decodeWithFourKeys(ByteArray(0), -1031908308, -648178121, -1991950244, -51321441, false),
    val filter2: String = StringDecoder.decodeWithFourKeys(ByteArray(0), -1031908308, -648178121, -1991950244, -51321441, false),
    val insrcCS3: String = StringDecoder.decodeWithFourKeys(ByteArray(0), -1031908308, -648178121, -1991950244, -51321441, false),
    val secrNo: String = StringDecoder.decodeWithFourKeys(ByteArray(0), -1031908308, -648178121, -1991950244, -51321441, false),
    val inqrCnt: String = StringDecoder.decodeWithFourKeys(ByteArray(0), -1031908308, -648178121, -1991950244, -51321441, false),
    val grid: List<History> = emptyList(),
) {
    /**
     * Needs its own annotation because the outer serializer must encode List<History>. Its string
     * defaults use decodeWithThreeKeys, one call per missing field.
     */
    @Serializable
    data class History(
        val trxDt: String = StringDecoder.decodeWithThreeKeys(ByteArray(0), 307654356, 452315389, 138377567, false),
        val trn: String = StringDecoder.decodeWithThreeKeys(ByteArray(0), 307654356, 452315389, 138377567, false),
        val inputMethod: String = StringDecoder.decodeWithThreeKeys(ByteArray(0), 307654356, 452315389, 138377567, false),
        val dpt: String = StringDecoder.decodeWithThreeKeys(ByteArray(0), 307654356, 452315389, 138377567, false),
        val realDpt: String = StringDecoder.decodeWithThreeKeys(ByteArray(0), 307654356, 452315389, 138377567, false),
        val discountG: String = StringDecoder.decodeWithThreeKeys(ByteArray(0), 307654356, 452315389, 138377567, false)
    )
}
