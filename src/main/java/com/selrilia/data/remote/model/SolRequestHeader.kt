/*
 * Holds a serializable request header in which callers supply trxCd and uuid, while language and
 * subChannel fall back to values from StringDecoder.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * Default arguments are evaluated on each construction that omits language or subChannel, so
 * StringDecoder is called again every time.
 */
@Serializable
data class SolRequestHeader(
    val trxCd: String,
    val language: String = StringDecoder.decodeString(900526612, byteArrayOf(), -2078961836, -775597743, false),
    val subChannel: String = StringDecoder.decodeStringWide(601575027, 1494473654, -2099863957, byteArrayOf(), -564835668, false),
    val uuid: String
)
