/*
 * Sends an open-bank-account inquiry through the service locator's transaction requester and wraps
 * the reply in a Result6. The request header and body are each serialized with the locator's
 * format into JSONObjects, then sent with the header's code and the extra headers. The response
 * header is decoded and stamped with that same code. The body is decoded only when the header
 * reports success, and any exception is logged and mapped into a Failure.
 */
package unnamed

import com.selrilia.data.remote.model.InquiryOpenBankAccountRequest
import com.selrilia.data.remote.model.InquiryOpenBankAccountResponse
import com.selrilia.data.remote.model.ModelAndJsonData
import com.selrilia.data.remote.model.OpenApiRequestHeader
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponseHeader
import com.selrilia.data.remote.model.OpenApiResponsePayload

import kotlinx.serialization.StringFormat
import kotlinx.serialization.serializer

import org.json.JSONObject

import timber.log.Timber

suspend fun inquireOpenBankAccountLambda(
    serviceLocator: ServiceLocator,
    requestPayload: OpenApiRequestPayload<InquiryOpenBankAccountRequest>,
    additionalHeaders: Map<String, String>,
): Result6<OpenApiResponsePayload<ModelAndJsonData<InquiryOpenBankAccountResponse>>> {
    return try {
        val client = serviceLocator.transactionRequester()

        // The locator's format is cast to StringFormat at each use, so a format of another kind
        // throws ClassCastException, which the catch below turns into a Failure.
        val requestHeaderJson = (serviceLocator.format() as StringFormat).let {
            JSONObject(
                it.encodeToString(
                    it.serializersModule.serializer<OpenApiRequestHeader>(),
                    requestPayload.header
                )
            )
        }
        val requestBodyJson = (serviceLocator.format() as StringFormat).let {
            JSONObject(
                it.encodeToString(
                    it.serializersModule.serializer<InquiryOpenBankAccountRequest?>(),
                    requestPayload.body
                )
            )
        }

        // The header code is passed separately from the header JSON, alongside the caller's
        // additional headers.
        val responseJson = client.request(
            requestPayload.header.code,
            requestHeaderJson,
            requestBodyJson,
            additionalHeaders
        )

        // getJSONObject throws JSONException when the key from STLnwi.STLnxc is absent or not an
        // object, which again ends in Failure.
        val responseHeader = (serviceLocator.format() as StringFormat).decodeFromString(
            OpenApiResponseHeader.serializer(),
            responseJson.getJSONObject(
                STLnwi.STLnxc(byteArrayOf(), -1768982987, -885587043, 290525758, 1806606949, false)
            ).toString()
        ).apply {
            // trxCd is overwritten with the request's code, whatever the response carried.
            trxCd = requestPayload.header.code
        }

        val success = responseHeader.isSuccessful
        val responseBody = if (success) {
            (serviceLocator.format() as StringFormat).decodeFromString(
                ModelAndJsonData.serializer(
                    InquiryOpenBankAccountResponse.serializer(),
                ),
                responseJson.getJSONObject(
                    STLnwi.STLnxf(2077078427, 1004990361, 121114566, byteArrayOf(), 732468519, false)
                ).toString()
            )
        }
        else {
            // An unsuccessful header still yields Success, with a null body, so callers must check
            // the header.
            null
        }
        val data = OpenApiResponsePayload(
            responseHeader,
            responseBody
        )
        Result6.Success(data)
    }
    catch (e: Exception) {
        // CancellationException is an Exception, so coroutine cancellation is also caught here and
        // returned as a Failure.
        Timber.e(e, "Failed to request SPlus OpenApi. (${requestPayload.header.code})")
        Result6.Failure(
            ErrorMapper.mapError(e)
        )
    }
}
