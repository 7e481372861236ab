/*
 * Holds a foreign account inquiry response as four string fields, each defaulting to the result of
 * the same STLnwi.STLnxb call.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

/**
 * Because every property has a default, kotlinx.serialization treats each key as optional when
 * decoding and fills in any absent key with that default.
 */
@Serializable
data class InquiryForeignAccountInfoResponse(
    val repeatCnt: String = STLnwi.STLnxb(-598527152, 816371880, 1082366271, ByteArray(0), false),
    val currency: String = STLnwi.STLnxb(-598527152, 816371880, 1082366271, ByteArray(0), false),
    val balance: String = STLnwi.STLnxb(-598527152, 816371880, 1082366271, ByteArray(0), false),
    val commExpireDt: String = STLnwi.STLnxb(-598527152, 816371880, 1082366271, ByteArray(0), false)
)
