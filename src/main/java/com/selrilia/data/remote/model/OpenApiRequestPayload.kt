/*
 * Generic serializable envelope pairing a required request header with an optional, nullable body
 * of type T.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class OpenApiRequestPayload<T>(
    val header: OpenApiRequestHeader,
    val body: T? = null
)
