/*
 * Decides whether the device user can receive push notifications, taking the device user type from
 * GetDeviceUserTypeUseCase instead of a repository.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.DeviceUserTypeModel
import javax.inject.Inject

class IsPushNotificationTargetDeviceUserRegisteredUseCase @Inject constructor(
    private val getDeviceUserTypeUseCase: GetDeviceUserTypeUseCase
) {
    suspend operator fun invoke(): Boolean {
        return when (getDeviceUserTypeUseCase()) {
            // Unlike IsDeviceUserRegisteredUseCase, LEGACY_USER_NEED_UPGRADE gives false here, as
            // NOT_REGISTERED does, and every other type gives true.
            DeviceUserTypeModel.LEGACY_USER_NEED_UPGRADE -> false
            DeviceUserTypeModel.LEGACY_USER_UPGRADED -> true
            DeviceUserTypeModel.NOT_REGISTERED -> false
            DeviceUserTypeModel.ALIMI_APP_USER -> true
            DeviceUserTypeModel.SPLUS_APP_USER_SAUTH -> true
            DeviceUserTypeModel.SPLUS_APP_USER -> true
        }
    }
}
