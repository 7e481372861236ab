/*
 * Groups device, version, login and registered-authentication state into one immutable value that
 * has no behaviour of its own.
 */
package com.selrilia.domain.model

/**
 * As a data class, equals, hashCode, toString and copy all use every constructor field, including
 * the nested Device value.
 */
data class AppInfoModel(
    val device: Device,
    val isNewAppAutoLoginEnabled: Boolean,
    val isOldAppAutoLoginEnabled: Boolean,
    val smailTongPreviewEnabled: Boolean,
    val appVersion: String,
    val storeAppVersion: String,
    val deviceUserType: String,
    val isAlimiUpdateUser: Boolean,
    val loginType: String,
    val latestLoginMethod: String,
    val server: String,
    val isRegisteredShinhanCertBio: Boolean,
    val isRegisteredSAuthPin: Boolean,
    val isRegisteredSAuthPattern: Boolean,
    val isRegisteredSAuthBio: Boolean,
    val linkedShinhanCertSeqNo: String
)
