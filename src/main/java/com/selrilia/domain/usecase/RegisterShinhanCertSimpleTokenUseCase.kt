package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.PinAuthOutput
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.model.toPinAuthOutput
import com.selrilia.domain.repository.ShinhanCertRepository
import javax.inject.Inject

/**
 * Registers the simple token of authType (pattern or biometric) for the certificate, proven by
 * the certificate PIN.
 */
class RegisterShinhanCertSimpleTokenUseCase @Inject constructor(
    private val shinhanCertRepository: ShinhanCertRepository
) {
    suspend operator fun invoke(
        pinEncrypted: String,
        channelDcd: String,
        certSeqNo: String,
        authType: SAuthTypeModel,
        simpleToken: String,
    ): PinAuthOutput = when (
        val result = shinhanCertRepository.registerSimpleToken(pinEncrypted, channelDcd, certSeqNo, authType, simpleToken)
    ) {
        is DomainResult.Success -> result.data.toPinAuthOutput()
        is DomainResult.Failure -> PinAuthOutput.Failure(message = result.error.message)
    }
}
