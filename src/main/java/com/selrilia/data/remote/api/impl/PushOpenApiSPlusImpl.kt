/*
 * Sends push-token, registration-info and push-received requests through one shared OpenApi client
 * and turns each reply into an ApiResult. Every method takes the same path on the IO dispatcher.
 * It serializes the request header and body to JSON objects and calls
 * sPlusApiAdapter.openApiClient.request with the header's code. It then decodes the reply's
 * dataHeader, stamps it with that code, and decodes dataBody into the method's response type only
 * when the header reports success. Any exception along the way is logged and mapped to
 * ApiResult.Failure, so callers never see a thrown error.
 */
package com.selrilia.data.remote.api.impl

import com.selrilia.data.remote.api.PushOpenApi
import com.selrilia.data.remote.helper.SPlusApiAdapter
import com.selrilia.data.remote.mapper.toApiError
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.EmptyBody
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload
import com.selrilia.data.remote.model.PushReceivedRequest
import com.selrilia.data.remote.model.TokenCardRegInfoRequest
import com.selrilia.data.remote.model.TokenCardRegInfoResponse
import com.selrilia.data.remote.model.TokenCardRequest
import com.selrilia.data.remote.model.TokenInvestRegInfoRequest
import com.selrilia.data.remote.model.TokenInvestRegInfoResponse
import com.selrilia.data.remote.model.TokenInvestRequest
import com.selrilia.data.remote.model.TokenInvestResponse
import com.selrilia.data.remote.model.TokenLifeRegInfoRequest
import com.selrilia.data.remote.model.TokenLifeRegInfoResponse
import com.selrilia.data.remote.model.TokenLifeRequest
import com.selrilia.data.remote.model.TokenLifeResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

import org.json.JSONObject

import timber.log.Timber

import javax.inject.Inject

/**
 * Has no state of its own beyond the injected adapter, whose client and json property are used for
 * every request, encode and decode; each call builds and parses its own JSON objects.
 */
