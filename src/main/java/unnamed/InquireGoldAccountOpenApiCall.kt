/*
 * Sends one OpenApi gold-account inquiry and turns the reply into a typed Result. The request
 * header and body are serialized to JSON and passed to the requester with any header overrides.
 * The response header is then decoded, and the response body only if that header reports success.
 * Any exception along the way is logged and mapped to a Failure.
 */
package unnamed

import com.selrilia.data.remote.model.InquiryGoldAccountRequest
import com.selrilia.data.remote.model.InquiryGoldAccountResponse
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload

import kotlinx.serialization.encodeToString

import org.json.JSONObject

import timber.log.Timber

suspend fun inquireGoldAccountOpenApiCall(
    locator: ServiceLocator,
    payload: OpenApiRequestPayload<InquiryGoldAccountRequest>,
    headerOverride: Map<String, Any>
): Result<OpenApiResponsePayload<InquiryGoldAccountResponse>> {
    return try {
        val requester = locator.requester
        val scenarioCode = payload.header.code

        val headerJson = locator.format.encodeToString(payload.header).let(::JSONObject)
        // The nullable type argument lets a null body serialize, but JSONObject cannot parse the
        // result, so the catch block would handle it.
        val bodyJson = locator.format.encodeToString<InquiryGoldAccountRequest?>(payload.body).let(::JSONObject)

        val jsonResponse = requester.send(
            scenarioCode = scenarioCode,
            header = headerJson,
            body = bodyJson,
            headerOverrides = headerOverride
        )

        // trxCd is overwritten with the request's code, so the header always names the call it
        // answers.
        val responseHeader = locator.format
            .decodeFromString(
                OpenApiResponseHeader.serializer(),
                jsonResponse.getJSONObject(
                    STLnwi.STLnwy(byteArrayOf(), 622890168, 779367043, 1680078197, false)
                ).toString()
            )
            .apply { trxCd = payload.header.code }

        // The body is only decoded when the response header reports success
        val responseBody = if (responseHeader.isSuccessful()) {
            locator.format.decodeFromString(
                InquiryGoldAccountResponse.serializer(),
                jsonResponse.getJSONObject(
                    STLnwi.STLnxf(572111582, -1343786070, -1695586350, byteArrayOf(), 763529867, false)
                ).toString()
            )
        } else {
            // A failed header still yields Success with a null body, so callers must check the
            // header.
            null
        }
        val responsePayload = OpenApiResponsePayload(
            header = responseHeader,
            body = responseBody
        )
        return Result.Success(responsePayload)
    } catch (e: Exception) {
        Timber.e(e, "Failed to request SPlus OpenApi. (${payload.header.code})")
        // Network errors, missing JSON keys and decode errors all end up here.
        Result.Failure(ErrorMapper.mapError(e))
    }
}
