/*
 * String twin of the byte-array AES use case: calls aesEncrypt with clearText and returns its
 * output directly.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.AESCryptoRepository
import javax.inject.Inject

class EncryptSolAesUseCase @Inject constructor(
    private val repository: AESCryptoRepository
) {
    operator fun invoke(clearText: String): String {
        return repository.aesEncrypt(clearText)
    }
}
