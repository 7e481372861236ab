/*
 * Works out which kind of user this device has by checking the stored records in a fixed priority
 * order. It also passes the Alimi update flag straight through from the local user store.
 */
package com.selrilia.data.repository

import com.selrilia.data.local.AlimiCompatDataSource
import com.selrilia.data.local.UserLocalDataSource
import com.selrilia.data.local.model.SpDeviceUserLocalData
import com.selrilia.domain.model.DeviceUserTypeModel
import com.selrilia.domain.repository.DeviceUserTypeRepository
import javax.inject.Inject

class DeviceUserTypeRepositoryImpl @Inject constructor(
    private val alimiCompatDataSource: AlimiCompatDataSource,
    private val userLocalDataSource: UserLocalDataSource
) : DeviceUserTypeRepository {

    /**
     * Order matters: a device user in userLocalDataSource beats any Alimi record, and a current
     * Alimi device user beats a legacy one, so the first match found is returned.
     */
    override suspend fun getDeviceUserType(): DeviceUserTypeModel {
        userLocalDataSource.getDeviceUser()?.let {
            return when (it.type) {
                // Only the SAUTH type gets its own value; every other stored type maps to
                // SPLUS_APP_USER.
                SpDeviceUserLocalData.Type.SPLUS_APP_USER_SAUTH -> DeviceUserTypeModel.SPLUS_APP_USER_SAUTH
                else -> DeviceUserTypeModel.SPLUS_APP_USER
            }
        }

        if (alimiCompatDataSource.getDeviceUser() != null) return DeviceUserTypeModel.ALIMI_APP_USER

        alimiCompatDataSource.getLegacyDeviceUser()?.let {
            // A legacy record that still has upgradeInfo needs upgrading; one whose upgradeInfo is
            // null counts as already upgraded.
            return if (it.upgradeInfo != null) {
                DeviceUserTypeModel.LEGACY_USER_NEED_UPGRADE
            } else {
                DeviceUserTypeModel.LEGACY_USER_UPGRADED
            }
        }

        // Reached only when all three lookups return null.
        return DeviceUserTypeModel.NOT_REGISTERED
    }

    override suspend fun isAlimiUpdateUser(): Boolean {
        return userLocalDataSource.isAlimiUpdateUser()
    }
}
