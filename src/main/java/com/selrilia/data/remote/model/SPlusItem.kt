package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

@Serializable
data class SPlusItem(
    val resultCode: String,
    // Default values are decoded at runtime from obfuscated data
    val resultYn: String = StringDecoder.decodeString(-1386938133, 1251366623, ByteArray(0), 614907372, false),
    val encData: String = StringDecoder.decodeString(-1386938133, 1251366623, ByteArray(0), 614907372, false)
)
