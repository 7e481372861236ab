package unnamed

import com.selrilia.data.remote.model.ApiResult as Result
import com.selrilia.data.sharedplatform.model.SPlusApiResult
import com.selrilia.data.remote.error.ApiError as MspErrorResponse
import com.selrilia.data.remote.mapper.toApiError as asErrorResponse
import com.selrilia.data.remote.mapper.toApiError as toErrorResponse

import com.selrilia.data.remote.AddLoginTypeNotification
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber

suspend fun AddLoginTypeNotificationSntCall(
    provider: SntProvider,
    payload: SolRequestPayload<AddLoginTypeNotification>,
): Result<SolResponsePayload<Unit>> {
    return try {
        val sntApi = provider.requestSender()
        val response = sntApi.requestSnt(
            trxCd = payload.header.trxCd,
            header = JSONObject(provider.stringFormat().encodeToString<SolRequestHeader>(payload.header)),
            body = JSONObject(provider.stringFormat().encodeToString<AddLoginTypeNotification>(payload.body)),
        )
        Timber.d(
            "executeSnt() encodeToString: ${
                provider.stringFormat().encodeToString<SolRequestHeader>(payload.header)
            }\n${
                provider.stringFormat().encodeToString<AddLoginTypeNotification>(payload.body)
            }",
        )
        when (response) {
            is SPlusApiResult.Success -> Result.Success(
                provider.stringFormat().decodeFromString<SolResponsePayload<Unit>>(
                    response.data.toString(),
                ),
            )

            is SPlusApiResult.Exception -> Result.Failure(response.toErrorResponse())
        }
    } catch (e: Exception) {
        Timber.e(e, "Failed to request SPlus SntApi. (${payload.header.trxCd})")
        val error: MspErrorResponse = e.asErrorResponse()
        Result.Failure(error)
    }
}
