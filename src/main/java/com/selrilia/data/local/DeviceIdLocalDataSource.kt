package com.selrilia.data.local

import android.content.Context
import android.os.KtbUtils
import com.selrilia.deviceutil.DeviceUniqueInfo
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject

/**
 * Identifiers of this device for users of this app: its device id is made once and kept.
 */
class DeviceIdLocalDataSource @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val prefs by lazy { context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE) }

    @Synchronized
    fun getDeviceId(): String {
        prefs.getString(KEY_DEVICE_ID, null)?.let { return it }
        val deviceId = UUID.randomUUID().toString().replace("-", "")
        prefs.edit().putString(KEY_DEVICE_ID, deviceId).apply()
        return deviceId
    }

    fun getUUID1(): String = KtbUtils.getUUID1(context)

    fun getUUID2(): String = KtbUtils.getUUID2(context)

    fun getSum(): String = DeviceUniqueInfo(false).getSum(context)

    private companion object {
        const val PREFS_NAME = "device_id"
        const val KEY_DEVICE_ID = "deviceId"
    }
}
