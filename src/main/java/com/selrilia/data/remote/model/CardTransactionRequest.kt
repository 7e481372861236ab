/*
 * Declares a serializable request body with seven string properties, each defaulting to the result
 * of one identical StringDecoder.decode call, so callers pass only the fields they set.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.StringDecoder

/**
 * The kotlinx.serialization plugin generates a serializer here, and because every property has a
 * default, decoding accepts input with any of these fields missing.
 */
@Serializable
data class CardTransactionRequest(
    val crdN: String = StringDecoder.decode(ByteArray(0), -696375984, 612652256, -569863311, -818852729, false),
    val dafGbn: String = StringDecoder.decode(ByteArray(0), -696375984, 612652256, -569863311, -818852729, false),
    val nxtQyKey: String = StringDecoder.decode(ByteArray(0), -696375984, 612652256, -569863311, -818852729, false),
    val qyC: String = StringDecoder.decode(ByteArray(0), -696375984, 612652256, -569863311, -818852729, false),
    val qyEdd: String = StringDecoder.decode(ByteArray(0), -696375984, 612652256, -569863311, -818852729, false),
    val qyStd: String = StringDecoder.decode(ByteArray(0), -696375984, 612652256, -569863311, -818852729, false),
    val useGbn: String = StringDecoder.decode(ByteArray(0), -696375984, 612652256, -569863311, -818852729, false),
)
