/*
 * Sends an ISA account rate inquiry through the service locator's transaction requester and turns
 * the JSON reply into a typed payload. The request header and body are each serialized with the
 * shared string format and sent along with the header code and extra data. One nested response
 * object is then decoded as the header, and the body is decoded only when that header reports
 * success. Exceptions thrown along the way are logged and mapped into a Failure result.
 */
package unnamed

import com.selrilia.data.remote.model.InquiryIsaAccountRateRequest
import com.selrilia.data.remote.model.InquiryIsaAccountRateResponse
import com.selrilia.data.remote.model.OpenApiRequestHeader
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload

import kotlinx.serialization.encodeToString

import org.json.JSONObject

import timber.log.Timber

suspend fun inquireIsaAccountRateOpenApi(serviceLocator: ServiceLocator, payload: OpenApiRequestPayload<InquiryIsaAccountRateRequest?>, extraData: Map<*, *>?): Result<OpenApiResponsePayload<InquiryIsaAccountRateResponse?>?> {
    return try {
        val transactionRequester = serviceLocator.transactionRequester()

        val response = transactionRequester.request(
            payload.header.code,
            JSONObject(serviceLocator.stringFormat().encodeToString<OpenApiRequestHeader>(payload.header)),
            JSONObject(serviceLocator.stringFormat().encodeToString<InquiryIsaAccountRateRequest?>(payload.body)),
            extraData,
        )

        val header = serviceLocator.stringFormat()
                    .decodeFromString(
                        OpenApiResponseHeader.serializer(),
                        response.getJSONObject(STLnwi.STLnxa(984794825, -258121447, byteArrayOf(), 1342816961, false)).toString(),
                    ).also {
                        // Copies the request's header code into trxCd so the returned header
                        // carries the code that was asked for.
                        it.trxCd = payload.header.code
                    }

        val body = if (header.isSuccessful) {
            serviceLocator.stringFormat()
                .decodeFromString(
                    InquiryIsaAccountRateResponse.serializer(),
                    response.getJSONObject(STLnwi.STLnwz(705774158, byteArrayOf(), -1796464883, -403920800, false)).toString(),
                )
        } else {
            // A header that reports failure still yields Success with a null body, so callers must
            // check the header.
            null
        }

        Result.Success(OpenApiResponsePayload(header, body))
    } catch (e: Exception) {
        Timber.e(e, "Failed to request SPlus OpenApi. (" + payload.header.code + ")")
        Result.Failure(ErrorMapper.mapError(e))
    }
}
