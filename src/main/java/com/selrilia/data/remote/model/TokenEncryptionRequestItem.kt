/*
 * Holds a serializable request that pairs an encryption key with optional plain text.
 */
package com.selrilia.data.remote.model

import kotlinx.serialization.Serializable
import unnamed.STLnwi

/**
 * Both fields have defaults, so callers may omit either; plainText may be null.
 */
@Serializable
data class TokenEncryptionRequestItem(
    val encryptionKey: String = STLnwi.STLnxd(-947661363, byteArrayOf(), -1216253991, -1839026931, 647671948, false),
    val plainText: String? = null
)
