/*
 * Implements the domain AES crypto repository by forwarding each encrypt and decrypt call, for
 * either String or ByteArray input, straight to the injected local data source, so every result
 * comes back as a String.
 */
package com.selrilia.data.repository

import com.selrilia.data.local.AesCryptoDataSource
import com.selrilia.domain.repository.AESCryptoRepository
import javax.inject.Inject

class AesCryptoRepositoryImpl @Inject constructor(
    private val aesCryptoDataSource: AesCryptoDataSource
) : AESCryptoRepository {
    override fun aesEncrypt(clearText: String): String = aesCryptoDataSource.aesEncrypt(clearText)
    override fun aesEncrypt(clearText: ByteArray): String {
        return aesCryptoDataSource.aesEncrypt(clearText)
    }

    override fun aesDecrypt(cipherText: String): String =
        aesCryptoDataSource.aesDecrypt(cipherText)

    /**
     * Byte cipher input still decrypts to a String.
     */
    override fun aesDecrypt(cipherText: ByteArray): String {
        return aesCryptoDataSource.aesDecrypt(cipherText)
    }
}
