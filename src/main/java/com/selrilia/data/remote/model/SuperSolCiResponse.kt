/*
 * Wraps a decoded requestList of SuperSolCi items from a serialized payload.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

/**
 * requestList has no default, so decoding fails when it is absent.
 */
@Serializable
data class SuperSolCiResponse(
    val requestList: List<SuperSolCi>
)
