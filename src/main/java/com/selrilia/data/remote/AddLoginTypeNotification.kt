/*
 * Holds a cusno and subContent string pair that kotlinx.serialization can encode and decode.
 */
package com.selrilia.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class AddLoginTypeNotification(
    val cusno: String,
    val subContent: String
)
