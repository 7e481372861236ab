/*
 * Immutable value that pairs oldDeviceId with oldDeviceToken; the generated copy lets callers
 * change a single field.
 */
package com.selrilia.data.remote.model

data class UpgradeUserRemoteData(
    val oldDeviceId: String,
    val oldDeviceToken: String
)
