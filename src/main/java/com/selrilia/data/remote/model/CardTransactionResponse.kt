/*
 * Describes a serializable structure of four string fields plus a list of nested records, so
 * kotlinx.serialization can map a payload with those keys into typed objects, and any key missing
 * from the input falls back to a default computed by a StringDecoder call.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * Each of the four string defaults repeats the same decodeSplitKey call with identical arguments,
 * and a Kotlin default expression runs again whenever an instance is built without that value;
 * grp001 defaults to an empty list, so a payload lacking that key still deserializes.
 */
@Serializable
data class CardTransactionResponse(
    val grp001: List<Grp001> = emptyList(),
    val nxtQyKey: String = StringDecoder.decodeSplitKey(-1429307320, -1133871397, 1584413495, ByteArray(0), -356218508, false),
    val resCd: String = StringDecoder.decodeSplitKey(-1429307320, -1133871397, 1584413495, ByteArray(0), -356218508, false),
    val toApvCt: String = StringDecoder.decodeSplitKey(-1429307320, -1133871397, 1584413495, ByteArray(0), -356218508, false),
    val toApva: String = StringDecoder.decodeSplitKey(-1429307320, -1133871397, 1584413495, ByteArray(0), -356218508, false)
) {
    /**
     * Holds one entry of grp001 with thirteen string fields; every default is the same
     * decodeLeadingKeys call, so a missing key gets that call's result instead of failing
     * deserialization.
     */
    @Serializable
    data class Grp001(
        val apvDt: String = StringDecoder.decodeLeadingKeys(-1228136927, 1148788357, 1292163852, 1132953611, ByteArray(0), false),
        val apvMtiPutFcd: String = StringDecoder.decodeLeadingKeys(-1228136927, 1148788357, 1292163852, 1132953611, ByteArray(0), false),
        val apvN: String = StringDecoder.decodeLeadingKeys(-1228136927, 1148788357, 1292163852, 1132953611, ByteArray(0), false),
        val apvScd: String = StringDecoder.decodeLeadingKeys(-1228136927, 1148788357, 1292163852, 1132953611, ByteArray(0), false),
        val apvTsBneCcd: String = StringDecoder.decodeLeadingKeys(-1228136927, 1148788357, 1292163852, 1132953611, ByteArray(0), false),
        val apva: String = StringDecoder.decodeLeadingKeys(-1228136927, 1148788357, 1292163852, 1132953611, ByteArray(0), false),
        val crdN: String = StringDecoder.decodeLeadingKeys(-1228136927, 1148788357, 1292163852, 1132953611, ByteArray(0), false),
        val crdNEnc: String = StringDecoder.decodeLeadingKeys(-1228136927, 1148788357, 1292163852, 1132953611, ByteArray(0), false),
        val mctN: String = StringDecoder.decodeLeadingKeys(-1228136927, 1148788357, 1292163852, 1132953611, ByteArray(0), false),
        val mctNm: String = StringDecoder.decodeLeadingKeys(-1228136927, 1148788357, 1292163852, 1132953611, ByteArray(0), false),
        val pNsCcd: String = StringDecoder.decodeLeadingKeys(-1228136927, 1148788357, 1292163852, 1132953611, ByteArray(0), false),
        val simStTsCcd: String = StringDecoder.decodeLeadingKeys(-1228136927, 1148788357, 1292163852, 1132953611, ByteArray(0), false),
        val subCla: String = StringDecoder.decodeLeadingKeys(-1228136927, 1148788357, 1292163852, 1132953611, ByteArray(0), false)
    )
}
