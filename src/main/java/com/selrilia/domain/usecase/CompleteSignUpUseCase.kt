package com.selrilia.domain.usecase

import com.selrilia.domain.model.SignUpCompleteModel
import com.selrilia.domain.repository.DeviceUserRepository
import com.selrilia.domain.repository.DeviceUserTypeRepository
import javax.inject.Inject

/**
 * Stores the device user that a finished sign-up made; the user type the device had before is
 * handed on so that the old user can be replaced.
 */
class CompleteSignUpUseCase @Inject constructor(
    private val deviceUserRepository: DeviceUserRepository,
    private val deviceUserTypeRepository: DeviceUserTypeRepository,
) {
    suspend operator fun invoke(model: SignUpCompleteModel) {
        deviceUserRepository.setDeviceUser(model, deviceUserTypeRepository.getDeviceUserType())
    }
}
