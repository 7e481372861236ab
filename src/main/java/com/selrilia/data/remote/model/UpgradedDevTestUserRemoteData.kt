/*
 * Immutable value that pairs deviceId with pushToken, compared field by field.
 */
package com.selrilia.data.remote.model

data class UpgradedDevTestUserRemoteData(
    val deviceId: String,
    val pushToken: String
)
