/*
 * Reads mobile OTP info from the repository and chooses between the full query and the basic
 * query.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.MobileOtp
import com.selrilia.domain.repository.MobileOTPRepository
import javax.inject.Inject

class InfoMobileOTPUseCase @Inject constructor(
    private val repository: MobileOTPRepository
) {
    suspend operator fun invoke(all: Boolean): MobileOtp {
        // When all is true this calls getAllInfo, and when it is false it calls getInfo.
        return if (all)
            repository.getAllInfo()
        else
            repository.getInfo()
    }
}
