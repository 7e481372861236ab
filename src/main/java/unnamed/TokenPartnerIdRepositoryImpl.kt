/*
 * Requests a token partner id through the OpenApi data source on the IO dispatcher and wraps the
 * outcome in an ApiResult. The request payload's header and body are each serialized to JSON and
 * sent with the transaction code and the extra header map. The response header is decoded first,
 * and the body is decoded only when that header reports success. Any exception along the way is
 * logged and turned into a Failure, so callers receive a result instead of a throw.
 */
package unnamed

import com.selrilia.data.remote.model.ApiResult as Result

import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload
import com.selrilia.data.remote.model.TokenPartnerIdRequest
import com.selrilia.data.remote.model.TokenPartnerIdResponse

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

import org.json.JSONObject

import timber.log.Timber

class TokenPartnerIdRepositoryImpl @Inject constructor(
    private val dataSource: OpenApiDataSource
) : TokenPartnerService {
    override suspend fun requestTokenPartnerId(
        payload: OpenApiRequestPayload<TokenPartnerIdRequest>,
        headerType: Map<String, String>
    ): Result<OpenApiResponsePayload<TokenPartnerIdResponse>> =
        withContext(Dispatchers.IO) {
            return@withContext try {
                val response: JSONObject = dataSource.requester().requestTransaction(
                            trxCode = payload.header.code,
                            headerRequest = JSONObject(
                                dataSource.serializationFormat().encodeToString(payload.header)
                            ),
                            bodyRequest = JSONObject(
                                dataSource.serializationFormat().encodeToString(payload.body)
                            ),
                            header = headerType
                        )
                // The nested object under the key from STLnwi.STLnwz is re-serialized to a string
                // and then decoded; if that key is missing, getJSONObject throws and control lands
                // in the catch below.
                val responseHeader =
                    dataSource.serializationFormat().decodeFromString<OpenApiResponseHeader>(
                        response.getJSONObject(
                            STLnwi.STLnwz(-551198844, byteArrayOf(), 654403438, 1247028770, false)
                        ).toString()
                    ).apply {
                        // Carry the request's transaction code over to the response header.
                        this.trxCd = payload.header.code
                    }

                // A successful header yields a decoded TokenPartnerIdResponse; otherwise body is
                // null, so an unsuccessful call still returns Success carrying the header for the
                // caller to inspect.
                val body =
                    when (responseHeader.isSuccessful) {
                        true -> {
                            dataSource.serializationFormat()
                                .decodeFromString<TokenPartnerIdResponse>(
                                    response.getJSONObject(
                                        STLnwi.STLnxb(-1457139576, -333612030, -811917016, byteArrayOf(), false)
                                    ).toString()
                                )
                        }

                        false -> null
                    }
                Result.Success(
                    data = OpenApiResponsePayload(
                        header = responseHeader,
                        body = body
                    )
                )
            } catch (e: Exception) {
                Timber.e(e, "Failed to request SPlus OpenApi. (${payload.header.code})")
                // Errors from the requester, from JSON parsing and from serialization all end here
                // as a Failure built by ErrorMapper.
                Result.Failure(ErrorMapper.mapError(e))
            }
        }
}
