package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

@Serializable
data class VerifyMobileOtpPinRequest(
    // Default value is stored as an encoded string
    val serialNo: String = StringDecoder.decodeString(-1419501796, 230671902, ByteArray(0), -1459761259, -1655198773, false),
    val otpPassword: String,
    val nextServiceCode: String,
)
