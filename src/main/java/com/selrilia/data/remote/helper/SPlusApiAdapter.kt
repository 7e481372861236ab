/*
 * Sends typed request payloads through the shared platform clients and turns their JSON replies
 * back into typed payloads. Each execute method encodes the header and body with the injected Json
 * into org.json objects, calls a client on the IO dispatcher, then decodes the reply.
 * Client-reported exceptions and thrown exceptions both become ApiResult.Failure instead of
 * propagating. The functions are inline and reified so the generic payload types stay available
 * for serialization.
 */
package com.selrilia.data.remote.helper

import com.selrilia.data.remote.mapper.toApiError
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import com.selrilia.data.sharedplatform.SPlusApiClient
import com.selrilia.data.sharedplatform.SPlusOpenApiClient
import com.selrilia.data.sharedplatform.model.SPlusApiResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.StringFormat
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class SPlusApiAdapter @Inject constructor(
    val sntApiClient: SPlusApiClient,
    val openApiClient: SPlusOpenApiClient,
    val json: Json,
) {
    /**
     * The header's trxCd picks the Snt transaction; a client Success is decoded into
     * SolResponsePayload<RES>, and a client Exception is mapped with toApiError.
     */
    suspend inline fun <reified REQ, reified RES : Any> executeSnt(request: SolRequestPayload<REQ>): ApiResult<SolResponsePayload<RES>> {
        return withContext(Dispatchers.IO) {
            try {
                val trxCd = request.header.trxCd
                // Header and body are encoded separately; if either does not encode to JSON object
                // text, the JSONObject constructor throws and the catch below returns a Failure.
                val head = JSONObject(json.encodeToString(request.header) )
                val body = JSONObject(json.encodeToString(request.body) )

                val response = sntApiClient.requestToSnt(trxCd, head, body)
                // Runs only after requestToSnt returns, so a request that throws is never logged
                // here; it re-encodes both parts rather than reusing the objects.
                Timber.d("executeSnt() encodeToString: " + json.encodeToString(request.header) + "\n" + json.encodeToString(request.body))
                when (response) {
                    is SPlusApiResult.Success -> {
                        val result = json.decodeFromJSONObject<SolResponsePayload<RES>>(response.data)
                        ApiResult.Success(result)
                    }
                    is SPlusApiResult.Exception -> {
                        ApiResult.Failure(response.toApiError())
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to request SPlus SntApi. (${request.header.trxCd})")
                ApiResult.Failure(e.toApiError())
            }
        }
    }

    /**
     * Same flow as executeSnt, but sent through requestToSgp and without the debug log.
     */
    suspend inline fun <reified REQ, reified RES : Any> executeSgp(request: SolRequestPayload<REQ>): ApiResult<SolResponsePayload<RES>> {
        return withContext(Dispatchers.IO) {
            try {
                val trxCd = request.header.trxCd
                val head = JSONObject(json.encodeToString(request.header) )
                val body = JSONObject(json.encodeToString(request.body) )

                when (val result = sntApiClient.requestToSgp(trxCd, head, body)) {
                    is SPlusApiResult.Success -> {
                        // This val shadows the client result named in the when subject.
                        val result = json.decodeFromJSONObject<SolResponsePayload<RES>>(result.data)
                        ApiResult.Success(result)
                    }
                    is SPlusApiResult.Exception -> {
                        ApiResult.Failure(result.toApiError())
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Failed to request SPlus SgpApi. (${request.header.trxCd})")
                ApiResult.Failure(e.toApiError())
            }
        }
    }

    /**
     * The open API client returns a raw JSONObject, so the reply is read directly from its
     * dataHeader and dataBody keys.
     */
    suspend inline fun <reified REQ, reified RES> executeOpenApi(
        request: OpenApiRequestPayload<REQ>,
        httpHeader: Map<String, String> = mapOf()
    ): ApiResult<OpenApiResponsePayload<RES>> {
        return withContext(Dispatchers.IO) {
            try {
                val code = request.header.code
                val head = JSONObject(json.encodeToString(request.header) )
                val body = JSONObject(json.encodeToString(request.body) )
                val response = openApiClient.request(code, head, body, httpHeader)

                // getJSONObject throws if dataHeader is missing, which ends in Failure.
                val resHeader = json.decodeFromJSONObject<OpenApiResponseHeader>(response.getJSONObject("dataHeader"))
                // Overwrites whatever trxCd the response carried with the request's code.
                resHeader.trxCd = request.header.code
                // The body is only decoded for a successful response header
                val resBody = if (resHeader.isSuccessful) {
                    json.decodeFromJSONObject<RES>(response.getJSONObject("dataBody"))
                } else null
                // Still Success when the header reports failure, with a null body, so callers must
                // check the header.
                ApiResult.Success(OpenApiResponsePayload(resHeader, resBody))
            } catch (e: Exception) {
                Timber.e(e, "Failed to request SPlus OpenApi. (${request.header.code})")
                ApiResult.Failure(e.toApiError())
            }
        }
    }

    /**
     * Decodes by converting the JSONObject back to a string and parsing it again.
     */
    inline fun<reified T> StringFormat.decodeFromJSONObject(json: JSONObject): T {
        return decodeFromString<T>(json.toString())
    }
}
