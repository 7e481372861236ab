/*
 * Sends an intro request through the request sender from the locator and turns the reply into an
 * ApiResult. The work runs on the IO dispatcher. The header and body are serialized separately
 * with the locator's string format and sent with the header's trxCd. A success reply is decoded
 * into a typed response payload. An error result or a caught exception becomes a Failure.
 */
package unnamed

import com.selrilia.data.sharedplatform.model.SPlusApiResult

import com.selrilia.data.remote.model.IntroRequest
import com.selrilia.data.remote.model.IntroResponse
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber
import unnamed.SPlusApiResult.Exception
import unnamed.SPlusApiResult.Success
import javax.inject.Inject
import com.selrilia.data.remote.model.ApiResult

class IntroRepositoryImpl @Inject constructor(_locator: Locator) : IntroApi {

    private val locator: Locator = _locator

    override suspend fun fetchIntroData(payload: SolRequestPayload<IntroRequest>): ApiResult<SolResponsePayload<IntroResponse>> {
        // withContext moves the request and all JSON encoding and decoding onto Dispatchers.IO,
        // then returns the when or catch value to the caller.
        return withContext(Dispatchers.IO) {
            try {
                val requestSender = locator.requestSender()
                // Header and body are each encoded to a string, then wrapped in a JSONObject, so
                // the sender gets two separate objects.
                val intro = requestSender.requestSnt(
                    payload.header.trxCd,
                    JSONObject(locator.stringFormat().encodeToString(payload.header)),
                    JSONObject(locator.stringFormat().encodeToString(payload.body))
                )
                // The debug log encodes the header and body again after the request has returned.
                Timber.d("executeSnt() encodeToString: ${locator.stringFormat().encodeToString(payload.header)}\n" + locator.stringFormat().encodeToString(payload.body))
                when (intro) {
                    is SntSuccess -> {
                        // The reply JSON is turned back into text so the generic payload
                        // serializer, given IntroResponse's serializer, can decode it.
                        val introResponse: String = intro.json.toString()
                        ApiResult.Success(
                            data = locator.stringFormat().decodeFromString(
                                SolResponsePayload.serializer(IntroResponse.serializer()),
                                introResponse
                            )
                        )
                    }

                    is SntErrorResult -> ApiResult.Failure(SntErrorMapper.toResult(intro))
                }
            } catch (e: Exception) {
                // The trxCd in the message tells apart which transaction failed.
                Timber.e(e, "Failed to request SPlus SntApi. (${payload.header.trxCd})")
                ApiResult.Failure(ErrorMapper.mapError(e))
            }
        }
    }
}
