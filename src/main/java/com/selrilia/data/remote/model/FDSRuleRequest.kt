/*
 * Carries three required strings for kotlinx serialization.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

/**
 * No defaults, so decoding fails if any field is missing.
 */
@Serializable
data class FDSRuleRequest(
    val uuid: String,
    val info: String,
    val ruleId: String
)
