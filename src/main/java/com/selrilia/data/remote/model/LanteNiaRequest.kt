/*
 * Serializable request body carrying two strings, trxG and encData.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class LanteNiaRequest(
    val trxG: String,
    val encData: String
)
