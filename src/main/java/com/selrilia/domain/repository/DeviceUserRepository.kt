/*
 * Contract for the device user record: a cached SpDeviceUserModel read without suspending,
 * suspending set, clear and fetch calls wrapped in DomainResult, a nullable row id, an
 * OTP-expiry-checked flag and cache clearing.
 */
package com.selrilia.domain.repository

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.DeviceUserModel
import com.selrilia.domain.model.DeviceUserTypeModel
import com.selrilia.domain.model.SPlusJoinInfoModel
import com.selrilia.domain.model.SignUpCompleteModel
import com.selrilia.domain.model.SpDeviceUserModel

interface DeviceUserRepository {
    fun getCachedSpDeviceUser(): SpDeviceUserModel?
    suspend fun setDeviceUser(
        newDeviceUser: SignUpCompleteModel,
        oldDeviceUserType: DeviceUserTypeModel
    ): Unit?
    suspend fun clearDeviceUser()
    suspend fun getDeviceUser(): DomainResult<DeviceUserModel>
    /**
     * Declared with out variance, so the result may carry a DeviceUserModel subtype, unlike
     * fetchDeviceUser.
     */
    suspend fun fetchDeviceUserByNotSHCert(): DomainResult<out DeviceUserModel>
    suspend fun fetchDeviceUser(): DomainResult<DeviceUserModel>
    suspend fun getSPlusJoinInfo(ci: String, cusNo: String): DomainResult<SPlusJoinInfoModel>
    fun setLegacyUserUpgraded()
    suspend fun getDeviceUserRowId(): String?
    suspend fun setOtpExpiredChecked(isExpired: Boolean)
    suspend fun getOtpExpiredChecked(): Boolean
    fun clearCache()
}
