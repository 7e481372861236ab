/*
 * Sends a card transaction request through the service locator's transaction requester and turns
 * the JSON reply into a typed payload. The request header and body are each encoded to a JSON
 * string with the locator's format, which must be a StringFormat, then wrapped as JSONObjects. The
 * reply's header is always decoded, but its body only when the header reports success. Any
 * exception becomes a logged Result6.Failure.
 */
package unnamed

import com.selrilia.data.remote.model.CardTransactionRequest
import com.selrilia.data.remote.model.CardTransactionResponse
import com.selrilia.data.remote.model.OpenApiRequestHeader
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload
import kotlin.reflect.typeOf
import kotlinx.serialization.StringFormat
import kotlinx.serialization.serializer
import org.json.JSONObject
import timber.log.Timber

suspend fun cardTransactionRequestSuspend(serviceLocator: ServiceLocator, splusOpenApiRequest: OpenApiRequestPayload<CardTransactionRequest>, certInfo: Map<String, String>): Result6<OpenApiResponsePayload<CardTransactionResponse>> {
    return try {
        // The header code goes to the requester separately, alongside the two encoded objects and
        // certInfo; the result is cast to JSONObject, so any other return type throws into the
        // catch.
        val response: JSONObject = serviceLocator.transactionRequester().request(
            splusOpenApiRequest.header.code,
            (serviceLocator.format() as StringFormat).let { format -> format.encodeToString(format.serializersModule.serializer(typeOf<OpenApiRequestHeader>()), splusOpenApiRequest.header) }.let { JSONObject(it) },
            (serviceLocator.format() as StringFormat).let { format -> format.encodeToString(format.serializersModule.serializer(typeOf<CardTransactionRequest?>()), splusOpenApiRequest.body) }.let { JSONObject(it) },
            certInfo,
        ) as JSONObject
        val header: OpenApiResponseHeader = (serviceLocator.format() as StringFormat).decodeFromString(
            OpenApiResponseHeader.serializer(),
            response.getJSONObject(STLnwi.STLnxc(byteArrayOf(), -1866635905, 614670726, 922805012, 1883280720, false)).toString(),
        )
        // The request's code replaces trxCd on the decoded header, so callers see the code they
        // sent, whatever the reply held.
        header.trxCd = splusOpenApiRequest.header.code
        val body: CardTransactionResponse? = if (header.isSuccessful) {
            (serviceLocator.format() as StringFormat).decodeFromString(
                CardTransactionResponse.serializer(),
                response.getJSONObject(STLnwi.STLnxb(1095915882, -1220513375, 1431271046, byteArrayOf(), false)).toString(),
            )
        } else {
            // The body is neither read nor required here, so an unsuccessful reply without a body
            // object still yields Success.
            null
        }
        Result6.Success(
            OpenApiResponsePayload(
                header = header,
                body = body,
            ),
        )
    } catch (e: Exception) {
        Timber.e(e, "Failed to request SPlus OpenApi. (${splusOpenApiRequest.header.code})")
        // This catches exceptions from encoding, the request, JSON lookups and decoding alike.
        Result6.Failure(ErrorMapper.mapError(e))
    }
}
