/*
 * Defines a kotlinx.serialization request body of six string fields, each defaulting to a value
 * that StringDecoder computes when the object is built, so callers can construct it with no
 * arguments and serialize it.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * Defaults are evaluated on every construction. trxType and hideAccYn pass identical decoder
 * arguments, as do termTrxType and ver. Passing any field explicitly skips its decoder call.
 */
@Serializable
data class InquiryAllAccountRequest(
    val serviceCode: String = StringDecoder.decodeString(
        757110916,
        -1314153082,
        byteArrayOf(),
        1632418472,
        8037960,
        false
    ),
    val trxType: String = StringDecoder.decodeFromBytes(
        byteArrayOf(),
        -641991806,
        -229751458,
        837928200,
        -1877212224,
        false
    ),
    val termTrxType: String = StringDecoder.decodeString(
        487240254,
        -315731333,
        byteArrayOf(),
        -524999561,
        -450045278,
        false
    ),
    val secuAccType: String = StringDecoder.decryptString(-74359473, -1225024875, -543703540, 1864620771, byteArrayOf(73), false),
    val hideAccYn: String = StringDecoder.decodeFromBytes(
        byteArrayOf(),
        -641991806,
        -229751458,
        837928200,
        -1877212224,
        false
    ),
    val ver: String = StringDecoder.decodeString(487240254, -315731333, byteArrayOf(), -524999561, -450045278, false),
)
