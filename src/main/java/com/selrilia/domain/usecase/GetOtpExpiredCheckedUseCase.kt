/*
 * Suspends to read from the device user repository whether the OTP expiry check has been done, and
 * returns that flag unchanged.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.DeviceUserRepository
import javax.inject.Inject

class GetOtpExpiredCheckedUseCase @Inject constructor(
    private val deviceUserRepository: DeviceUserRepository
) {
    suspend operator fun invoke(): Boolean {
        return deviceUserRepository.getOtpExpiredChecked()
    }
}
