/*
 * Response model with one string field, defaulting to a decoder call's result when not supplied.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * When input lacks repeatKey, kotlinx serialization uses the default, running the decoder call.
 */
@Serializable
data class InvestInBoxAccountListResponse(
    val repeatKey: String = StringDecoder.decode(ByteArray(0), 1389093914, -1876116398, -898154081, -2019132178, false),
)
