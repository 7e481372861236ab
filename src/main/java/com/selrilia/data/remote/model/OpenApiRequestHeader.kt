/*
 * Serializable header with a required code, a screen id defaulting to an STLnwi.STLnxd result, and
 * an optional appliDtptDutjCd.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

@Serializable
data class OpenApiRequestHeader(
    val screenId: String = STLnwi.STLnxd(-1232416208, ByteArray(0), -1752936402, -472312846, -1469767771, false),
    val code: String,
    val appliDtptDutjCd: String? = null,
)
