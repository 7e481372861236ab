/*
 * Immutable string fields for one request, serialized with kotlinx.serialization.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

/**
 * An omitted queryGubunCd becomes "1"; the format's encodeDefaults setting decides whether it is
 * sent.
 */
@Serializable
data class SampleCardTransListRequest(
    val nextQyKey: String,
    val cardNoEnc: String,
    val queryStartDt: String,
    val queryEndDt: String,
    val useGbn: String,
    val queryGubunCd: String = "1"
)
