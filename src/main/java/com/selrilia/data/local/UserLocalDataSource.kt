/*
 * Keeps the device user and several device and PIN flags in a lazily created DataStoreManager
 * under fixed string keys. getDeviceUser builds its result from an encrypted row id plus a
 * separate PIN flag. setDeviceUser, removeDeviceUser and the boolean getters share keys, so a
 * value written by one method is what another reads back.
 */
package com.selrilia.data.local

import android.content.Context
import com.selrilia.data.local.model.SpDeviceUserLocalData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

class UserLocalDataSource @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Built on first use, not when the class is injected.
     */
    private val dataStore by lazy { DataStoreManager(context) }

    suspend fun getDeviceUser(): SpDeviceUserLocalData? {
        // A missing row id means there is no device user, whatever the other flags say.
        val base64rowId = dataStore.getEncString("deviceUser.rowId") ?: return null
        // Comparing with true turns a missing flag (null) into false, so an unset flag gives
        // SPLUS_APP_USER.
        val isRegisterAuthPin = dataStore.getBoolean("register_sauth_pin") == true

        return SpDeviceUserLocalData(
            type = if (isRegisterAuthPin) {
                SpDeviceUserLocalData.Type.SPLUS_APP_USER_SAUTH
            } else {
                SpDeviceUserLocalData.Type.SPLUS_APP_USER
            },
            rowId = base64rowId
        )
    }

    suspend fun setDeviceUser(deviceUser: SpDeviceUserLocalData, isAlimiUser: Boolean) {
        dataStore.setEncString("deviceUser.rowId", deviceUser.rowId)
        dataStore.setBoolean("deviceUser.isAlimiUpdate", isAlimiUser)
    }

    suspend fun removeDeviceUser() {
        dataStore.removeString("deviceUser.rowId")
        dataStore.removeString("deviceUser.isAlimiUpdate")
        dataStore.removeString("device.registerCardToken")
    }

    suspend fun setChangeDevicePushToken(change: Boolean) {
        dataStore.setBoolean("device.updateToken", change)
    }

    suspend fun isChangeDevicePushToken(): Boolean {
        // Defaults to true when never written, so an unset key reports that the push token has
        // changed.
        return dataStore.getBoolean("device.updateToken") ?: true
    }

    suspend fun getOtpExpiredChecked(): Boolean {
        return dataStore.getBoolean("otp_expired_checked") ?: false
    }

    suspend fun setOtpExpiredChecked(isOtpExpired: Boolean) {
        dataStore.setBoolean("otp_expired_checked", isOtpExpired)
    }

    /**
     * Only sets the flag to true; nothing in this class clears it.
     */
    suspend fun setAlimiPinFailCountExceed() {
        dataStore.setBoolean("alimiPin.failCountExceed", true)
    }

    suspend fun isAlimiPinFailCountExceed(): Boolean {
        return dataStore.getBoolean("alimiPin.failCountExceed") ?: false
    }

    suspend fun isAlimiUpdateUser(): Boolean {
        return dataStore.getBoolean("deviceUser.isAlimiUpdate") ?: false
    }

    suspend fun isRegisterCardPushToken(): Boolean {
        return dataStore.getBoolean("device.registerCardToken") ?: false
    }

    suspend fun setRegisterCardPushToken(status: Boolean) {
        dataStore.setBoolean("device.registerCardToken", status)
    }
}
