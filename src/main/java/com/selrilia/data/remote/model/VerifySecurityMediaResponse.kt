/*
 * Models a kotlinx-serializable record of five String fields and one Int count.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding fails if any key is missing.
 */
@Serializable
data class VerifySecurityMediaResponse(
    val succYnS1: String,
    val errCntN2: Int,
    val errMsgS1000: String,
    val guidClseS1000: String,
    val confClseS1000: String,
    val pgmIdS500: String,
)
