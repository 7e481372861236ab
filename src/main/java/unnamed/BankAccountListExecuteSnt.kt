/*
 * Sends a bank account list request through the holder's snt API and returns the outcome as a
 * Result6. The header's trxCd is passed as the transaction code. The header and body are each
 * serialized with holder.format() into JSONObjects. A successful raw result is decoded back into a
 * SolResponsePayload of BankAccountListResponse. InvocationDispatcher.dispatch runs with ENTER_ID
 * and then EXIT_ID before the request is made. Exceptions from the request, logging or decoding
 * become a Failure instead of propagating.
 */
package unnamed

import com.selrilia.data.sharedplatform.model.SPlusApiResult

import com.selrilia.data.remote.model.BankAccountListRequest
import com.selrilia.data.remote.model.BankAccountListResponse
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import com.selrilia.data.remote.mapper.toApiError
import timber.log.Timber

internal suspend fun executeBankAccountListSnt(
    holder: SntDataSource,
    requestPayload: SolRequestPayload<BankAccountListRequest>,
): Result6<SolResponsePayload<BankAccountListResponse>> {
    // Argument array sizes and slot index come from encoded numeric constants.
    InvocationDispatcher.dispatch(
        null,
        InvocationDispatcher.ENTER_ID,
        arrayOfNulls<Any>(
            if (Integer.parseInt(
                    StringDecoder.decryptLong(byteArrayOf(56), -2101261769, -1643263952, -430250863, false),
                ) > 1
            ) 1 else 0,
        ),
    )
    // exitArgs has length 1 when the parsed value is above 0, and length 0 otherwise.
    val exitArgs = arrayOfNulls<Any>(
        if (Integer.parseInt(StringDecoder.decryptShort(745287331, 253543437, byteArrayOf(-117), false)) > 0) 1 else 0,
    )
    // The slot index is 1 when the parsed value is above 1, and 0 otherwise.
    exitArgs[
        if (Integer.parseInt(
                StringDecoder.decryptLong(byteArrayOf(56), -2101261769, -1643263952, -430250863, false),
            ) > 1
        ) 1 else 0,
    ] = Unit
    InvocationDispatcher.dispatch(null, InvocationDispatcher.EXIT_ID, exitArgs)
    val responsePayload: Result6<SolResponsePayload<BankAccountListResponse>> = try {
        // Request
        val result =
            holder.sntApi()
                .requestSnt(
                    requestPayload.header.trxCd,
                    JSONObject(holder.format().encodeToString(requestPayload.header)),
                    JSONObject(holder.format().encodeToString(requestPayload.body)),
                )
        // This encodes the header and body a second time, only for the log, after the request has
        // already been sent.
        Timber.d(
            "executeSnt() encodeToString: ${holder.format().encodeToString(requestPayload.header)}\n${
                holder.format()
                    .encodeToString(requestPayload.body)
            }",
        )
        when (result) {
            is SPlusApiResult.Success -> {
                // A response whose shape does not match the serializer throws here and ends in the
                // catch block below.
                val jsonObject =
                    holder.format()
                        .decodeFromString(
                            deserializer = SolResponsePayload.serializer(BankAccountListResponse.serializer()),
                            string = result.data.toString(),
                        )
                Result6.Success(jsonObject)
            }

            is SPlusApiResult.Exception -> {
                // Errors reported by the API are mapped with toApiError, while thrown exceptions
                // go through ErrorMapper.
                Result6.Failure(result.toApiError())
            }
        }
    } catch (e: Exception) {
        // Error Result
        Timber.e(e, "Failed to request SPlus SntApi. (${requestPayload.header.trxCd})")
        val error = ErrorMapper.mapError(e = e)
        Result6.Failure(error)
    }
    return responsePayload
}
