package com.selrilia.domain.usecase

import com.selrilia.domain.repository.DeviceRepository
import javax.inject.Inject

/**
 * Auto login needs a device that is locked with a screen lock.
 */
class CheckIfDeviceIsSecureForAutoLoginUseCase @Inject constructor(
    private val deviceRepository: DeviceRepository,
) {
    sealed class Output {
        data object Secure : Output()
        data object NotSecure : Output()
    }

    operator fun invoke(): Output = if (deviceRepository.isDeviceSecure()) Output.Secure else Output.NotSecure
}
