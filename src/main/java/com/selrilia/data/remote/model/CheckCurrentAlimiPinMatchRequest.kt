/*
 * Immutable holder of four required, non-null strings for kotlinx.serialization encoding.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class CheckCurrentAlimiPinMatchRequest(
    val trmGS1: String,
    val trmNatvNoS200: String,
    val trmTokenS4000: String,
    val bfPinNoS24: String,
)
