/*
 * Sends a token encryption request through the shared SPlus client to its SGP endpoint and wraps
 * the reply in an ApiResult. The header and body are serialized with the adapter's Json and
 * rebuilt as JSONObjects for the client. A successful reply is decoded into a SolResponsePayload
 * of SPlusIntroResponse. Client-reported failures and caught exceptions both become
 * ApiResult.Failure.
 */
package com.selrilia.data.remote.api.impl

import com.selrilia.data.remote.api.IntroSgpApi
import com.selrilia.data.remote.helper.SPlusApiAdapter
import com.selrilia.data.remote.mapper.toApiError
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.EmptyBody
import com.selrilia.data.remote.model.SPlusIntroResponse
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import com.selrilia.data.sharedplatform.model.SPlusApiResult
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber

internal class IntroSgpApiSPlusImpl @Inject constructor(
    private val sPlusApiAdapter: SPlusApiAdapter,
) : IntroSgpApi {
    override suspend fun fetchSPlusIntroData(
        request: SolRequestPayload<EmptyBody>,
    ): ApiResult<SolResponsePayload<SPlusIntroResponse>> = withContext(Dispatchers.IO) {
        try {
            // The header's trxCd is passed as the transaction code, and header and body are turned
            // into JSON strings and then parsed into org.json objects, the form this client call
            // takes.
            val response = sPlusApiAdapter.sntApiClient.requestToSgp(
                code = request.header.trxCd,
                header = JSONObject(sPlusApiAdapter.json.encodeToString(request.header)),
                body = JSONObject(sPlusApiAdapter.json.encodeToString(request.body)),
            )
            // On Success, the data is turned back into a string and decoded with a serializer
            // built for the generic payload type; a decode error throws and is handled by the
            // catch below.
            val apiResult: ApiResult<SolResponsePayload<SPlusIntroResponse>> = when (response) {
                is SPlusApiResult.Success -> ApiResult.Success(
                    sPlusApiAdapter.json.decodeFromString(
                        deserializer = SolResponsePayload.serializer(SPlusIntroResponse.serializer()),
                        string = response.data.toString(),
                    ),
                )

                is SPlusApiResult.Exception -> ApiResult.Failure(response.toApiError())
            }
            return@withContext apiResult
        } catch (exception: Exception) {
            // The trxCd in the log message identifies the transaction, and the exception is mapped
            // to an ApiError instead of being rethrown.
            Timber.e(exception, "Failed to request SPlus SgpApi. (${request.header.trxCd})")
            return@withContext ApiResult.Failure(exception.toApiError())
        }
    }
}
