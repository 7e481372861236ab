/*
 * Returns the repository's mobile OTP valid status string unchanged, as a plain synchronous call.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.MobileOTPRepository
import javax.inject.Inject

class GetMobileOTPValidStatusUseCase @Inject constructor(private val repository: MobileOTPRepository) {
    operator fun invoke(): String {
        return repository.getMobileOTPValidStatus()
    }
}
