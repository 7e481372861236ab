/*
 * Implements AuthDataSource by reading device and app details from the injected DeviceRepository,
 * CommonRepository and PushTokenProvider and packing them into ChannelData and KtbData request
 * models. The single-value fetch methods each forward one repository call. The two builders first
 * call fetchProfile for the version name and then gather identifiers. When the push token or
 * device id is null, they substitute a decoded default string.
 */
package unnamed

import android.os.Build
import com.selrilia.data.mapper.toRemoteData
import com.selrilia.domain.repository.CommonRepository
import com.selrilia.domain.repository.DeviceRepository
import javax.inject.Inject
import com.selrilia.data.remote.model.AppVersionData
import com.selrilia.data.remote.model.ChannelData
import com.selrilia.data.remote.model.KtbData

class DeviceInfoRepositoryImpl @Inject constructor(
    @JvmField val commonRepository: CommonRepository,
    @JvmField val deviceRepository: DeviceRepository,
    @JvmField val identifierSource: PushTokenProvider
) : AuthDataSource {

    /**
     * Returns the device id from DeviceRepository, the same source as fetchDeviceId but typed
     * non-null.
     */
    override suspend fun fetchToken(): String {
        return deviceRepository.getDeviceId()
    }

    /**
     * Maps the domain app version to its remote model so the builders can read versionName.
     */
    override suspend fun fetchProfile(): AppVersionData {
        return commonRepository.getAppVersion().toRemoteData()
    }

    /**
     * Supplies the push token; getChannelData substitutes a decoded default when this is null.
     */
    override suspend fun fetchSessionId(): String? {
        return identifierSource.getPushToken()
    }

    override suspend fun fetchDeviceId(): String? {
        return deviceRepository.getDeviceId()
    }

    override suspend fun getChannelData(): ChannelData {
        // Fetched once so versionName is read from a single app-version lookup.
        val appVersion = fetchProfile()

        // Arguments are positional and must follow ChannelData's constructor order: fetchToken
        // fills the fifth slot and the push token the sixth.
        return ChannelData(
            StringDecoder.decodeTrailingBytes(-2080703074, -1518227135, byteArrayOf(), false),
            StringDecoder.decodeLeadingBytes(byteArrayOf(), -884905061, 382574379, false),
            StringDecoder.decodeLeadingBytes(byteArrayOf(), 1760792118, 1261983135, false),
            StringDecoder.decodeInnerBytes(-1623528171, -1137218161, -1010638743, byteArrayOf(), -327073958, false),
            fetchToken(),
            fetchSessionId() ?: StringDecoder.decodeString6(-835494482, byteArrayOf(), 2136728280, -1196032300, false),
            deviceRepository.getUUID1(),
            deviceRepository.getUUID2(),
            appVersion.versionName
        )
    }

    override suspend fun getKtbData(key: String): KtbData {
        val appVersion = fetchProfile()

        // Positional arguments: the caller's key goes third, and the fourth prefixes the version
        // name with a fixed literal, so version 2.1 gives "39 2.1".
        return KtbData(
            appVersion.versionName,
            StringDecoder.decodeInnerBytes(-1623528171, -1137218161, -1010638743, byteArrayOf(), -327073958, false),
            key,
            "39 " + appVersion.versionName,
            Build.VERSION.RELEASE,
            fetchDeviceId() ?: StringDecoder.decodeString6(-835494482, byteArrayOf(), 2136728280, -1196032300, false),
            deviceRepository.getSimOperatorAlpha(),
            Build.MODEL,
            deviceRepository.getUUID1(),
            deviceRepository.getUUID2(),
            StringDecoder.decodeString6(-835494482, byteArrayOf(), 2136728280, -1196032300, false),
            deviceRepository.getSum()
        )
    }
}
