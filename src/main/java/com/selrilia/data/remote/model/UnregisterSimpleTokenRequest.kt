/*
 * Groups five required string fields into one immutable value that kotlinx.serialization can
 * encode and decode.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

@Serializable
data class UnregisterSimpleTokenRequest(
    val clientId: String,
    val pinDataCon: String,
    val rqstChnlDcd: String,
    val certSeqNo: String,
    val authDcd: String,
)
