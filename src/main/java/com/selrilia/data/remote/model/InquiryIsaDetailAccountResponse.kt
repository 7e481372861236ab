/*
 * Decodes a response made of mkdt and six deposit amounts, each kept as a string.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable

/**
 * No field has a default value, so decoding fails when any of these seven keys is missing.
 */
@Serializable
data class InquiryIsaDetailAccountResponse(
    val mkdt: String,
    val depositAmt1: String,
    val depositAmt2: String,
    val depositAmt3: String,
    val depositAmt4: String,
    val depositAmt5: String,
    val depositAmt6: String,
)
