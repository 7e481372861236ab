/*
 * Passes the isExpired flag to the device user repository's setOtpExpiredChecked; the suspending
 * invoke returns Unit.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.DeviceUserRepository
import javax.inject.Inject

class SetOtpExpiredCheckedUseCase @Inject constructor(
    private val deviceUserRepository: DeviceUserRepository,
) {
    suspend operator fun invoke(isExpired: Boolean) {
        deviceUserRepository.setOtpExpiredChecked(isExpired)
    }
}
