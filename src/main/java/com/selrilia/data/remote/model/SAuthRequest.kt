/*
 * Serializable request model pairing a trxG value with an encData string.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class SAuthRequest(
    val trxG: String,
    val encData: String
) {
    /**
     * Replaces the generated data-class toString with this fixed concatenation.
     */
    override fun toString(): String = "SAuthRequest(trxG=" + trxG + "" + encData + ")"
}
