/*
 * Pairs a response header with a typed body that may be absent, and takes its success status from
 * the header alone.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class OpenApiResponsePayload<T>(
    val header: OpenApiResponseHeader,
    val body: T? = null,
) {
    val isSuccessful: Boolean
        get() = header.isSuccessful
}
