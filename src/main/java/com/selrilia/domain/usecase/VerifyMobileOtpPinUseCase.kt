/*
 * Checks a mobile OTP PIN for a serial number through the security media repository and maps the
 * outcome to a VerifyOtpModel: a match, a mismatch with details, or a failed call.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.VerifyOtpModel
import com.selrilia.domain.repository.VerifySecurityMediaRepository
import javax.inject.Inject

class VerifyMobileOtpPinUseCase @Inject constructor(
    private val verifySecurityMediaRepository: VerifySecurityMediaRepository
) {
    suspend operator fun invoke(
        serialNo: String,
        otpPassword: String,
        nextServiceCode: String
    ): VerifyOtpModel {
        return when(
            val result = verifySecurityMediaRepository.verifyMobileOtpPin(
                serialNo = serialNo,
                otpPassword = otpPassword,
                nextServiceCode = nextServiceCode
            )
        ) {
            is DomainResult.Success -> {
                // A successful call can still report a rejected PIN. In that case the server's
                // messages, error count and programId (as goPageId) are passed on, and maxCount is
                // always 5 rather than read from the response.
                if(result.data.isSuccessful) VerifyOtpModel.Success
                else VerifyOtpModel.NoMatch(
                    errorMessage = result.data.errorMessage,
                    guideMessage = result.data.guideMessage,
                    errorCount = result.data.errorCount,
                    maxCount = 5,
                    goPageId = result.data.programId
                )
            }
            is DomainResult.Failure -> VerifyOtpModel.Failure(result.error)
        }
    }
}
