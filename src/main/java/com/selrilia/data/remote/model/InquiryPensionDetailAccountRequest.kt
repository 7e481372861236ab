/*
 * Request body with a single serviceCode field whose default comes from StringDecoder.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * Unless encodeDefaults is enabled, kotlinx Json omits serviceCode when it equals this default.
 */
@Serializable
data class InquiryPensionDetailAccountRequest(
    // Default value is decoded at runtime
    val serviceCode: String = StringDecoder.decode(
        byteArrayOf(), -1135749223, -908768352, 201921852, 926904856, false
    )
)
