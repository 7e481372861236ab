/*
 * Flat list of device-user kinds, where only SPLUS_APP_USER sets useShinhanCert to true.
 */
package com.selrilia.domain.model

enum class DeviceUserTypeModel(val useShinhanCert: Boolean) {
    NOT_REGISTERED(false),
    LEGACY_USER_NEED_UPGRADE(false),
    LEGACY_USER_UPGRADED(false),
    ALIMI_APP_USER(false),
    SPLUS_APP_USER(true),
    SPLUS_APP_USER_SAUTH(false)
}
