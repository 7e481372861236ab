package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.PinAuthOutput
import com.selrilia.domain.model.toPinAuthOutput
import com.selrilia.domain.repository.ShinhanCertRepository
import javax.inject.Inject

/**
 * Checks the certificate PIN with the certificate server.
 */
class RequestAuthPinUseCase @Inject constructor(
    private val shinhanCertRepository: ShinhanCertRepository
) {
    suspend operator fun invoke(certNo: String, deviceId: String, cusNo: String, encryptedData: String): PinAuthOutput =
        when (val result = shinhanCertRepository.verifyAuthPin(certNo, deviceId, cusNo, encryptedData)) {
            is DomainResult.Success -> result.data.toPinAuthOutput()
            is DomainResult.Failure -> PinAuthOutput.Failure(message = result.error.message)
        }
}
