/*
 * Models a serializable response holding a single result string.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * A missing result field falls back to StringDecoder.decode's output for fixed arguments.
 */
@Serializable
data class MemoRegistrationResponse(
    val result: String = StringDecoder.decode(536870943, -1219095411, -291723832, -851112785, ByteArray(0), false),
)
