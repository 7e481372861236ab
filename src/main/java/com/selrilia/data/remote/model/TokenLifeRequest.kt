/*
 * Serializable payload pairing a device id with a token.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

/**
 * When regist is omitted, its default call runs again for every new instance.
 */
@Serializable
data class TokenLifeRequest(
    val deviceId: String,
    val token: String,
    val regist: String = STLnwi.STLnxf(753971514, 250735872, -255599409, byteArrayOf(), 163559970, false)
)
