/*
 * Issues a mobile OTP by passing the serial number and both OTP keys straight to
 * MobileOTPRepository.issue and returning its MobileOtp.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.MobileOtp
import com.selrilia.domain.repository.MobileOTPRepository
import javax.inject.Inject

class IssueMobileOTPUseCase @Inject constructor(
    private val repository: MobileOTPRepository,
) {
    suspend operator fun invoke(serialNum: String, otpKey1: String, otpKey2: String): MobileOtp {
        return repository.issue(serialNum, otpKey1, otpKey2)
    }
}
