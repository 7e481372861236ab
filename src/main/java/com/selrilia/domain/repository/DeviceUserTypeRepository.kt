/*
 * Suspending queries for the device user type and an update-user flag.
 */
package com.selrilia.domain.repository

import com.selrilia.domain.model.DeviceUserTypeModel

interface DeviceUserTypeRepository {
    suspend fun getDeviceUserType(): DeviceUserTypeModel
    suspend fun isAlimiUpdateUser(): Boolean
}
