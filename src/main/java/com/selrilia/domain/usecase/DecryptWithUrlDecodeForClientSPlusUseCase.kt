package com.selrilia.domain.usecase

import com.selrilia.domain.repository.SPlusCryptoRepository
import java.net.URLDecoder
import javax.inject.Inject

/**
 * Decrypts S+ client data that arrives URL-encoded (as in a callback URL): it is URL-decoded first.
 */
class DecryptWithUrlDecodeForClientSPlusUseCase @Inject constructor(
    private val cryptoRepository: SPlusCryptoRepository
) {
    operator fun invoke(encData: String): String =
        cryptoRepository.decryptForClient(URLDecoder.decode(encData, Charsets.UTF_8.name()))
}
