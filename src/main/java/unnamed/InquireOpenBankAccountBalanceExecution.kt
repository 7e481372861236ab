/*
 * Sends one open-bank account balance inquiry through the locator's transaction requester and
 * returns the reply as a Result. The request header and body are each serialized to JSON objects
 * and sent with the transaction code and the extra map. The reply's header is decoded first, and
 * it decides whether a body is decoded.
 */
package unnamed

import com.selrilia.data.remote.model.InquiryOpenBankAccountBalanceRequest
import com.selrilia.data.remote.model.InquiryOpenBankAccountBalanceResponse
import com.selrilia.data.remote.model.OpenApiRequestHeader
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload

import kotlinx.serialization.serializer

import org.json.JSONObject

import timber.log.Timber

suspend fun executeInquireOpenBankAccountBalance(
    locator: ServiceLocator,
    header: OpenApiRequestPayload<InquiryOpenBankAccountBalanceRequest>,
    body: Map<*, *>,
): Result<OpenApiResponsePayload<InquiryOpenBankAccountBalanceResponse?>> {
    // Any exception from encoding, sending or decoding, including a key missing from the reply,
    // becomes a Result.Failure instead of propagating.
    return try {
        //============== Dependency Injection
        val transactionRequester = locator.transactionRequester()
        val xml = locator.stringFormat()
        //============== Request Body
        val paramHeader: JSONObject = JSONObject(
            xml.encodeToString(xml.serializersModule.serializer<OpenApiRequestHeader>(), header.header)
        )
        val paramBody: JSONObject = JSONObject(
            xml.encodeToString(xml.serializersModule.serializer<InquiryOpenBankAccountBalanceRequest?>(), header.body)
        )

        //============== Requesting
        val resultObject = transactionRequester.send(
            code = header.header.code,
            header = paramHeader,
            body = paramBody,
            paramMap = body
        )

        //============== Response Body
        val responseHeader = xml.decodeFromString(
            deserializer = OpenApiResponseHeader.serializer(),
            string = resultObject.getJSONObject(
                STLnwi.STLnwv(byteArrayOf(), -1197273749, -310000937, false)
            ).toString()
        ).apply{
            // The request's transaction code overwrites whatever the decoded header held, so
            // callers always see the code they sent.
            trxCd = header.header.code
        }

        // The body is decoded only when the header reports success; otherwise a failed inquiry
        // still returns Result.Success, with a null body and the failure shown in the header.
        val responseBody: InquiryOpenBankAccountBalanceResponse? = when {
            responseHeader.isSuccessful -> {
                xml.decodeFromString(
                    deserializer = InquiryOpenBankAccountBalanceResponse.serializer(),
                    string = resultObject.getJSONObject(
                        STLnwi.STLnww(1861566157, byteArrayOf(), 976558808, false)
                    ).toString()
                )
            }
            else -> null
        }

        Result.Success(
            data = OpenApiResponsePayload(
                header = responseHeader,
                body = responseBody,
            )
        )
    } catch (e: Exception) {
        // The transaction code in the log tells failed transactions apart.
        Timber.e(e, "Failed to request SPlus OpenApi. (${header.header.code})")
        Result.Failure(ErrorMapper.mapError(e))
    }
}
