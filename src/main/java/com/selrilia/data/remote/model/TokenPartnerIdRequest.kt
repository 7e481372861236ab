/*
 * Immutable request model holding three required, non-null strings.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization encodes each property under its own name as the key.
 */
@Serializable
data class TokenPartnerIdRequest(
    val userCi: String,
    val menuName: String,
    val grpcoC: String,
)
