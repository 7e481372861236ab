/*
 * Models a serialized reply as an immutable kotlinx.serialization data class: errCd and errMsg
 * must be present, while the nine other fields fall back to one shared default when absent.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * Decoding throws MissingFieldException when errCd or errMsg is missing; every other property
 * defaults to the same StringDecoder.decode call, and under default Json settings a property equal
 * to its default is omitted on encoding.
 */
@Serializable
data class UnregisterSimpleTokenResponse(
    val errCd: String,
    val errMsg: String,
    val caErrCd: String = StringDecoder.decode(ByteArray(0), -1877134308, -1051539423, false),
    val caErrMsg: String = StringDecoder.decode(ByteArray(0), -1877134308, -1051539423, false),
    val certSeqNo: String = StringDecoder.decode(ByteArray(0), -1877134308, -1051539423, false),
    val custId: String = StringDecoder.decode(ByteArray(0), -1877134308, -1051539423, false),
    val certSttsDcd: String = StringDecoder.decode(ByteArray(0), -1877134308, -1051539423, false),
    val pinLockTs: String = StringDecoder.decode(ByteArray(0), -1877134308, -1051539423, false),
    val pinLockYn: String = StringDecoder.decode(ByteArray(0), -1877134308, -1051539423, false),
    val pinErorCnt: String = StringDecoder.decode(ByteArray(0), -1877134308, -1051539423, false),
    val pinMaxErorAlwnCnt: String = StringDecoder.decode(ByteArray(0), -1877134308, -1051539423, false),
)
