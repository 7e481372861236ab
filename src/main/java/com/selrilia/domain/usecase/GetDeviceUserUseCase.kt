/*
 * Loads the device user from the device user repository and returns its DomainResult, whose
 * DeviceUserModel payload is declared non-nullable.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.DeviceUserModel
import com.selrilia.domain.repository.DeviceUserRepository

import javax.inject.Inject

class GetDeviceUserUseCase @Inject constructor(
    private val repository: DeviceUserRepository
) {
    suspend operator fun invoke(): DomainResult<DeviceUserModel> {
        return repository.getDeviceUser()
    }
}
