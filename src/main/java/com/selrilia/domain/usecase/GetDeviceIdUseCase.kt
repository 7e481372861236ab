/*
 * Returns the device ID string that the device repository supplies through a suspending call.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.DeviceRepository

import javax.inject.Inject

class GetDeviceIdUseCase @Inject constructor(
    private val repository: DeviceRepository
) {
    suspend operator fun invoke(): String {
        return repository.getDeviceId()
    }
}
