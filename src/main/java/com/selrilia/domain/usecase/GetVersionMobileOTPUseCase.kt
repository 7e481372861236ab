/*
 * Asks the mobile OTP repository for its version and suspends until the MobileOtp result arrives.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.MobileOtp
import com.selrilia.domain.repository.MobileOTPRepository
import javax.inject.Inject

class GetVersionMobileOTPUseCase @Inject constructor(
    private val repository: MobileOTPRepository
) {
    suspend operator fun invoke(): MobileOtp {
        return repository.getVersion()
    }
}