class PushOpenApiSPlusImpl @Inject constructor(
    private val sPlusApiAdapter: SPlusApiAdapter
) : PushOpenApi {

    /**
     * Passes the caller's httpHeader map through unchanged and decodes a successful reply's
     * dataBody as EmptyBody.
     */
    override suspend fun requestPushTokenCard(
        body: OpenApiRequestPayload<TokenCardRequest>, httpHeader: Map<String, String>
    ): ApiResult<OpenApiResponsePayload<EmptyBody>> {
        // withContext(Dispatchers.IO) runs the network call and JSON work off the caller's thread
        // and suspends the caller until the result, Success or Failure, is ready.
        return withContext(Dispatchers.IO) {
            try {
                // The request code from body.header.code selects the transaction. Header and body
                // are serialized to strings and then reparsed into org.json JSONObjects for the
                // client. A body that does not serialize to a JSON object makes the JSONObject
                // constructor throw, and the call ends as Failure.
                val response = sPlusApiAdapter.openApiClient.request(
                    body.header.code,
                    JSONObject(sPlusApiAdapter.json.encodeToString(body.header)),
                    JSONObject(sPlusApiAdapter.json.encodeToString(body.body)),
                    httpHeader
                )
                // getJSONObject throws when dataHeader is absent or not an object, so a malformed
                // reply goes to the catch block instead of yielding a Success with no header.
                val header = sPlusApiAdapter.json.decodeFromString<OpenApiResponseHeader>(
                    response.getJSONObject("dataHeader").toString()
                )
                // Replaces whatever trxCd the server sent with the request's own code before the
                // header is wrapped, so a caller can always tell which transaction a returned
                // header answers.
                header.trxCd = body.header.code
                // A header that is not successful still returns ApiResult.Success, with a null
                // body. Callers must check the header for a business failure. Only transport
                // or parse errors become ApiResult.Failure.
                val responseBody = if (header.isSuccessful) {
                    // dataBody is read only on this branch. For example, a reply with a successful
                    // dataHeader but no dataBody key makes getJSONObject throw. The exception is
                    // caught, logged with the request code and returned as Failure.
                    sPlusApiAdapter.json.decodeFromString<EmptyBody>(
                        response.getJSONObject("dataBody").toString()
                    )
                } else {
                    null
                }
                ApiResult.Success(OpenApiResponsePayload(header, responseBody))
            } catch (e: Exception) {
                // The request code is put in the log message because all seven methods log the
                // same text and the code is the only thing telling them apart.
                Timber.e(e, "Failed to request SPlus OpenApi. (${body.header.code})")
                // toApiError turns both transport exceptions and JSON or serialization exceptions
                // from the steps above into the ApiResult error type.
                ApiResult.Failure(e.toApiError())
            }
        }
    }

    /**
     * Same flow as requestPushTokenCard, with the caller's httpHeader passed through; a successful
     * reply's dataBody is decoded as TokenLifeResponse.
     */
    override suspend fun requestPushTokenLife(
        body: OpenApiRequestPayload<TokenLifeRequest>,
        httpHeader: Map<String, String>
    ): ApiResult<OpenApiResponsePayload<TokenLifeResponse>> {
        return withContext(Dispatchers.IO) {
            try {
                val response = sPlusApiAdapter.openApiClient.request(
                    body.header.code,
                    JSONObject(sPlusApiAdapter.json.encodeToString(body.header)),
                    JSONObject(sPlusApiAdapter.json.encodeToString(body.body)),
                    httpHeader
                )
                val header = sPlusApiAdapter.json.decodeFromString<OpenApiResponseHeader>(
                    response.getJSONObject("dataHeader").toString()
                )
                // Stamped before isSuccessful is read and before wrapping, as in the other
                // methods, so every returned header carries the request code.
                header.trxCd = body.header.code
                val responseBody = if (header.isSuccessful) {
                    sPlusApiAdapter.json.decodeFromString<TokenLifeResponse>(
                        response.getJSONObject("dataBody").toString()
                    )
                } else {
                    null
                }
                // Reached only after every parse step has succeeded; responseBody is null here
                // exactly when the header was not successful.
                ApiResult.Success(OpenApiResponsePayload(header, responseBody))
            } catch (e: Exception) {
                Timber.e(e, "Failed to request SPlus OpenApi. (${body.header.code})")
                ApiResult.Failure(e.toApiError())
            }
        }
    }

    /**
     * Takes no httpHeader parameter; the request goes out with an empty header map, and a
     * successful dataBody is decoded as TokenInvestResponse.
     */
    override suspend fun requestPushTokenInvest(body: OpenApiRequestPayload<TokenInvestRequest>): ApiResult<OpenApiResponsePayload<TokenInvestResponse>> {
        return withContext(Dispatchers.IO) {
            try {
                // emptyMap() is the only difference from the methods that accept httpHeader;
                // encoding, decoding and error handling are the same.
                val response = sPlusApiAdapter.openApiClient.request(
                    body.header.code,
                    JSONObject(sPlusApiAdapter.json.encodeToString(body.header)),
                    JSONObject(sPlusApiAdapter.json.encodeToString(body.body)),
                    emptyMap()
                )
                val header = sPlusApiAdapter.json.decodeFromString<OpenApiResponseHeader>(
                    response.getJSONObject("dataHeader").toString()
                )
                header.trxCd = body.header.code
                val responseBody = if (header.isSuccessful) {
                    sPlusApiAdapter.json.decodeFromString<TokenInvestResponse>(
                        response.getJSONObject("dataBody").toString()
                    )
                } else {
                    null
                }
                ApiResult.Success(OpenApiResponsePayload(header, responseBody))
            } catch (e: Exception) {
                Timber.e(e, "Failed to request SPlus OpenApi. (${body.header.code})")
                ApiResult.Failure(e.toApiError())
            }
        }
    }

    /**
     * Uses the caller's httpHeader and decodes a successful dataBody as TokenCardRegInfoResponse;
     * the flow is otherwise identical to the push-token calls.
     */
    override suspend fun requestRegInfoCard(
        body: OpenApiRequestPayload<TokenCardRegInfoRequest>,
        httpHeader: Map<String, String>
    ): ApiResult<OpenApiResponsePayload<TokenCardRegInfoResponse>> {
        return withContext(Dispatchers.IO) {
            try {
                val response = sPlusApiAdapter.openApiClient.request(
                    body.header.code,
                    JSONObject(sPlusApiAdapter.json.encodeToString(body.header)),
                    JSONObject(sPlusApiAdapter.json.encodeToString(body.body)),
                    httpHeader
                )
                val header = sPlusApiAdapter.json.decodeFromString<OpenApiResponseHeader>(
                    response.getJSONObject("dataHeader").toString()
                )
                header.trxCd = body.header.code
                // A failed header skips the body decode entirely, so a reply with an error header
                // and a missing or odd dataBody still returns Success rather than Failure.
                val responseBody = if (header.isSuccessful) {
                    sPlusApiAdapter.json.decodeFromString<TokenCardRegInfoResponse>(
                        response.getJSONObject("dataBody").toString()
                    )
                } else {
                    null
                }
                ApiResult.Success(OpenApiResponsePayload(header, responseBody))
            } catch (e: Exception) {
                Timber.e(e, "Failed to request SPlus OpenApi. (${body.header.code})")
                ApiResult.Failure(e.toApiError())
            }
        }
    }

    /**
     * Uses the caller's httpHeader and decodes a successful dataBody as TokenLifeRegInfoResponse.
     */
    override suspend fun requestRegInfoLife(
        body: OpenApiRequestPayload<TokenLifeRegInfoRequest>,
        httpHeader: Map<String, String>
    ): ApiResult<OpenApiResponsePayload<TokenLifeRegInfoResponse>> {
        return withContext(Dispatchers.IO) {
            try {
                val response = sPlusApiAdapter.openApiClient.request(
                    body.header.code,
                    JSONObject(sPlusApiAdapter.json.encodeToString(body.header)),
                    JSONObject(sPlusApiAdapter.json.encodeToString(body.body)),
                    httpHeader
                )
                val header = sPlusApiAdapter.json.decodeFromString<OpenApiResponseHeader>(
                    response.getJSONObject("dataHeader").toString()
                )
                header.trxCd = body.header.code
                val responseBody = if (header.isSuccessful) {
                    sPlusApiAdapter.json.decodeFromString<TokenLifeRegInfoResponse>(
                        response.getJSONObject("dataBody").toString()
                    )
                } else {
                    null
                }
                ApiResult.Success(OpenApiResponsePayload(header, responseBody))
            } catch (e: Exception) {
                Timber.e(e, "Failed to request SPlus OpenApi. (${body.header.code})")
                ApiResult.Failure(e.toApiError())
            }
        }
    }

    /**
     * Like requestPushTokenInvest, it sends an empty header map; a successful dataBody is decoded
     * as TokenInvestRegInfoResponse.
     */
    override suspend fun requestRegInfoInvest(body: OpenApiRequestPayload<TokenInvestRegInfoRequest>): ApiResult<OpenApiResponsePayload<TokenInvestRegInfoResponse>> {
        return withContext(Dispatchers.IO) {
            try {
                val response = sPlusApiAdapter.openApiClient.request(
                    body.header.code,
                    JSONObject(sPlusApiAdapter.json.encodeToString(body.header)),
                    JSONObject(sPlusApiAdapter.json.encodeToString(body.body)),
                    emptyMap()
                )
                val header = sPlusApiAdapter.json.decodeFromString<OpenApiResponseHeader>(
                    response.getJSONObject("dataHeader").toString()
                )
                // Overwrites the server's trxCd with the request code, matching every other method
                // here.
                header.trxCd = body.header.code
                val responseBody = if (header.isSuccessful) {
                    sPlusApiAdapter.json.decodeFromString<TokenInvestRegInfoResponse>(
                        response.getJSONObject("dataBody").toString()
                    )
                } else {
                    null
                }
                ApiResult.Success(OpenApiResponsePayload(header, responseBody))
            } catch (e: Exception) {
                Timber.e(e, "Failed to request SPlus OpenApi. (${body.header.code})")
                ApiResult.Failure(e.toApiError())
            }
        }
    }

    /**
     * Sends the push-received report with an empty header map. A successful reply yields a payload
     * whose body is Unit, so callers get only the header's outcome.
     */
    override suspend fun requestPushReceived(body: OpenApiRequestPayload<PushReceivedRequest>): ApiResult<OpenApiResponsePayload<Unit>> {
        return withContext(Dispatchers.IO) {
            try {
                val response = sPlusApiAdapter.openApiClient.request(
                    body.header.code,
                    JSONObject(sPlusApiAdapter.json.encodeToString(body.header)),
                    JSONObject(sPlusApiAdapter.json.encodeToString(body.body)),
                    emptyMap()
                )
                val header = sPlusApiAdapter.json.decodeFromString<OpenApiResponseHeader>(
                    response.getJSONObject("dataHeader").toString()
                )
                header.trxCd = body.header.code
                val responseBody = if (header.isSuccessful) {
                    // Decoding into Unit keeps no data. A successful header still requires a
                    // dataBody object, because getJSONObject throws without one, and the call then
                    // ends as Failure.
                    sPlusApiAdapter.json.decodeFromString<Unit>(
                        response.getJSONObject("dataBody").toString()
                    )
                } else {
                    null
                }
                ApiResult.Success(OpenApiResponsePayload(header, responseBody))
            } catch (e: Exception) {
                // Logged with the same message format as the other requests, so only the code
                // distinguishes a push-received failure in the logs.
                Timber.e(e, "Failed to request SPlus OpenApi. (${body.header.code})")
                ApiResult.Failure(e.toApiError())
            }
        }

    }
}
