/*
 * Serializable model that wraps a single uuid string.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

/**
 * The encoded field name is uuid, taken from the property.
 */
@Serializable
data class TokenCardRegInfoRequest(
    val uuid: String
) {

}
