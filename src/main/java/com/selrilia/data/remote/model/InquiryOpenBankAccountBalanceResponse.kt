/*
 * Holds a serializable reply of four string fields, and every field defaults to the result of one
 * identical StringDecoder.decodeString call.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * The generated kotlinx serializer treats each defaulted field as optional, so a key absent from
 * the input takes that decoded default instead of failing.
 */
@Serializable
data class InquiryOpenBankAccountBalanceResponse(
    val balance: String = StringDecoder.decodeString(1946003544, -1915726647, 1451072916, ByteArray(0), -1664414074, false),
    val error: String = StringDecoder.decodeString(1946003544, -1915726647, 1451072916, ByteArray(0), -1664414074, false),
    val errorCode: String = StringDecoder.decodeString(1946003544, -1915726647, 1451072916, ByteArray(0), -1664414074, false),
    val jiPsbAmt: String = StringDecoder.decodeString(1946003544, -1915726647, 1451072916, ByteArray(0), -1664414074, false)
)
