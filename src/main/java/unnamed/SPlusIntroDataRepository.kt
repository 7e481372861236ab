/*
 * Fetches SPlus intro data by encoding the request header and body to JSON, sending them with the
 * trxCd through the API's request sender, and decoding a successful raw response into a typed
 * payload. Sender errors and thrown exceptions both come back as Result.Failure.
 */
package unnamed

import com.selrilia.data.remote.model.ApiResult as Result

import com.selrilia.data.remote.model.EmptyBody
import com.selrilia.data.remote.model.SPlusIntroResponse
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber

class SPlusIntroDataRepository @Inject constructor(
    private val api: ApiProvider
) : SPlusIntroRepository {
    /**
     * The send and the JSON conversion run on Dispatchers.IO.
     */
    override suspend fun fetchSPlusIntroData(payload: SolRequestPayload<EmptyBody>,): Result<SolResponsePayload<SPlusIntroResponse>> = withContext(Dispatchers.IO) {
        try {
            val sender = api.requestSender
            // The header and body are encoded with the same stringFormat and wrapped as JSONObject
            // because send takes org.json objects.
            val jsonHeader = JSONObject(api.stringFormat.encodeToString(payload.header))
            val jsonBody = JSONObject(api.stringFormat.encodeToString(payload.body))

            when (val result = sender.send(trxCd = payload.header.trxCd, header = jsonHeader, body = jsonBody,)) {
                is RawResponse.Success -> {
                    // The success JSON is turned back into a string so stringFormat can decode it
                    // with the nested SPlusIntroResponse serializer.
                    val rsp: SolResponsePayload<SPlusIntroResponse> = api.stringFormat.decodeFromString(
                        SolResponsePayload.serializer(SPlusIntroResponse.serializer()), result.jsonObject.toString()
                    )
                    Result.Success(rsp)
                }
                is RawResponse.RawError -> Result.Failure(ApiResultMapper.toResult(result))
            }
        } catch (e: Exception) {
            // Any Exception, including a decoding failure, is logged with the trxCd and mapped by
            // ErrorMapper instead of being rethrown.
            Timber.e(e, "Failed to request SPlus SgpApi. (${payload.header.trxCd})")
            Result.Failure(ErrorMapper.mapError(e))
        }
    }
}
