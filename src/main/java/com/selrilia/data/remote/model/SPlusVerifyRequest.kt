package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

/**
 * S+ 검증 요청.
 */
@Serializable
data class SPlusVerifyRequest(
    val value1: String,
    val value2: String,
)
