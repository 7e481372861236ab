/*
 * Resolves a device identifier string for the alimi user from DeviceUniqueInfo, choosing between a
 * secure-hardware lookup under a fixed alias and a lookup that does not save to the TEE.
 * DeviceUniqueInfo and the resulting DeviceUniqueIdData are both built lazily, so each is computed
 * once per instance on the first getDeviceId call. getDeviceId then picks either the back half or
 * the full id by SDK level and saved type, and turns a missing value or caught exception into an
 * empty string.
 */
package com.selrilia.data.local

import android.content.Context
import android.os.Build
import android.os.KtbUtils
import com.selrilia.data.local.legacyutil.TrustZoneUtil
import com.selrilia.deviceutil.DeviceUniqueInfo
import com.selrilia.deviceutil.data.DeviceUniqueIdData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

class AlimiDeviceIdLocalDataSource @Inject constructor(
    @ApplicationContext val context: Context
) {

    companion object {
        private const val DEVICE_UUID_ALIAS = "UUIDALIAS"
    }

    private val deviceUniqueInfo: DeviceUniqueInfo by lazy {
        Timber.d("Load device unique info.")
        DeviceUniqueInfo(false)
    }

    /**
     * Because this initializer first runs inside getDeviceId's try block, an exception here is
     * caught there and the lazy stays uninitialized, so the next call tries again.
     */
    private val deviceUniqueIdData: DeviceUniqueIdData? by lazy {
        val (uidFront, uidBack) = getKtbUuidPair()
        val isSupportSecureHardware = TrustZoneUtil.isSupportSecureHardware()

        if (isSupportSecureHardware) {
            Timber.d("Load device unique data from 'secure hardware'.")
            deviceUniqueInfo.getDeviceUniqueId(context, DEVICE_UUID_ALIAS, uidFront, uidBack)
        }
        else {
            Timber.d("Load device unique data from 'don`t save tee'.")
            deviceUniqueInfo.getDeviceUniqueIdDontSaveTee(context, uidFront, uidBack)
        }
    }

    fun getDeviceId(): String {
        val result = try {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
                deviceUniqueIdData?.halfUniqueIdBack ?: ""
            }
            else {
                // Saved TEE unique id type: 0 and 2 use the full id, 1 uses the back half
                when (deviceUniqueInfo.isSavedTeeUniqueIdType(context, DEVICE_UUID_ALIAS)) {
                    0 -> { deviceUniqueIdData?.uniqueId }
                    1 -> { deviceUniqueIdData?.halfUniqueIdBack }
                    2 -> { deviceUniqueIdData?.uniqueId }
                    else -> null
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed get device id for alimi user.")
            null
            }

        // A null from missing data, an unlisted type or a caught exception all end up as an empty
        // string.
        return (result ?: "").also { Timber.d("Get DeviceId for alimi user: [$it]") }
    }

    private fun getKtbUuidPair(): Pair<String, String> {
        // Below Q each UUID is cut to its first 32 characters; from Q onward both halves are empty
        // strings.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // KTB uuid
            val uid1 = KtbUtils.getUUID1(context)
            val uid2 = KtbUtils.getUUID2(context)

            Pair(
                uid1.take(32),
                uid2.take(32)
            )
        }
        else {
            Pair("", "")
        }
    }
}
