/*
 * Serializable model holding a single customer id, defaulted through StringDecoder.decode1 when
 * omitted.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * With kotlinx.serialization, a missing custId field decodes to this default.
 */
@Serializable
data class SAuthPinSimpleTokenCancel (
    val custId: String = StringDecoder.decode1(788652334, 1082828785, byteArrayOf(), false)
)
