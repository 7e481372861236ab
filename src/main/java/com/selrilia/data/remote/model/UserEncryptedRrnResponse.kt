/*
 * Holds one string value decoded from a serialized remote response.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class UserEncryptedRrnResponse(
    val rsaRrnoS50: String
)
