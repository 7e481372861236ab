/*
 * Pairs a request header with a body of any type in one serializable payload.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

/**
 * Serializing this class needs a serializer for T as well.
 */
@Serializable
data class SolRequestPayload<T>(
    val header: SolRequestHeader,
    val body: T
)
