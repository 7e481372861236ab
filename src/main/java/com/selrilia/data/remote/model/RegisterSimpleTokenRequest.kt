/*
 * Holds six required string values sent together as one serializable request.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any key is missing.
 */
@Serializable
data class RegisterSimpleTokenRequest(
    val clientId: String,
    val pinDataCon: String,
    val rqstChnlDcd: String,
    val certSeqNo: String,
    val authDcd: String,
    val simpleTokenCon: String,
)
