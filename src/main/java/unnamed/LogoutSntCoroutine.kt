package unnamed

import com.selrilia.data.sharedplatform.model.SPlusApiResult

import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload

import kotlinx.serialization.StringFormat
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString

import org.json.JSONObject

import timber.log.Timber

// Sends the logout request through the SNT API and maps the response or any failure to a Result.
class LogoutSntCoroutine(
    private val client: SntClient,
    private val payload: SolRequestPayload<Unit>
) {

    /**
     * Callers invoke an instance directly as a function, and it suspends while the request runs.
     */
    suspend operator fun invoke(): Result<SolResponsePayload<Unit>> {
        return try {
            // The client's format must be a StringFormat, or the cast throws and the catch below
            // turns it into a failure. Header and body are each serialized to JSON text and sent
            // as separate objects, with trxCd passed on its own.
            val res = client.requestSender().requestSnt(
                payload.header.trxCd,
                JSONObject((client.format() as StringFormat).encodeToString(payload.header)),
                JSONObject((client.format() as StringFormat).encodeToString(payload.body))
            )

            // This log re-encodes header and body and runs only after the request has returned.
            Timber.d("executeSnt() encodeToString: ${(client.format() as StringFormat).encodeToString(payload.header)}\n${(client.format() as StringFormat).encodeToString(payload.body)}")

            when (res) {
                is SPlusApiResult.Success -> {
                    // If the response data does not decode as SolResponsePayload, the thrown
                    // exception is mapped by the catch below.
                    val result = (client.format() as StringFormat).decodeFromString<SolResponsePayload<Unit>>(res.data.toString())
                    return Result.Success(result)
                }
                is SPlusApiResult.Exception -> {
                    // Failures reported by the API are mapped here without reaching the catch.
                    val failure = ApiResultMapper.toResult(res)
                    return Result.Failure(failure)
                }
            }

        } catch (e: Exception) {
            // Including trxCd ties the logged error to the transaction that failed.
            Timber.e(e, "Failed to request SPlus SntApi. (${payload.header.trxCd})")
            val error = ErrorMapper.mapError(e)
            Result.Failure(error)
        }
    }

}
