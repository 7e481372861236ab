/*
 * Request payload with a single string key, serializable through kotlinx.serialization.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

@Serializable data class CardMarkAsReadRequestById(
    val key: String
)
