package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

// Default values are resolved at runtime through the string decoder.
@Serializable
data class InquiryLoanAccountInfoResponse(
    val product: String = StringDecoder.decodeString(1240585699, -253939065, 754677178, 1669972048, byteArrayOf(), false),
    val balance: String = StringDecoder.decodeString(1240585699, -253939065, 754677178, 1669972048, byteArrayOf(), false),
    val balanceMask: String = StringDecoder.decodeString(1240585699, -253939065, 754677178, 1669972048, byteArrayOf(), false),
    val jiPsbAmt: String = StringDecoder.decodeString(1240585699, -253939065, 754677178, 1669972048, byteArrayOf(), false),
    val jiPsbAmtMask: String = StringDecoder.decodeString(1240585699, -253939065, 754677178, 1669972048, byteArrayOf(), false),
    val interestRateInfo: String = StringDecoder.decodeString(1240585699, -253939065, 754677178, 1669972048, byteArrayOf(), false)
)
