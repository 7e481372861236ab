/*
 * A request body of six required strings, encodable and decodable through kotlinx.serialization.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any key is missing.
 */
@Serializable
class BankGuestCiRequest (
    val serviceCode: String,
    val journalNum: String,
    val journalDate: String,
    val cusNo: String,
    val sessionId: String,
    val globalId: String,

)
