/*
 * Serializable holder for two strings, errCd and errMsg.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails when one is missing.
 */
@Serializable
data class RegSendPushExceptResponse(
    val errCd: String,
    val errMsg: String
)
