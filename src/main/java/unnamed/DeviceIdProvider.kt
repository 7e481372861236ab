/*
 * Works out a device identifier string from a lazily built DeviceUniqueInfo and the
 * DeviceUniqueIdData it returns. The id data needs a brand and model pair. Below API 29 that pair
 * is read through DeviceInfoBridge, and from API 29 it is set from StringCipher. The id data also
 * depends on whether KeyStoreChecker reports a hardware key. deviceId picks a field of that data
 * by API level and a saved type, logs any exception, and otherwise falls back to a StringCipher
 * value.
 */
package unnamed

import android.content.Context
import android.os.Build
import com.selrilia.deviceutil.DeviceUniqueInfo
import com.selrilia.deviceutil.data.DeviceUniqueIdData
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import timber.log.Timber

/** Device ID provider utility. */
class DeviceIdProvider @Inject constructor(
    @ApplicationContext val appContext: Context,
) {

    /**
     * The first read builds the object, and later reads reuse it. If toInt throws because the text
     * is not an integer, the lazy stays unset and the next read runs this block again.
     */
    private val deviceUniqueInfoLazy: Lazy<DeviceUniqueInfo> = lazy {
        Timber.d(StringCipher.reveal(byteArrayOf(), 2099685310, 872083837, false))
        DeviceUniqueInfo(StringCipher.reveal(byteArrayOf(), -1877632670, -1936376964, false).toInt() > 1)
    }

    /**
     * The first read also reads deviceInfoPair and deviceUniqueInfo, so this is where both get
     * their first values.
     */
    private val deviceUniqueIdDataLazy: Lazy<DeviceUniqueIdData?> = lazy {
        val (brand, model) = deviceInfoPair
        // With a hardware key, the call takes an extra StringCipher argument; without one, it uses
        // the DontSaveTee variant with only the context, brand and model.
        if (KeyStoreChecker.hasHardwareKey()) {
            Timber.d(StringCipher.unscramble(-1776352801, byteArrayOf(), 1799407699, -486410199, false))
            deviceUniqueInfo.getDeviceUniqueId(
                appContext,
                StringCipher.unmask(1660523537, 1297959804, byteArrayOf(), false),
                brand,
                model,
            )
        } else {
            Timber.d(StringCipher.decipher(-1380946831, 339737843, -315827849, byteArrayOf(), -105144605, false))
            deviceUniqueInfo.getDeviceUniqueIdDontSaveTee(appContext, brand, model)
        }
    }

    /**
     * Each read passes the lazy to CallBridge.dispatch under GET_VALUE and casts the result, so
     * nothing is stored in this getter itself.
     */
    private val deviceUniqueInfo: DeviceUniqueInfo
        get() = CallBridge.dispatch(deviceUniqueInfoLazy, CallBridge.GET_VALUE, arrayOf<Any?>()) as DeviceUniqueInfo

    private val deviceUniqueIdData: DeviceUniqueIdData?
        get() = CallBridge.dispatch(deviceUniqueIdDataLazy, CallBridge.GET_VALUE, arrayOf<Any?>()) as DeviceUniqueIdData?

    // Below API 29 both values are read from the device; otherwise fixed values are used.
    @Suppress("UNCHECKED_CAST")
    private val deviceInfoPair: Pair<String?, String?>
        get() {
            // Each value read from DeviceInfoBridge goes to CHECK_VALUE with a second argument,
            // then to TRUNCATE with a length of 32.
            val pair = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val brand = DeviceInfoBridge.dispatch(
                    null,
                    DeviceInfoBridge.GET_BRAND,
                    arrayOf<Any?>(appContext),
                ) as String?
                CallBridge.dispatch(
                    null,
                    CallBridge.CHECK_VALUE,
                    arrayOf<Any?>(brand, StringCipher.restore(byteArrayOf(), -976825497, -1482195738, -783556483, false)),
                )
                val shortBrand = CallBridge.dispatch(null, CallBridge.TRUNCATE, arrayOf<Any?>(brand, 32)) as String?

                val model = DeviceInfoBridge.dispatch(
                    null,
                    DeviceInfoBridge.GET_MODEL,
                    arrayOf<Any?>(appContext),
                ) as String?
                CallBridge.dispatch(
                    null,
                    CallBridge.CHECK_VALUE,
                    arrayOf<Any?>(model, StringCipher.unmask(-1678734810, -83697245, byteArrayOf(), false)),
                )
                val shortModel = CallBridge.dispatch(null, CallBridge.TRUNCATE, arrayOf<Any?>(model, 32)) as String?

                CallBridge.dispatch(null, CallBridge.TO_PAIR, arrayOf<Any?>(shortBrand, shortModel))
            } else {
                // The brand and model come from identical decrypt calls, so both halves of the
                // pair hold the same value.
                val brand = StringCipher.decrypt(ByteArray(0), 1895288837, 506311559, -2072106137, 1048129635, false)
                val model = StringCipher.decrypt(ByteArray(0), 1895288837, 506311559, -2072106137, 1048129635, false)
                CallBridge.dispatch(null, CallBridge.TO_PAIR, arrayOf<Any?>(brand, model))
            }
            // The cast is unchecked because dispatch returns Any?, which is why the getter
            // suppresses the warning.
            return pair as Pair<String?, String?>
        }

    val deviceId: String
        get() {
            // The id starts as null, so a thrown exception or an unmatched type ends in the
            // fallback at the bottom.
            var uniqueId: String? = null
            try {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // If the data is null or halfUniqueIdBack is null, the same decrypt fallback
                    // is used.
                    uniqueId = deviceUniqueIdData?.halfUniqueIdBack
                        ?: StringCipher.decrypt(ByteArray(0), 1895288837, 506311559, -2072106137, 1048129635, false)
                } else {
                    // Types other than 0, 1 and 2 leave the id unset.
                    when (deviceUniqueInfo.isSavedTeeUniqueIdType(appContext, teeKey)) {
                        // Types 0 and 2 read the full uniqueId, while type 1 reads
                        // halfUniqueIdBack.
                        0, 2 -> {
                            uniqueId = deviceUniqueIdData?.uniqueId
                        }
                        1 -> {
                            uniqueId = deviceUniqueIdData?.halfUniqueIdBack
                        }
                    }
                }
            } catch (e: Exception) {
                // The exception is logged at error level, and the id keeps any value assigned
                // before the throw.
                LogBridge.dispatch(
                    Timber.Forest,
                    LogBridge.LOG_ERROR,
                    arrayOf<Any?>(
                        e,
                        StringCipher.reveal(byteArrayOf(), -393545788, 1139048460, false),
                        arrayOf<Any?>(),
                    ),
                )
            }

            val result = uniqueId
                ?: StringCipher.decrypt(ByteArray(0), 1895288837, 506311559, -2072106137, 1048129635, false)
            // Each call logs the final id at debug level, including when it is the fallback.
            Timber.d("Get DeviceId for alimi user: [" + result + "]")
            return result
        }

    companion object {
        @JvmField
        val teeKey: String = StringCipher.decode(
            -1339187773, 601223030, byteArrayOf(), 1636004109, -2092553216, false
        )
    }
}
