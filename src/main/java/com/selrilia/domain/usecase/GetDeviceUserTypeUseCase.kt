/*
 * Returns the non-null DeviceUserTypeModel obtained from the device user type repository through a
 * suspending call.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.DeviceUserTypeModel
import com.selrilia.domain.repository.DeviceUserTypeRepository

import javax.inject.Inject

class GetDeviceUserTypeUseCase @Inject constructor(
    private val repository: DeviceUserTypeRepository
) {
    suspend operator fun invoke(): DeviceUserTypeModel {
        return repository.getDeviceUserType()
    }
}
