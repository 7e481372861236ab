package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

@Serializable
data class TokenLifeResponse(
    val transCd: String = StringDecoder.decode(1407252167, -944178749, 887595733, ByteArray(0), 2067283038, false),
    val pushTknInfoCt: String = StringDecoder.decode(1407252167, -944178749, 887595733, ByteArray(0), 2067283038, false),
    val resCode: String = StringDecoder.decode(1407252167, -944178749, 887595733, ByteArray(0), 2067283038, false),
    val deviceId: String = StringDecoder.decode(1407252167, -944178749, 887595733, ByteArray(0), 2067283038, false),
    val resType: String = StringDecoder.decode(1407252167, -944178749, 887595733, ByteArray(0), 2067283038, false),
)
