package com.selrilia.data.local.model

/**
 * The shared-platform device user stored on this device: its [type] and the row id the server
 * knows it by.
 */
data class SpDeviceUserLocalData(
    val type: Type,
    val rowId: String,
) {
    /**
     * Only SPLUS_APP_USER looks up the certificate with the device user.
     */
    enum class Type(val useShinhanCert: Boolean) {
        ALIMI_APP_USER(false),
        SPLUS_APP_USER(true),
        SPLUS_APP_USER_SAUTH(false),
    }
}
