/*
 * Immutable data holders pairing an older device's credentials with an upgraded dev test user's
 * state.
 */
package com.selrilia.data.local.model

/**
 * Either part may be null independently of the other.
 */
data class LegacyDeviceUserLocalData(
    val upgradeInfo: UpgradeInfo?,
    val upgradedDevTestUser: UpgradedDevTestUser?
) {

    data class UpgradeInfo(val oldDeviceId: String, val oldDeviceToken: String)

    data class UpgradedDevTestUser(
        val needUpgrade: Boolean,
        val deviceId: String,
        val pushToken: String,
    )
}
