/*
 * Sends request payloads over three transports and turns each reply into an ApiResult, so callers
 * get a success or a mapped failure instead of an exception. Each execute method encodes the
 * header and typed body to JSON text and wraps them as JSONObject. It sends them through
 * RequestSender or TransactionRequester on the IO dispatcher and decodes the reply with
 * decodeResponse. Any exception from encoding, sending or decoding is logged with the transaction
 * code and converted by ErrorMapper.
 */
package unnamed

import com.selrilia.data.remote.model.ApiResult as Result
import com.selrilia.data.remote.model.OpenApiRequestHeader
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.StringFormat
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer
import org.json.JSONObject
import timber.log.Timber
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The collaborators are public because the public inline functions below use them, and Kotlin
 * forbids public inline bodies from touching private members.
 */
@Singleton
class ApiExecutor @Inject constructor(
    val requestSender: RequestSender,
    val transactionRequester: TransactionRequester,
    val json: Json,
) {
    // SOL Api 요청을 보내고 응답을 객체로 변환하는 함수
    suspend inline fun <reified REQ, reified RES> executeSnt(payload: SolRequestPayload<REQ>): Result<SolResponsePayload<RES>> = withContext(Dispatchers.IO) {
        try {
            val header = payload.header
            val body = payload.body
            val response = requestSender.requestSnt(
                trxCode = header.trxCd,
                header = JSONObject(json.encodeToString<SolRequestHeader>(header)),
                body = JSONObject(json.encodeToString<REQ>(body))
            )
            // Runs only after the send returns, so a request that throws is never logged here;
            // header and body are encoded a second time just for this message.
            Timber.d(
                "executeSnt() encodeToString: " + json.encodeToString<SolRequestHeader>(payload.header) + "\n" +
                    json.encodeToString<REQ>(payload.body)
            )
            // A transport failure arrives as a value and goes through mapFailure, while a decoding
            // error on success falls to the catch below.
            when (response) {
                is TransactionResult.Success -> Result.Success(decodeResponse<SolResponsePayload<RES>>(json, response.data))
                is TransactionResult.Failure -> Result.Failure(mapFailure(response))
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to request SPlus SntApi. (${payload.header.trxCd})")
            Result.Failure(ErrorMapper.mapError(e))
        }
    }

    // SOL Api 요청을 보내고 응답을 객체로 변환하는 함수
    suspend inline fun <reified REQ, reified RES> executeSgp(payload: SolRequestPayload<REQ>): Result<SolResponsePayload<RES>> = withContext(Dispatchers.IO) {
        try {
            val header = payload.header
            val body = payload.body
            val response = requestSender.requestSgp(
                trxCode = header.trxCd,
                header = JSONObject(json.encodeToString<SolRequestHeader>(header)),
                body = JSONObject(json.encodeToString<REQ>(body))
            )
            // Same flow as executeSnt, without the debug log.
            when (response) {
                is TransactionResult.Success -> Result.Success(decodeResponse<SolResponsePayload<RES>>(json, response.data))
                is TransactionResult.Failure -> Result.Failure(mapFailure(response))
            }
        } catch (e: Exception) {
            Timber.e(e, "Failed to request SPlus SgpApi. (${payload.header.trxCd})")
            Result.Failure(ErrorMapper.mapError(e))
        }
    }

    // OpenApi 요청을 보내고 응답을 객체로 변환하는 함수
    suspend inline fun <reified REQ, reified RES> executeOpenApi(
        payload: OpenApiRequestPayload<REQ>, additionalHeaders: Map<String, String> = emptyMap()
    ): Result<OpenApiResponsePayload<RES>> = withContext(Dispatchers.IO) {
        try {
            val header = payload.header
            val body = payload.body
            val response = transactionRequester.requestOpenApi(
                trxCode = header.code,
                header = JSONObject(json.encodeToString<OpenApiRequestHeader>(header)),
                body = JSONObject(json.encodeToString<REQ>(body)),
                additionalHeaders = additionalHeaders
            )
            // The header is read from a nested object under a computed key, and its trxCd is
            // replaced with the request's code, whatever the reply held.
            val resHeader = decodeResponse<OpenApiResponseHeader>(
                json,
                response.getJSONObject(STLnwi.STLnxd(-427669813, byteArrayOf(), -77505225, -1982254322, 106184043, false))
            ).apply { trxCd = payload.header.code }
            // The body is decoded only when the header reports success; otherwise it is null yet
            // the call still returns Result.Success, so callers must check the header.
            val resBody: RES? = if (resHeader.isSuccessful()) decodeResponse<RES>(
                json,
                response.getJSONObject(STLnwi.STLnxb(-1875256868, -422753564, -1856026708, byteArrayOf(), false))
            ) else null
            Result.Success(OpenApiResponsePayload(header = resHeader, body = resBody))
        } catch (e: Exception) {
            Timber.e(e, "Failed to request SPlus OpenApi. (${payload.header.code})")
            Result.Failure(ErrorMapper.mapError(e))
        }
    }

    // Json을 객체로 변환하는 함수
    inline fun <reified T> decodeResponse(format: StringFormat, jsonObject: JSONObject): T {
        // Goes through a string because kotlinx.serialization cannot read an org.json object
        // directly; serializer<T>() needs T reified, so this function and its callers are inline.
        return format.decodeFromString(serializer<T>(), jsonObject.toString())
    }
}
