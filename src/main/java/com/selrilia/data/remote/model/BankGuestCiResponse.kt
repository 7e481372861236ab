/*
 * Models a decoded remote response made up only of eight string fields.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

/**
 * Every property is a non-null String with no default, so decoding throws if any key is missing.
 */
@Serializable
data class BankGuestCiResponse(
    val ciNoS100: String,
    val isTermsAgreed: String,
    val isSPlusTermsAgreed: String,
    val membGCS2: String,
    val rwdAppTrxUS2: String,
    val rwdAppClbNoS13: String,
    val comEfDate: String,
    val comEfSerialno: String
)
