/*
 * Sends a development CI list request through the SPlus Snt client and converts the reply into an
 * ApiResult. The header and body are each serialized with the adapter's Json into separate
 * JSONObjects, and the header's trxCd is passed as the transaction code. Success data is turned
 * back into a string and decoded as SolResponsePayload<SuperSolCiResponse>.
 * SPlusApiResult.Exception maps to ApiResult.Failure through toApiError, and so does any Exception
 * thrown during encoding, the call or decoding.
 */
package com.selrilia.data.remote.api.impl

import com.selrilia.data.remote.api.DevCiApi
import com.selrilia.data.remote.helper.SPlusApiAdapter
import com.selrilia.data.remote.mapper.toApiError
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.DevCiListRequest
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import com.selrilia.data.remote.model.SuperSolCiResponse
import com.selrilia.data.sharedplatform.model.SPlusApiResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber

class DevCiApiSPlusImpl @Inject constructor(
    private val sPlusApiAdapter: SPlusApiAdapter,
) : DevCiApi {
    override suspend fun requestSuperSolCi(
        request: SolRequestPayload<DevCiListRequest>
    ): ApiResult<SolResponsePayload<SuperSolCiResponse>> {
        // Moves the client call and all JSON encoding and decoding onto the IO dispatcher, off the
        // caller's thread.
        return withContext(Dispatchers.IO) {
            try {
                // A decode failure on the success branch throws inside this try, so it ends up as
                // ApiResult.Failure rather than propagating.
                val response = sPlusApiAdapter.sntApiClient.requestToSnt(
                    code = request.header.trxCd,
                    header = JSONObject(sPlusApiAdapter.json.encodeToString(request.header)),
                    body = JSONObject(sPlusApiAdapter.json.encodeToString(request.body))
                ).also {
                    // This runs after the request has returned and encodes the header and body a
                    // second time just for the debug log.
                    Timber.d(
                        "executeSnt() encodeToString: " +
                                "${sPlusApiAdapter.json.encodeToString(request.header)}\n" +
                                sPlusApiAdapter.json.encodeToString(request.body)
                    )
                }.let { result ->
                    when (result) {
                        is SPlusApiResult.Success -> ApiResult.Success(
                            value = sPlusApiAdapter.json.decodeFromString<SolResponsePayload<SuperSolCiResponse>>(
                                result.data.toString()
                            )
                        )

                        is SPlusApiResult.Exception -> ApiResult.Failure(
                            cause = result.toApiError()
                        )
                    }
                }
                response
            } catch (e: Exception) {
                // Logging the trxCd identifies which transaction failed, because all callers share
                // this log message.
                Timber.e(e, "Failed to request SPlus SntApi. (${request.header.trxCd})")
                ApiResult.Failure(e.toApiError())
            }
        }
    }
}
