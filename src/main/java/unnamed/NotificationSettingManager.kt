/*
 * Sends a notification-setting change to the remote API and turns the reply into a Result6. The
 * request header combines a transaction code from STLnwi with the locally stored device id, and
 * the caller's string goes into the body.
 */
package unnamed

import com.selrilia.data.remote.model.NotificationSettingRequest
import com.selrilia.data.remote.model.NotificationSettingResponse
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload
import javax.inject.Inject

class NotificationSettingManager @Inject constructor(
    private val remoteSource: NotificationSettingApi,
    private val localSource: AuthDataSource
) {

    suspend fun requestIsOnNotificationSetting(isOnNotificationSetting: String): Result6<NotificationSettingResponse> {
        // A null device id from localSource becomes an empty uuid through orEmpty().
        val req = SolRequestPayload(
            header = SolRequestHeader(
                trxCd = STLnwi.STLnxb(370137288, 1776991788, -1059362736, byteArrayOf(), false),
                uuid = localSource.fetchDeviceId().orEmpty()
            ),
            body = NotificationSettingRequest(shplusUntyCusno = isOnNotificationSetting)
        )

        val res = remoteSource.postNotificationSetting(req)

        // The identity lambda keeps NotificationSettingResponse as the result's value type.
        return PayloadResultMapper.mapSolPayload(res) { it }
    }
}
