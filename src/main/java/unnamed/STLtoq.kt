/*
 * Sends a notification setting request through the locator's request sender and returns a Result6.
 * The header and body are encoded to JSON separately and sent with the transaction code. A success
 * reply is decoded into a typed payload, while an error reply or a thrown exception becomes a
 * Failure.
 */
package unnamed

import com.selrilia.data.remote.model.NotificationSettingRequest
import com.selrilia.data.remote.model.NotificationSettingResponse
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import retrofit2.http.Body
import timber.log.Timber

class NotificationSettingDataSource @Inject constructor(
    private val locator: Locator
) : NotificationSettingSource {

    override suspend fun requestIsOnNotificationSetting(@Body payload: SolRequestPayload<NotificationSettingRequest>): Result6<SolResponsePayload<NotificationSettingResponse>> =
        withContext(Dispatchers.IO) {
            try {
                val response = locator.requestSender.send(
                    payload.header.trxCd,
                    JSONObject(locator.format.encodeToString(payload.header)),
                    JSONObject(locator.format.encodeToString(payload.body))
                )
                when (response) {
                    is SgpResponse.Success ->
                        (locator.format.decodeFromString(
                            SolResponsePayload.serializer(NotificationSettingResponse.serializer()),
                            response.jsonObject.toString()
                        )).let {
                            Result6.Success(it)
                        }

                    is SgpResponse.Error ->
                        Result6.Failure(response.toAppError())
                }
            } catch (e: Exception) {
                // Encoding and decoding errors also land here and are logged with the transaction
                // code.
                Timber.e(
                    e,
                    "Failed to request SPlus SgpApi. (${payload.header.trxCd})"
                )
                Result6.Failure(e.mapError())
            }
        }
}
