/*
 * Declares two synchronous encryption calls, one taking raw bytes and one taking a nullable
 * string.
 */
package com.selrilia.domain.repository

interface ScrapCryptoRepository {
    fun encryptBigScrapByteArray(plainData: ByteArray): String
    fun encryptBigScrap(eccData: String?): String
}
