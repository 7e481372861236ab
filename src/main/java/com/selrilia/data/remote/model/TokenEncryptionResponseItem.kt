/*
 * Models one serialized response item: an encryption key plus optional encrypted text.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

/**
 * Fields missing from decoded input fall back to these default values.
 */
@Serializable
data class TokenEncryptionResponseItem(
    val encryptionKey: String = STLnwi.STLnwx(702234731, 1358239169, ByteArray(0), false),
    val encryptedText: String? = null
)
