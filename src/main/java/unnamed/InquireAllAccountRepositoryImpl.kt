/*
 * Sends an all-account inquiry through the provider's client and turns the JSON reply into a typed
 * result. The request header and body are serialized with the provider's Json, wrapped as
 * JSONObject, and sent with the given map as HTTP headers. The reply's header object is decoded
 * first, and its success flag decides whether the body object is decoded too. Any exception along
 * the way becomes an ApiResult.Failure instead of propagating.
 */
package unnamed

import com.selrilia.data.remote.model.InquiryAllAccountRequest
import com.selrilia.data.remote.model.InquiryAllAccountResponse
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber
import com.selrilia.data.remote.model.ApiResult

class InquireAllAccountRepositoryImpl @Inject constructor(
    private val provider: OpenApiProvider
) : InquiryAllAccountApi {
    override suspend fun inquireAllAccounts(
        request: OpenApiRequestPayload<InquiryAllAccountRequest>,
        uniqueBankAccounts: Map<String, String>
    ): ApiResult<OpenApiResponsePayload<InquiryAllAccountResponse>> {
        // The dispatcher is obtained through a reflective static call.
        return withContext(
            StaticInvoker.invoke(null, StaticInvoker.DISPATCHER, arrayOf<Any?>()) as CoroutineDispatcher
        ) {
            try {
                val quo = provider.openApiClient
                val trxCd = request.header.code

                val json = provider.json()

                val jsonHeader = JSONObject(json.encodeToString(request.header))
                val jsonBody = JSONObject(json.encodeToString(request.body))

                val responseMap = quo.request(
                    code = trxCd,
                    header = jsonHeader,
                    body = jsonBody,
                    httpHeader = uniqueBankAccounts
                )

                // getJSONObject throws JSONException when the key is absent or not an object,
                // which the catch below turns into a Failure.
                val headerJson = responseMap.getJSONObject(
                    STLnwi.STLnxb(-1066083168, 3091602, -170165815, byteArrayOf(), false)
                ).toString()
                val openApiResponseHeader = json.decodeFromString<OpenApiResponseHeader>(headerJson)
                // The decoded header's transaction code is overwritten with the request's code, so
                // callers see the code that was sent whatever the reply carried.
                openApiResponseHeader.trxCd = request.header.code

                val body = if (openApiResponseHeader.isSuccessful) {
                    val responseBodyJson = responseMap.getJSONObject(
                        STLnwi.STLnxg(-1115280649, -542592617, 394688924, -1077074275, byteArrayOf(), false)
                    )
                    json.decodeFromString<InquiryAllAccountResponse>(
                        responseBodyJson.toString()
                    )
                } else {
                    // An unsuccessful header still yields Success with a null body, so callers
                    // must check the header's flag, not just the result type.
                    null
                }
                val response = OpenApiResponsePayload(openApiResponseHeader, body)
                return@withContext ApiResult.Success(response)
            } catch (e: Exception) {
                // The request's code is logged so a failure can be traced to its transaction.
                Timber.e(e, "Failed to request SPlus OpenApi. (${request.header.code})")
                return@withContext ApiResult.Failure(ErrorMapper.mapError(e))
            }
        }
    }
}
