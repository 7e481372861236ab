/*
 * Retrofit interface that sends a notification-setting request, wrapped in SolRequestPayload, as a
 * POST body. The response payload comes back inside Result6.
 */
package unnamed

import com.selrilia.data.remote.model.NotificationSettingRequest
import com.selrilia.data.remote.model.NotificationSettingResponse
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload

import retrofit2.http.Body
import retrofit2.http.POST

interface NotificationSettingApi {
    /**
     * In Retrofit, a leading slash makes this path absolute against the base URL's host and drops
     * any path in the base URL.
     */
    @POST("/serviceEndpoint/httpDigital")
    suspend fun postNotificationSetting(
        @Body body: SolRequestPayload<NotificationSettingRequest>
    ): Result6<SolResponsePayload<NotificationSettingResponse>>
}
