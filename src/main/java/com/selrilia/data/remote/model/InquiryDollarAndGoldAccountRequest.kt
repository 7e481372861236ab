/*
 * Defines a kotlinx.serialization request body in which only acno must be supplied; each other
 * field defaults to a string returned by a StringDecoder call made during construction.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * bnkG and jkwInqrS1 default through identical StringDecoder arguments, so unless overridden both
 * hold the same value; kotlinx.serialization formats omit default-valued fields unless configured
 * to encode defaults.
 */
@Serializable
data class InquiryDollarAndGoldAccountRequest(
    val serviceCode: String = StringDecoder.decodeThreeKeysBytes(419861911, 806959711, 1294408409, byteArrayOf(), false),
    val acno: String,
    val bnkG: String = StringDecoder.decodeKeyBytesThreeKeys(841167208, byteArrayOf(), -149675191, -1023357685, -2089907184, false),
    val trxType: String = StringDecoder.decodeTwoKeysBytesTwoKeys(198049480, 1782016176, byteArrayOf(), -198467646, -996375743, false),
    val jkwInqrS1: String = StringDecoder.decodeKeyBytesThreeKeys(841167208, byteArrayOf(), -149675191, -1023357685, -2089907184, false),
    val currency: String = StringDecoder.decodeTwoKeysBytesKey(859989785, 747803759, byteArrayOf(), 984091159, false),
    val inqrEndt: String = StringDecoder.decodeFourKeysBytes(2093815935, -2118079087, 870291186, 1881746207, ByteArray(0), false),
)
