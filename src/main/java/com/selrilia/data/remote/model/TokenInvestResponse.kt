/*
 * Serializable response model carrying a single string field.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

/**
 * Decoding input without dummy uses its computed default value.
 */
@Serializable
data class TokenInvestResponse(
    val dummy: String = STLnwi.STLnwv(ByteArray(0), 1351035893, 1570019122, false)
)
