/*
 * Serializable response model carrying a single status string.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

/**
 * A missing status field in the input falls back to the computed default.
 */
@Serializable
data class SafeOnPushResponse(
    val status: String = STLnwi.STLnwv(ByteArray(0), 1268111719, -1584512126, false),
)
