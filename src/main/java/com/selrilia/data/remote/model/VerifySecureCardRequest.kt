/*
 * Three required string fields, serialized with kotlinx.serialization.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

/**
 * Serialized keys match the property names as spelled.
 */
@Serializable
data class VerifySecureCardRequest(
    val secrityCdPswd1S24: String,
    val secrityCdPswd2S24: String,
    val nextSvcCS6: String
)
