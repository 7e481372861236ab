package unnamed

import com.selrilia.data.remote.model.NotificationSettingRequest
import com.selrilia.data.remote.model.NotificationSettingResponse
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload
import javax.inject.Inject
import com.selrilia.data.remote.model.ApiResult

class NotificationSettingManager @Inject constructor(
    private val remoteSource: RemoteSource,
    private val localSource: AuthDataSource
) {

    suspend fun requestIsOnNotificationSetting(isOnNotificationSetting: String): ApiResult<NotificationSettingResponse> {
        val req = SolRequestPayload(
            header = SolRequestHeader(
                svcId = STLnwi.STLnxb(370137288, 1776991788, -1059362736, byteArrayOf(), false),
                token = localSource.fetchToken()
            ),
            body = NotificationSettingRequest(isOnNotificationSetting = isOnNotificationSetting)
        )

        val res = remoteSource.request(req)

        return res.mapSolPayload { it }
    }
}
