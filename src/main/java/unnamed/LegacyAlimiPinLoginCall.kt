/*
 * Sends a PIN login request through the SNT request sender and wraps the reply in a Result. Header
 * and body are encoded to JSON separately; a successful reply is decoded into a nested payload,
 * while error replies and thrown exceptions both become failures through the error mappers.
 */
package unnamed

import com.selrilia.data.sharedplatform.model.SPlusApiResult

import com.selrilia.data.remote.model.LegacyAlimiPinLoginRequest
import com.selrilia.data.remote.model.LegacyAlimiPinLoginResponse
import com.selrilia.data.remote.model.ModelAndJsonData
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import kotlinx.serialization.encodeToString
import org.json.JSONObject
import timber.log.Timber

suspend fun SntComponents.legacyAlimiPinLoginCall(
    request: SolRequestPayload<LegacyAlimiPinLoginRequest>
): Result<SolResponsePayload<ModelAndJsonData<LegacyAlimiPinLoginResponse>>> {
    return try {
        val adapter = requestSender()
        // Header and body are serialized separately and sent as JSON objects
        val response = adapter.requestSnt(
            request.header.trxCd,
            JSONObject(stringFormat().encodeToString<SolRequestHeader>(request.header)),
            JSONObject(stringFormat().encodeToString<LegacyAlimiPinLoginRequest>(request.body))
        )

        // This is logged only after requestSnt returns, so a request that throws never reaches
        // this line.
        Timber.d("executeSnt() encodeToString: ${stringFormat().encodeToString<SolRequestHeader>(request.header)}")

        when (response) {
            is SPlusApiResult.Success -> {
                // A reply that does not match the nested serializer throws here and is handled by
                // the catch below.
                val decoded = stringFormat().decodeFromString(
                    SolResponsePayload.serializer(
                        ModelAndJsonData.serializer(
                            LegacyAlimiPinLoginResponse.serializer()
                        )
                    ),
                    response.data.toString(),
                )

                Result.Success(decoded)
            }

            is SPlusApiResult.Exception -> Result.Failure(
                ErrorMapper.mapError(response)
            )
        }
    } catch (e: Exception) {
        // Exceptions from encoding, sending or decoding are logged with the transaction code and
        // returned as a failure instead of being rethrown.
        Timber.e(e, "Failed to request SPlus SntApi. (${request.header.trxCd})")
        Result.Failure(ThrowableErrorMapper.mapError(e))
    }
}
