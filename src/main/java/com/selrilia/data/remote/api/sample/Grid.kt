/*
 * Serializable data class carrying three required strings: scope, key and value.
 */
package com.selrilia.data.remote.api.sample

import kotlinx.serialization.Serializable

@Serializable
data class Grid(
    val scope: String,
    val key: String,
    val value: String,
)
