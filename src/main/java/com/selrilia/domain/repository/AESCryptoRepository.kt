/*
 * Encrypt and decrypt calls, each taking String or ByteArray input and returning a String.
 */
package com.selrilia.domain.repository

interface AESCryptoRepository {
    fun aesEncrypt(clearText: String): String
    fun aesEncrypt(clearText: ByteArray): String
    fun aesDecrypt(cipherText: String): String
    fun aesDecrypt(cipherText: ByteArray): String
}
