package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

// Default values are decoded from encrypted string data at runtime.
@Serializable
data class ExtendSessionRequest(
    val osGS10: String = StringDecoder.decode(-1915813311, byteArrayOf(), 2027985912, -637629439, false),
    val appVersion: String = StringDecoder.decode(-1644135538, ByteArray(0), -191104011, -970568716, false),
    val osVer: String = StringDecoder.decode(-1644135538, ByteArray(0), -191104011, -970568716, false)
)
