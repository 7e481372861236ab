package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

// Default values are obfuscated string constants resolved at runtime
@Serializable
data class VerifyAuthPinRequest(
    val requestChannel: String = StringDecoder.decodeKeysBeforeBytes(-102625622, 1935042122, 1259441191, byteArrayOf(), false),
    val certSequenceNumber: String,
    val uuid: String,
    val authType: String = StringDecoder.decodeSplitKeys(546120476, byteArrayOf(), -979443267, -75201625, false),
    val encryptedData: String,
    val custId: String = StringDecoder.decodePairKeys(2084845681, byteArrayOf(), 2073775250, false)
)
