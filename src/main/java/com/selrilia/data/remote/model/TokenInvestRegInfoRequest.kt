/*
 * Serializable request body with three string fields; each default comes from a StringDecoder call
 * made when the object is built without that argument.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

@Serializable
data class TokenInvestRegInfoRequest(
    val asmsYn: String = StringDecoder.decodeSplitKeys(1572337209, 939382349, byteArrayOf(-57), -370874616, 327925521, false),
    val tpCode: String = StringDecoder.decodeLeadingBytes(byteArrayOf(), -1392041442, 206540404, -274834466, 1127674427, false),
    val repeatKey: String = StringDecoder.decodeThreeKeys(1717061533, -2044048369, byteArrayOf(), -1093028730, false),
)
