package com.selrilia.domain.repository

import com.selrilia.domain.model.DeviceUserTypeModel

interface DeviceUserTypeRepository {
    /**
     * May return null, so callers must handle a missing type.
     */
    suspend fun getDeviceUserType(): DeviceUserTypeModel?
    suspend fun isAlimiUpdateUser(): Boolean
}
