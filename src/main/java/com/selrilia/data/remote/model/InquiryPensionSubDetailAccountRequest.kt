/*
 * Serializable request holding plan and subscriber account numbers plus a service code.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * When omitted, serviceCode is computed by StringDecoder.decode on each construction.
 */
@Serializable
data class InquiryPensionSubDetailAccountRequest(
    val serviceCode: String = StringDecoder.decode(byteArrayOf(), -1335056966, -101651795, -1230450218, false),
    val planAcNo: String,
    val subscriberAcNo: String
)
