/*
 * Fetches server time by sending a serialized request through the client's request sender and
 * decoding the reply. fetchServerTime runs on the IO dispatcher and encodes the header and body
 * separately to JSON objects with the client's format. It passes them with the header's trxCd to
 * requestSnt, then maps a Success to a decoded SolResponsePayload and an Exception through
 * ApiResultMapper. Any Exception thrown along the way, including while encoding or decoding, is
 * logged with the trxCd and turned into a Failure through ErrorMapper, so callers get an ApiResult
 * instead.
 */
package unnamed

import com.selrilia.data.remote.model.ApiResult

import com.selrilia.data.sharedplatform.model.SPlusApiResult

import com.selrilia.data.remote.model.SPlusGetServerTimeRequest
import com.selrilia.data.remote.model.SPlusGetServerTimeResponse
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.StringFormat
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber

class ServerTimeApiImpl @Inject constructor(
    private val client: SntClient,
) : ServerTimeApi {

    override suspend fun fetchServerTime(
        payload: SolRequestPayload<SPlusGetServerTimeRequest>,
    ): ApiResult<SolResponsePayload<SPlusGetServerTimeResponse>> = withContext(Dispatchers.IO) {
        try {
            val sender = client.requestSender()
            val encoded = sender.requestSnt(
                payload.header.trxCd,
                JSONObject(client.format().encodeToString(payload.header)),
                JSONObject((client.format() as StringFormat).encodeToString(payload.body)),
            )

            Timber.d("executeSnt() encodeToString: ${(client.format() as StringFormat).encodeToString(payload.header)}\n" +
                    (client.format() as StringFormat).encodeToString(payload.body)
            )
            when (encoded) {
                is SPlusApiResult.Success -> {
                    // The success data is turned back into text and decoded with an explicit
                    // serializer built for the generic payload type.
                    ApiResult.Success(
                        client.format()
                            .decodeFromString(
                                SolResponsePayload.serializer(
                                    SPlusGetServerTimeResponse.serializer(),
                                ),
                                encoded.data.toString(),
                            )
                    )
                }
                is SPlusApiResult.Exception -> {
                    ApiResult.Failure(ApiResultMapper.toResult(encoded))
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to request SPlus SntApi. (${payload.header.trxCd})")
            ApiResult.Failure(ErrorMapper.mapError(e))
        }
    }
}
