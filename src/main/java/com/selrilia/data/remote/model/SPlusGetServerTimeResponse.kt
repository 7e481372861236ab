/*
 * Models a server time reply whose date fields each decode into a ServerTimeValue.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

/**
 * Only currentDate has no default, so input lacking that key fails to decode, while an explicit
 * null is accepted.
 */
@Serializable
data class SPlusGetServerTimeResponse(
    val isOpDate: ServerTimeValue? = null,
    val preBizDate: ServerTimeValue? = null,
    val nextBizDate: ServerTimeValue? = null,
    val opDate: ServerTimeValue? = null,
    val currentDate: ServerTimeValue?,
)
