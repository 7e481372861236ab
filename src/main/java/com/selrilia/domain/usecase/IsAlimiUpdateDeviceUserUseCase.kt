/*
 * Passes a suspend check to the device user type repository's isAlimiUpdateUser and returns its
 * answer as is.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.DeviceUserTypeRepository
import javax.inject.Inject

class IsAlimiUpdateDeviceUserUseCase @Inject constructor(
    private val repository: DeviceUserTypeRepository
) {
    suspend operator fun invoke() = repository.isAlimiUpdateUser()
}
