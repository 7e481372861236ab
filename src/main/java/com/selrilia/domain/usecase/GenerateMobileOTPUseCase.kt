/*
 * Passes the OTP generation parameters by name straight to the repository and returns its
 * MobileOtp; nothing is validated or wrapped, so repository errors reach the caller.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.MobileOtp
import com.selrilia.domain.repository.MobileOTPRepository

import javax.inject.Inject

class GenerateMobileOTPUseCase @Inject constructor(
    private val repository: MobileOTPRepository
) {

    suspend operator fun invoke(
        otpTime: String,
        serialNum: String,
        isEncrypt: Boolean,
        journalNo: String
    ): MobileOtp =
        repository.generate(
            otpTime = otpTime,
            serialNum = serialNum,
            isEncrypt = isEncrypt,
            journalNo = journalNo
        )

}
