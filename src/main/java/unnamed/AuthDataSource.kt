package unnamed

import com.selrilia.data.remote.model.AppVersionData
import com.selrilia.data.remote.model.ChannelData
import com.selrilia.data.remote.model.KtbData

/**
 * Device values the request functions of this package send, as [DeviceInfoRepositoryImpl] gives them: the push token,
 * the app version, the session id, the device id, the channel data and the KTB data.
 */
interface AuthDataSource {
    suspend fun fetchToken(): String

    suspend fun fetchProfile(): AppVersionData

    suspend fun fetchSessionId(): String?

    suspend fun fetchDeviceId(): String?

    suspend fun getChannelData(): ChannelData

    suspend fun getKtbData(key: String): KtbData
}
