/*
 * Holds two PIN strings together in one kotlinx-serializable object.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

/**
 * Both fields are encoded under their property names as written.
 */
@Serializable
data class CheckAlimiPinStrengthRequest(
    val bfPinNoS24: String,
    val newPinNoS24: String
)
