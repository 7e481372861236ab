/*
 * Holds the single string decoded from the JSON key "result".
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FDSRuleResponse(
    @SerialName("result")
    val result: String,
)
