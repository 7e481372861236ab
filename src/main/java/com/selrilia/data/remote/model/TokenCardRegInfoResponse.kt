/*
 * Models a serialized response that carries a single string field.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * If pushJoinYn is missing from the input, its StringDecoder default is used.
 */
@Serializable
data class TokenCardRegInfoResponse(
    val pushJoinYn: String = StringDecoder.decodeString(1131267054, byteArrayOf(), 1222419208, false)
)
