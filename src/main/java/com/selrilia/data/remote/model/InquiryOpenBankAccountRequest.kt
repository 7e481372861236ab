/*
 * Defines a serializable request body of ten string fields, one of which gets a default value from
 * a decoded string.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * Every field except serviceCode must be supplied; when it is omitted, the StringDecoder call runs
 * again on each construction.
 */
@Serializable
data class InquiryOpenBankAccountRequest(
    val serviceCode: String = StringDecoder.decodeString(-1270510043, 314078873, 2048075838, byteArrayOf(), 2144638946, false),
    val bnkG: String,
    val opbBnkC: String,
    val acno: String,
    val inqrSjdt: String,
    val inqrEndt: String,
    val inqrTbnkPrntGL1: String,
    val sortGL1: String,
    val acnoG: String,
    val seqGl1: String
)
