/*
 * Serializable response model pairing a count with a list of TokenEncryptionResponseItem entries.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

/**
 * Serialized field names default to these property names.
 */
@Serializable
data class TokenEncryptionResponse(
    val requestSize: Int,
    val requestList: List<TokenEncryptionResponseItem>
)
