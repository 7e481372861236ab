/*
 * Serializable request body holding a list of token encryption items plus a count.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

/**
 * Nothing here checks that requestSize matches requestList's length.
 */
@Serializable
data class TokenEncryptionRequest(
    val requestSize: Int,
    val requestList: List<TokenEncryptionRequestItem>
)
