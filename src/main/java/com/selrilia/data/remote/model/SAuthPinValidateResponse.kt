/*
 * Serializable value holding a Boolean flag and a message string.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

/**
 * JSON keys must exactly match the uppercase property names.
 */
@Serializable
data class SAuthPinValidateResponse(
    val USE_YN: Boolean,
    val MESSAGE: String
)
