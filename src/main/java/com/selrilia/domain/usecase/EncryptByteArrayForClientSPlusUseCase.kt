/*
 * Suspends while the repository's encryptForClient turns plainData into a non-null string, which
 * is returned without change.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.SPlusCryptoRepository
import javax.inject.Inject

class EncryptByteArrayForClientSPlusUseCase @Inject constructor(
    private val cryptoRepository: SPlusCryptoRepository
) {

    suspend operator fun invoke(plainData: ByteArray): String = cryptoRepository.encryptForClient(plainData)
}
