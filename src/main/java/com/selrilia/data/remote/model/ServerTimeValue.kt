/*
 * Wraps a server time, kept as an unparsed string, for kotlinx.serialization.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

/**
 * The property name is the serialized key, so renaming it breaks decoding.
 */
@Serializable
data class ServerTimeValue(
    val value: String
)
