/*
 * Carries five required string values that kotlinx.serialization encodes under their property
 * names.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class SPlusJoinInfoRequest(
    val ciNo: String,
    val cusnoS10: String,
    val subChanG: String,
    val chanG: String,
    val verS20: String,
)
