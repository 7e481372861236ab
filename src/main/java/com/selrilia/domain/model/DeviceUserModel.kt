/*
 * Registration state of a device: none, legacy with optional upgrade data, or shared-platform with
 * a type, row id and user record.
 */
package com.selrilia.domain.model

sealed class DeviceUserModel {
    data object NotRegistered : DeviceUserModel()
    data class Legacy(
        val upgradeInfo: UpgradeInfo?,
        val upgradedDevTestUser: UpgradedDevTestUser?
    ) : DeviceUserModel() {
        data class UpgradeInfo(val oldDeviceToken: String, val oldDeviceId: String)
        data class UpgradedDevTestUser(val deviceId: String, val pushToken: String)
    }

    data class SharedPlatform(
        val type: Type,
        val rowId: String,
        val deviceUser: SpDeviceUserModel,
    ) : DeviceUserModel() {
        /**
         * useShinhanCert is true only for SPLUS_APP_USER, matching the same flag in
         * DeviceUserTypeModel.
         */
        enum class Type(val useShinhanCert: Boolean) {
            ALIMI_APP_USER(false),
            SPLUS_APP_USER(true),
            SPLUS_APP_USER_SAUTH(false)
        }
    }
}
