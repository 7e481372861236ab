/*
 * Synchronously passes a byte array to the repository's byte-array aesEncrypt overload and returns
 * its string result.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.AESCryptoRepository
import javax.inject.Inject

class EncryptByteArraySolAesUseCase @Inject constructor(
    private val repository: AESCryptoRepository
) {
    operator fun invoke(clearText: ByteArray): String {
        return repository.aesEncrypt(clearText)
    }
}
