/*
 * Serializable request model whose five string fields default to values computed by StringDecoder
 * calls when an instance is created.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * Every property has a default, so the class can be built with no arguments; kotlinx serialization
 * omits fields still at their defaults unless the format is set to encode defaults.
 */
@Serializable
data class InquiryOpenBankRegDateRequest(
    val serviceCode: String = StringDecoder.decodeIntBytesInt(608844876, byteArrayOf(), 12797630, false),

    val bnkG: String = StringDecoder.decodeIntIntBytes(-486560951, -1300431284, byteArrayOf(), false),

    val inqrG: String = StringDecoder.decodeIntIntBytes(-486560951, -1300431284, byteArrayOf(), false),

    val dhG: String = StringDecoder.decodeIntIntBytes(-486560951, -1300431284, byteArrayOf(), false),

    val janPyosiYnS1: String = StringDecoder.decodeBytesIntIntInt(byteArrayOf(), -150601416, 83843230, -1632329365, false),
)
