/*
 * Models a serializable response with one required string and one optional string.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

/**
 * If rstVS2000 is absent from decoded input, its default comes from calling STLnwi.STLnxe.
 */
@Serializable
data class SAuthResponse(
    val rstC: String,
    val rstVS2000: String = STLnwi.STLnxe(-451171672, 1582765583, ByteArray(0), -903090159, 1952680087, false)
)
