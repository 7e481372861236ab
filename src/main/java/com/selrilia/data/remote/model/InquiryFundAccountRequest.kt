/*
 * Holds a request body as a serializable value: callers must pass acno, inqrG, inqrSjdt, inqrEndt
 * and outCnt, while the other five fields default to strings returned by StringDecoder calls.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * Each default is computed again whenever a constructor call omits that field. When encoding,
 * kotlinx.serialization skips properties equal to their defaults unless the format sets
 * encodeDefaults.
 */
@Serializable
data class InquiryFundAccountRequest(
    val serviceCode: String = StringDecoder.decodeTrailingBytes(-1051058683, -397727927, 1494047526, byteArrayOf(), false),
    val bnkG: String = StringDecoder.decodeLeadingBytes(byteArrayOf(), -634508149, 129166473, 1597718917, 820298335, false),
    val acno: String,
    val jkwInqrS1: String = StringDecoder.decodeLeadingBytes(byteArrayOf(), -634508149, 129166473, 1597718917, 820298335, false),
    val sortG: String = StringDecoder.decodeMiddleBytes(-1192079066, byteArrayOf(), 1333153957, -1170581844, false),
    val inqrG: String,
    val inqrSjdt: String,
    val inqrEndt: String,
    val outCnt: String,
    val ver: String = StringDecoder.decodeTrailingBytes(582049416, -1284278954, 1151254778, byteArrayOf(), false),
)
