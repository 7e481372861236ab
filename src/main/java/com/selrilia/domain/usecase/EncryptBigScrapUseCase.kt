/*
 * Forwards eccData, which may be null, to the repository's encryptBigScrap and returns its
 * nullable result as is.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.ScrapCryptoRepository
import javax.inject.Inject

class EncryptBigScrapUseCase @Inject constructor(
    private val scrapCryptoRepository: ScrapCryptoRepository
) {

    operator fun invoke(eccData: String?): String? =
        scrapCryptoRepository.encryptBigScrap(eccData)
}
