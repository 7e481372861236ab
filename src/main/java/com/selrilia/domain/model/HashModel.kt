/*
 * Wraps raw hash bytes, and equality uses the array's identity, not its contents.
 */
package com.selrilia.domain.model

@JvmInline
value class HashModel(val value: ByteArray)
