/*
 * Holds a device code and a token as one kotlinx-serializable data object.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class TokenLifeRegInfoRequest(
    val deviceCd: String,
    val token: String
)
