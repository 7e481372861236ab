/*
 * Supplies device identifiers by delegating to DeviceUniqueInfo, which is built once and shared
 * through two lazy properties. Each call to deviceId or uuid2 reads the stored ID type for
 * uniqueIdKey, picks a field of the cached ID data from it, and falls back to a fixed STLnwi value
 * when the lookup fails or gives no ID. A 32-character result makes the code remove the stored
 * entry and build a new ID, and it then reports through SplunkLogger. deviceInfo and uuid1 skip
 * the type lookup.
 */
package unnamed

import android.content.Context
import com.selrilia.deviceutil.DeviceUniqueInfo
import com.selrilia.deviceutil.exception.UniqueIdException
import unnamed.KeyStoreChecker as HardwareKeyChecker
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

/**
 * 기기 고유 식별 정보를 제공하는 클래스
 *
 */
internal class DeviceIdentityProvider @Inject constructor(
    @ApplicationContext
    val context: Context
) {
    companion object {
        /** 고유 ID 저장 키 */
        @JvmField
        val uniqueIdKey = STLnwi.STLnxg(
            811316689,
            -132650832,
            -261602041,
            356550197,
            byteArrayOf(),
            false
        )
    }

    /**
     * Kotlin's lazy runs this block on first access, and each later access reuses the result. If
     * the block throws, it runs again on the next access.
     */
    private val deviceUniqueInfo by lazy {
        Timber.d(STLnwi.STLnxd(360046525, byteArrayOf(), -1832862584, -1525544433, -952271031, false))
        DeviceUniqueInfo(
            if (Integer.parseInt(STLnwi.STLnwx(1167125231, -2638150, byteArrayOf(37), false)) > 0) true else false
        )
    }

    /**
     * Caches the ID data for the object's lifetime. Both deviceId and uuid2 read from it, so later
     * removal and regeneration never update this cached value.
     */
    private val deviceUniqueIdData by lazy {
        // The hardware key check chooses between the call that takes a key and the variant named
        // as not saving to the TEE.
        if (HardwareKeyChecker.hasHardwareKey()) {
            Timber.d(STLnwi.STLnwz(-2050247514, byteArrayOf(), -1570519421, 377783321, false))
            deviceUniqueInfo.getDeviceUniqueId(context, STLnwi.STLnxe(
                1942307286,
                2049868183,
                byteArrayOf(),
                -770225083,
                598522645,
                false
            ))
        } else {
            Timber.d(STLnwi.STLnxc(byteArrayOf(), -805622647, -1164237431, -144288905, -2006961669, false))
            deviceUniqueInfo.getDeviceUniqueIdDontSaveTee(context)
        }
    }

    /**
     * 기기 ID 조회
     * */
    fun deviceId(): String {
        var deviceId = try {
            val uniqueIdType = deviceUniqueInfo.isSavedTeeUniqueIdType(context, uniqueIdKey)

            when (uniqueIdType) {
                1 -> {
                    deviceUniqueIdData?.halfUniqueIdBack
                }

                0, 2 -> {
                    deviceUniqueIdData?.uniqueId
                }

                else -> {
                    null
                }
            }
        } catch (ex: Exception) {
            // Any Exception raised here, including one from lazy initialization, is logged and
            // turned into null, so the fallback still applies.
            Timber.e(
                ex,
                STLnwi.STLnwv(byteArrayOf(), -897793836, -34048047, false)
            )

            null
        }.let {
            // The result is never null from here on, so deviceId always returns a String.
            it ?: STLnwi.STLnww(1877979937, byteArrayOf(), 503572657, false)
        }

        Timber.d("Get DeviceId : [$deviceId]")

        // Only a result of exactly 32 characters enters this branch. Any other length, including
        // the fallback unless it happens to be 32 characters, returns unchanged.
        if (deviceId.length == 32) {
            Timber.d("Get DeviceId : [$deviceId]")

            try {
                val ret = deviceUniqueInfo.removeSavedTeeUniqueId(context, STLnwi.STLnxg(811316689, -132650832, -261602041, 356550197, byteArrayOf(), false))

                // The ID is rebuilt only when removal reports true. On false, the 32-character
                // value is kept.
                if(ret){
                    val deviceUniqueId = if (HardwareKeyChecker.hasHardwareKey()) {
                        Timber.d(STLnwi.STLnww(131702410, byteArrayOf(), 830078458, false))
                        deviceUniqueInfo.getDeviceUniqueId(context, STLnwi.STLnxg(811316689, -132650832, -261602041, 356550197, byteArrayOf(), false))
                    } else {
                        Timber.d(STLnwi.STLnxf(-739060369, -1092909083, 1454334857, byteArrayOf(), 965197000, false))
                        deviceUniqueInfo.getDeviceUniqueIdDontSaveTee(context)
                    }

                    deviceId = deviceUniqueId.uniqueId
                }
            } catch (ex: Exception) {
                // A failed removal or rebuild is reported here. The value that was read earlier is
                // then still returned.
                SplunkLogger.instance
                    .logUserAction(
                        STLnwi.STLnxe(
                            -1143184366,
                            78201763,
                            byteArrayOf(),
                            1842349898,
                            1755404419,
                            false,
                        ),
                        STLnwi.STLnww(1877979937, byteArrayOf(), 503572657, false),
                        ex.message
                            ?: STLnwi.STLnxb(
                                463731838,
                                -388285487,
                                249686874,
                                byteArrayOf(),
                                false,
                            ),
                        "deviceI: $deviceId, removeSavedTeeUniqueId() Exception 발생 = $ex",
                    )
            }

            // This runs on every 32-character path, whether or not the removal succeeded.
            SplunkLogger.instance
                .logUserAction(
                    STLnwi.STLnxe(
                        -1143184366,
                        78201763,
                        byteArrayOf(),
                        1842349898,
                        1755404419,
                        false
                    ),
                    STLnwi.STLnww(1877979937, byteArrayOf(), 503572657, false),
                    STLnwi.STLnxb(171460248, -867546017, -154085343, byteArrayOf(), false),
                    "deviceId: $deviceId"
                )
        }

        return deviceId
    }

    /**
     * UUID1 조회
     * */
    fun uuid1(): String =
        deviceUniqueIdData?.toString().let {
            // The let is not null-safe, so it also runs when deviceUniqueIdData is null and
            // supplies the fallback. toString is called on the whole data object, not on one of
            // its ID fields.
            it ?: STLnwi.STLnww(1877979937, byteArrayOf(), 503572657, false)
        }.apply {
            Timber.d("Get UUID1 : [$this]")
        }

    /**
     * UUID2 조회
     * */
    fun uuid2(): String {
        // This follows the same steps as deviceId, except for the exception type caught and the
        // log values.
        var uuid2 = try {
            val uniqueIdType = deviceUniqueInfo.isSavedTeeUniqueIdType(context, uniqueIdKey)

            when (uniqueIdType) {
                1 -> {
                    deviceUniqueIdData?.halfUniqueIdBack
                }

                0, 2 -> {
                    deviceUniqueIdData?.uniqueId
                }

                else -> {
                    null
                }
            }
        } catch (ex: UniqueIdException) {
            Timber.e(ex, STLnwi.STLnwz(-462165288, byteArrayOf(), 1590205880, 1072434446, false))

            null
        }.let {
            it ?: STLnwi.STLnww(1877979937, byteArrayOf(), 503572657, false)
        }

        Timber.d("Get UUID2 : [$uuid2]")

        // A 32-character UUID2 triggers the same removal and rebuild as in deviceId.
        if (uuid2.length == 32) {
            Timber.d("Get UUID2 : [$uuid2]")

            try {
                val ret = deviceUniqueInfo.removeSavedTeeUniqueId(context, STLnwi.STLnxg(811316689, -132650832, -261602041, 356550197, byteArrayOf(), false))

                if(ret){
                    val deviceUniqueId = if (HardwareKeyChecker.hasHardwareKey()) {
                        Timber.d(STLnwi.STLnww(131702410, byteArrayOf(), 830078458, false))
                        deviceUniqueInfo.getDeviceUniqueId(context, STLnwi.STLnxg(811316689, -132650832, -261602041, 356550197, byteArrayOf(), false))
                    } else {
                        Timber.d(STLnwi.STLnxf(-739060369, -1092909083, 1454334857, byteArrayOf(), 965197000, false))
                        deviceUniqueInfo.getDeviceUniqueIdDontSaveTee(context)
                    }

                    uuid2 = deviceUniqueId.uniqueId
                }
            } catch (ex: Exception) {
                SplunkLogger.instance
                    .logUserAction(
                        STLnwi.STLnxc(
                            byteArrayOf(),
                            574961394,
                            -1366397457,
                            -1739587730,
                            -576959717,
                            false
                        ),
                        STLnwi.STLnww(1877979937, byteArrayOf(), 503572657, false),
                        ex.message
                            ?: STLnwi.STLnxc(byteArrayOf(), 764055613, 950869228, 284338223, -537926740, false),
                        "UUID2: $uuid2, removeSavedTeeUniqueId() Exception 발생 = $ex",
                    )
            }

            SplunkLogger.instance
                .logUserAction(
                    STLnwi.STLnxc(byteArrayOf(), 574961394, -1366397457, -1739587730, -576959717, false),
                    STLnwi.STLnww(1877979937, byteArrayOf(), 503572657, false),
                    STLnwi.STLnxf(-934507246, 799573716, 224822977, byteArrayOf(), -1045586573, false),
                    "UUID2: $uuid2"
                )
        }

        return uuid2
    }

    /**
     * 기기 정보 조회
     * */
    fun deviceInfo(): String =
        deviceUniqueInfo.getDeviceInfo(context)
}
