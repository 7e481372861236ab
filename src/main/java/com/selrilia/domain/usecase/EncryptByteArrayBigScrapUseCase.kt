/*
 * Byte-array counterpart of the string scrap encryption use case: hands plainData to
 * encryptBigScrapByteArray and returns its nullable string.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.ScrapCryptoRepository
import javax.inject.Inject

class EncryptByteArrayBigScrapUseCase @Inject constructor(
    private val scrapCryptoRepository: ScrapCryptoRepository
) {

    operator fun invoke(plainData: ByteArray): String? =
        scrapCryptoRepository.encryptBigScrapByteArray(plainData)
}
