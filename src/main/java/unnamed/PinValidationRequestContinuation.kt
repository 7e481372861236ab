/*
 * Sends a PIN validation request through the provider's sender and converts its outcome into a
 * Result. The header and body are each encoded to JSON objects before sending. A success result is
 * decoded into a response payload, and an exception result is mapped to a failure. Any exception
 * thrown while sending or decoding is logged and mapped by logFailure.
 */
package unnamed

import com.selrilia.data.sharedplatform.model.SPlusApiResult

import com.selrilia.data.remote.model.SAuthPinValidateResponse
import com.selrilia.data.remote.model.SAuthPinValidation
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload

import kotlinx.serialization.encodeToString

import org.json.JSONObject

import timber.log.Timber

internal suspend fun requestSAuthPinValidation(
    provider: SntProvider,
    payload: SolRequestPayload<SAuthPinValidation>,
): Result<SolResponsePayload<SAuthPinValidateResponse>> {
    // Sending has its own try so that a failure here returns at once, and sent is only read after
    // a send that did not throw.
    val sent = try {
        provider.sender.requestSnt(
            trxCd = payload.header.trxCd,
            headerJson = JSONObject(
                provider.format.encodeToString(payload.header)
            ),
            bodyJson = JSONObject(
                provider.format.encodeToString(payload.body)
            )
        )

    } catch (e: Exception) {
       return logFailure( e, payload )
    }

    return try {
        // The body carries the PIN, so only the header is logged.
        Timber.d(
            "executeSnt() encodeToString: " +
                    provider.format.encodeToString(payload.header)
        )

        when(sent) {
            is SPlusApiResult.Success -> {
                // The returned JSON is turned back into a string and decoded with the generic
                // payload serializer, so any decoding error reaches the catch below.
                Result.Success(
                    data = provider.format.decodeFromString(
                        deserializer =
                            SolResponsePayload.serializer(
                                SAuthPinValidateResponse.serializer()
                            ),
                        string = sent.json.toString(),
                    )
                )
            }
            is SPlusApiResult.Exception -> {
                Result.Failure(
                    error = ApiResultMapper.toResult(sent),
                )
            }
        }

    } catch (e: Exception) {
        logFailure( e, payload )
    }
}

// Logs the failed request and maps the exception to a failure result.
private fun logFailure( 
    e : Exception,
    payload: SolRequestPayload<SAuthPinValidation>
): Result<SolResponsePayload<SAuthPinValidateResponse>> {
    // Only the transaction code from the payload goes into the log message.
    Timber.e(e, "Failed to request SPlus SntApi. (${payload.header.trxCd})" )
    val error = ErrorMapper.mapError(e)
    return Result.Failure(error)
}
