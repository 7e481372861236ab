/*
 * Reduces the stored device user type to a yes-or-no registration answer: every type except
 * NOT_REGISTERED counts as registered, and that includes legacy users who still need an upgrade.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.DeviceUserTypeModel
import com.selrilia.domain.repository.DeviceUserTypeRepository
import javax.inject.Inject

class IsDeviceUserRegisteredUseCase @Inject constructor(
    private val repository: DeviceUserTypeRepository
) {
    suspend operator fun invoke(): Boolean {
        // Each DeviceUserTypeModel value is listed and there is no else, so a new value will not
        // compile until it is mapped here.
        return when (repository.getDeviceUserType()) {
            DeviceUserTypeModel.NOT_REGISTERED -> false
            DeviceUserTypeModel.LEGACY_USER_NEED_UPGRADE -> true
            DeviceUserTypeModel.LEGACY_USER_UPGRADED -> true
            DeviceUserTypeModel.ALIMI_APP_USER -> true
            DeviceUserTypeModel.SPLUS_APP_USER_SAUTH -> true
            DeviceUserTypeModel.SPLUS_APP_USER -> true
        }
    }
}
