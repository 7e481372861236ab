/*
 * Sends one open-API inquiry transaction for an account and turns the JSON reply into a typed
 * payload wrapped in Result6. The request header and body are serialized with the shared Json
 * instance and re-parsed into JSONObjects. They go to the transaction requester with optional HTTP
 * headers. The reply's header section is decoded first, and the body is decoded only when that
 * header reports success. Any Exception raised along the way is logged and mapped to a
 * Result6.Failure rather than thrown.
 */
package unnamed

import com.selrilia.data.remote.model.InquiryIsaAccountRequest
import com.selrilia.data.remote.model.InquiryIsaAccountResponse
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber

suspend fun requestInquireIsaAccount(
    openApiDependencies: OpenApiDependencies,
    request: OpenApiRequestPayload<InquiryIsaAccountRequest>,
    securityModule: Map<String, String>?
): Result6<OpenApiResponsePayload<InquiryIsaAccountResponse>> {
    return try {

        val transactionRequester = openApiDependencies.transactionRequester()
        // A null securityModule is sent as an empty HTTP header map.
        val response = transactionRequester.request(
            code = request.header.code,
            header = JSONObject(
                openApiDependencies.json.encodeToString(request.header)
            ),
            body = JSONObject(
                openApiDependencies.json.encodeToString(request.body)
            ),
            httpHeader = securityModule.orEmpty()
        )

        val headerJson = response.getJSONObject(STLnwi.STLnwx(333674189, 1390653150, byteArrayOf(), false))
        val headerObject = openApiDependencies.json.decodeFromString(
            deserializer = OpenApiResponseHeader.serializer(),
            string = headerJson.toString()
        ).also {
            // The request's transaction code overwrites trxCd on the decoded header, whatever the
            // server returned there.
            it.trxCd = request.header.code
        }

        // The response body is only decoded when the header reports success
        val bodyObject = if (headerObject.isSuccessful) {

            val body = response.getJSONObject(
                STLnwi.STLnxc(byteArrayOf(), -384454886, 680111428, 2131838108, -1421123666, false)
            )
            openApiDependencies.json.decodeFromString(
                deserializer = InquiryIsaAccountResponse.serializer(),
                string = body.toString()
            )
        } else {
            // An unsuccessful header still yields Result6.Success with a null body, so callers
            // must check the header.
            null
        }

        Result6.Success(
            OpenApiResponsePayload(
                header = headerObject,
                body = bodyObject
            )
        )
    } catch (e: Exception) {

        Timber.e(e, "Failed to request SPlus OpenApi. (${request.header.code})")
        Result6.Failure(ErrorMapper.mapError(e))
    }
}
