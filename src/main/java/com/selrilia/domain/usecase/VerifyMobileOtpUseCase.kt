/*
 * Verifies an OTP password on its own, with no serial number or service codes, and maps the
 * repository's DomainResult to VerifyOtpModel the same way as the PIN use case.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.VerifyOtpModel
import com.selrilia.domain.repository.VerifySecurityMediaRepository
import javax.inject.Inject

class VerifyMobileOtpUseCase @Inject constructor(
    private val verifySecurityMediaRepository: VerifySecurityMediaRepository
) {
    suspend operator fun invoke(otpPassword: String): VerifyOtpModel =
        when(val result = verifySecurityMediaRepository.verifyMobileOtp(otpPassword)) {
            is DomainResult.Success -> {
                // isSuccessful chooses between Success and NoMatch. NoMatch copies the server's
                // messages and error count but always sets maxCount to 5.
                if(result.data.isSuccessful) VerifyOtpModel.Success
                else VerifyOtpModel.NoMatch(
                    errorMessage = result.data.errorMessage,
                    guideMessage = result.data.guideMessage,
                    errorCount = result.data.errorCount,
                    maxCount = 5,
                    goPageId = result.data.programId
                )
            }
            is DomainResult.Failure -> {
                VerifyOtpModel.Failure(result.error)
            }
        }
}
