/*
 * Serializable record pairing a request id and success flag with JSON params.
 */
package com.selrilia.supersol.presentation.web.param

import kotlinx.serialization.Serializable
import org.json.JSONObject

/**
 * Omitted params default to the empty-object text "{}".
 */
@Serializable
data class JSCallback(
    val requestId: String,
    val isOk: Boolean,
    val params: String = JSONObject().toString()
)
