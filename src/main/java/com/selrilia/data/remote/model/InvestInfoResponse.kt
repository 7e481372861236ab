/*
 * Defines the serializable shape of a response holding five top-level string fields, including
 * repeatKey, and a list of nested InvestInfo records. With kotlinx.serialization, a JSON key that
 * is absent falls back to its property default rather than failing the decode. Every string
 * default is computed by a StringDecoder call each time an object is built without that field.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * All four string defaults use one identical StringDecoder call, so they share a value, and a
 * missing list becomes empty rather than null.
 */
@Serializable
data class InvestInfoResponse(
    val cnfmItmn: String = StringDecoder.decodeString(-646088461, -828344045, ByteArray(0), -1331489579, false),
    val list: List<InvestInfo> = emptyList(),
    val ncnfmItmn: String = StringDecoder.decodeString(-646088461, -828344045, ByteArray(0), -1331489579, false),
    val repeatKey: String = StringDecoder.decodeString(-646088461, -828344045, ByteArray(0), -1331489579, false),
    val totItmn: String = StringDecoder.decodeString(-646088461, -828344045, ByteArray(0), -1331489579, false)
) {
    /**
     * Seven fields keep every value as a String, parsing nothing into dates or numbers, and all
     * default to one identical decodeStringFromBytes call.
     */
    @Serializable
    data class InvestInfo(
        val cntt: String = StringDecoder.decodeStringFromBytes(ByteArray(0), -1859941544, -502091193, 678011908, -1451583675, false),
        val dpatDt: String = StringDecoder.decodeStringFromBytes(ByteArray(0), -1859941544, -502091193, 678011908, -1451583675, false),
        val infCnfmYn: String = StringDecoder.decodeStringFromBytes(ByteArray(0), -1859941544, -502091193, 678011908, -1451583675, false),
        val shplCmbnInfSeq: String = StringDecoder.decodeStringFromBytes(ByteArray(0), -1859941544, -502091193, 678011908, -1451583675, false),
        val shplCmbnInfTpCode: String = StringDecoder.decodeStringFromBytes(ByteArray(0), -1859941544, -502091193, 678011908, -1451583675, false),
        val shplCmbnInfYmd: String = StringDecoder.decodeStringFromBytes(ByteArray(0), -1859941544, -502091193, 678011908, -1451583675, false),
        val titleNm: String = StringDecoder.decodeStringFromBytes(ByteArray(0), -1859941544, -502091193, 678011908, -1451583675, false)
    )
}
