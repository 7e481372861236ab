/*
 * Carries five required string fields, serialized under their property names by
 * kotlinx.serialization.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class IntroRequest(
    val chanG: String,
    val subChanG: String,
    val svcGS30: String,
    val appVer: String,
    val rowId: String,
)
