package com.selrilia.data.local

import android.content.Context
import com.selrilia.data.local.model.LoginMethodData
import unnamed.StringDecoder
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Login settings kept on this device: the master and latest login method, auto login, the SAuth
 * registrations, the login fail count.
 */
class LoginLocalDataSource @Inject constructor(
    @ApplicationContext private val appContext: Context
) {
    // Backing preference store, created on first use
    private val prefs by lazy { DataStoreManager(appContext) }

    suspend fun setMasterLoginMethod(data: LoginMethodData) =
        prefs.setString(StringDecoder.decode(-1704793499, byteArrayOf(), 948848816, -966211493, 655466917, false), data.code)

    suspend fun getMasterLoginMethod(): LoginMethodData? {
        val code = prefs.getString(StringDecoder.decode(-1704793499, byteArrayOf(), 948848816, -966211493, 655466917, false))
        return LoginMethodData.entries.find { it.code == code }
    }

    suspend fun setLatestLoginMethod(data: LoginMethodData) =
        prefs.setString(StringDecoder.decode(byteArrayOf(), -1126761545, 359721426, 1340349761, false), data.code)

    suspend fun getLatestLoginMethod(): LoginMethodData? {
        val findCode =
            prefs.getString(StringDecoder.decode(byteArrayOf(), -1126761545, 359721426, 1340349761, false))
        return LoginMethodData.entries.find { it.code == findCode }
    }

    suspend fun setAutoLoginStatus(status: Boolean) =
        prefs.setBoolean(StringDecoder.decode(byteArrayOf(), -1591587721, -969917882, -533853482, false), status)

    // Falls back to a computed default when nothing is stored
    suspend fun getAutoLoginStatus() =
        prefs.getBoolean(StringDecoder.decode(byteArrayOf(), -1591587721, -969917882, -533853482, false)) ?: (StringDecoder.decode(byteArrayOf(-105), 2079322107, 1476369263, false).toInt() > 1)

    // Clears the latest login method first, then the master one
    suspend fun removeLatestLoginMethod() {
        prefs.removeString(StringDecoder.decode(byteArrayOf(), -1126761545, 359721426, 1340349761, false))
        prefs.removeString(StringDecoder.decode(-1704793499, byteArrayOf(), 948848816, -966211493, 655466917, false))
    }

    suspend fun getSAuthPinUnique() =
        prefs.getEncString(StringDecoder.decode(-882128501, 183099842, 231268373, byteArrayOf(), false))
    suspend fun setSAuthPinUnique(token: String) =
        prefs.setEncString(StringDecoder.decode(-882128501, 183099842, 231268373, byteArrayOf(), false), token)

    suspend fun setHidePattern(status: Boolean) =
        prefs.setBoolean(StringDecoder.decode(807521873, byteArrayOf(), 797888852, false), status)
    suspend fun getHidePattern() =
        prefs.getBoolean(StringDecoder.decode(807521873, byteArrayOf(), 797888852, false)) ?: (StringDecoder.decode(byteArrayOf(-105), 2079322107, 1476369263, false).toInt() > 1)

    suspend fun setLoginFailCount(count: Int) =
        prefs.setInt(StringDecoder.decode(642716323, byteArrayOf(), 1923838554, -2030191014, 1261031002, false), count)
    suspend fun getLoginFailCount() =
        prefs.getInt(StringDecoder.decode(642716323, byteArrayOf(), 1923838554, -2030191014, 1261031002, false)) ?: if (StringDecoder.decode(byteArrayOf(-105), 2079322107, 1476369263, false).toInt() > 1) 1 else 0

    suspend fun setLegacyUserLastLoginPushToken(value: String) =
        prefs.setString(StringDecoder.decode(-902467390, -1788706568, -574447167, -1050647323, byteArrayOf(), false), value)
    suspend fun getLegacyUserLastLoginPushToken() =
        prefs.getString(StringDecoder.decode(-902467390, -1788706568, -574447167, -1050647323, byteArrayOf(), false))

    suspend fun setRegisterSAuthPin(status: Boolean) =
        prefs.setBoolean(StringDecoder.decode(-883742170, byteArrayOf(), -1077846358, -2005121877, false), status)
    suspend fun isRegisterSAuthPin() =
        prefs.getBoolean(StringDecoder.decode(-883742170, byteArrayOf(), -1077846358, -2005121877, false)) ?: (StringDecoder.decode(byteArrayOf(-105), 2079322107, 1476369263, false).toInt() > 1)

    suspend fun setRegisterSAuthPattern(status: Boolean) =
        prefs.setBoolean(StringDecoder.decode(448469578, byteArrayOf(), 1589534351, 1649391778, false), status)
    suspend fun isRegisterSAuthPattern() =
        prefs.getBoolean(StringDecoder.decode(448469578, byteArrayOf(), 1589534351, 1649391778, false)) ?: (StringDecoder.decode(byteArrayOf(-105), 2079322107, 1476369263, false).toInt() > 1)

    suspend fun setRegisterSAuthBio(status: Boolean) =
        prefs.setBoolean(StringDecoder.decode(940465698, -1302603488, byteArrayOf(), false), status)
    suspend fun isRegisterSAuthBio() =
        prefs.getBoolean(StringDecoder.decode(940465698, -1302603488, byteArrayOf(), false)) ?: (StringDecoder.decode(byteArrayOf(-105), 2079322107, 1476369263, false).toInt() > 1)

    suspend fun getSAuthPinFailCount() =
        prefs.getInt(StringDecoder.decode(byteArrayOf(), -1074158537, -245664281, 351405725, 2018120693, false)) ?: if (StringDecoder.decode(byteArrayOf(-105), 2079322107, 1476369263, false).toInt() > 1) 1 else 0
    suspend fun setSAuthPinFailCount(count: Int) =
        prefs.setInt(StringDecoder.decode(byteArrayOf(), -1074158537, -245664281, 351405725, 2018120693, false), count)

}
