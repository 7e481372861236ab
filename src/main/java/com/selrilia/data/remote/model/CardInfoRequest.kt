package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

// Default values are decoded at runtime from obfuscated constants.
@Serializable
data class CardInfoRequest(
    val count: String = StringDecoder.decodeBytesFourth(1758606016, 1654285432, 281349560, byteArrayOf(105, 112), false),
    val key: String = StringDecoder.decodeBytesThird(391484427, -1003463368, byteArrayOf(), -447980211, false),
    val schdt: String = StringDecoder.decodeBytesThird(391484427, -1003463368, byteArrayOf(), -447980211, false),
    val schedt: String = StringDecoder.decodeBytesThird(391484427, -1003463368, byteArrayOf(), -447980211, false),
    val sorttype: String = StringDecoder.decodeBytesFirst(byteArrayOf(), 1828458409, 684796775, -1827625880, false),
    val state: String = StringDecoder.decodeBytesThird(391484427, -1003463368, byteArrayOf(), -447980211, false)
)
