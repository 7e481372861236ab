/*
 * Calls the repository to unregister a simple token for a certificate and turns its DomainResult
 * into a PinAuthOutput, so callers never handle DomainResult themselves.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.PinAuthOutput
import com.selrilia.domain.model.toPinAuthOutput
import com.selrilia.domain.repository.ShinhanCertRepository
import javax.inject.Inject

class UnregisterSimpleTokenUseCase @Inject constructor(
    private val shinhanCertRepository: ShinhanCertRepository
) {

    suspend operator fun invoke(
        pinEncrypted: String,
        channelDcd: String,
        authDcd: String,
        certSeqNo: String,
    ): PinAuthOutput {
        // Success is converted by toPinAuthOutput; a failure keeps only the error's message and
        // drops the rest of the error object.
        return when (
            val result = shinhanCertRepository.unregisterSimpleToken(pinEncrypted, channelDcd, authDcd, certSeqNo)
        ) {
            is DomainResult.Success -> result.data.toPinAuthOutput()

            is DomainResult.Failure -> PinAuthOutput.Failure(
                message = result.error.message
            )
        }
    }
}
