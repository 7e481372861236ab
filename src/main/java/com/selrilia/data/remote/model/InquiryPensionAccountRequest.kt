/*
 * Serializable request model holding four caller-supplied strings, plus serviceCode and jobG,
 * which default to values produced by StringDecoder.decode.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * Unless the format sets encodeDefaults, kotlinx.serialization omits serviceCode and jobG while
 * they keep their decoded defaults.
 */
@Serializable
data class InquiryPensionAccountRequest(
    val serviceCode: String = StringDecoder.decode(byteArrayOf(), 1079201226, 758226738, -1590348925, 55565765, false),
    val jobG: String = StringDecoder.decode(byteArrayOf(), 1302499375, 1581446097, 206586307, 925441209, false),
    val planAcno: String,
    val acno: String,
    val inqrSjdt: String,
    val inqrEndt: String
)
