/*
 * Implements AESCryptoRepository by passing each encrypt and decrypt overload, for String or
 * ByteArray input, straight to the injected cryptoSource, with no logic of its own.
 */
package unnamed

import com.selrilia.domain.repository.AESCryptoRepository
import javax.inject.Inject

class CryptoRepositoryImpl2 @Inject constructor(
    @JvmField val cryptoSource: CryptoSource
) : AESCryptoRepository {

    override fun aesDecrypt(cipherText: String): String {
        return cryptoSource.decrypt(cipherText)
    }

    override fun aesDecrypt(cipherText: ByteArray): String {
        return cryptoSource.decryptBytes(cipherText)
    }

    override fun aesEncrypt(clearText: String): String {
        return cryptoSource.encrypt(clearText)
    }

    /**
     * Byte input goes to encryptToBase64 rather than encrypt.
     */
    override fun aesEncrypt(clearText: ByteArray): String {
        return cryptoSource.encryptToBase64(clearText)
    }
}
