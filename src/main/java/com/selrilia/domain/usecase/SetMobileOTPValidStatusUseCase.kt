/*
 * Forwards the mobile OTP valid status string unchanged to the repository; invoke neither suspends
 * nor returns a value.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.MobileOTPRepository
import javax.inject.Inject

class SetMobileOTPValidStatusUseCase @Inject constructor(private val repository: MobileOTPRepository) {
    operator fun invoke(status : String){
        repository.setMobileOTPValidStatus(status = status)
    }
}
