/*
 * Sends one SAuth request through the sender from components and turns its outcome into a Result6,
 * using the format from components for every encode and decode. A Success result is decoded into a
 * SolResponsePayload of SAuthResponse, an Exception result is mapped by ApiResultMapper, and any
 * thrown exception is logged and mapped by ErrorMapper.
 */
package unnamed

import com.selrilia.data.sharedplatform.model.SPlusApiResult

import com.selrilia.data.remote.model.SAuthRequest
import com.selrilia.data.remote.model.SAuthResponse
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import kotlinx.serialization.serializer
import org.json.JSONObject
import timber.log.Timber

class RequestSAuthExecutor(
    private val components: SntComponents,
    private val payload: SolRequestPayload<SAuthRequest>,
) {
    suspend fun execute(): Result6<SolResponsePayload<SAuthResponse>> {
        try {
            val sender = components.sender()

            // Header and body are each encoded to a JSON string and then parsed into a separate
            // JSONObject, while trxCd is also passed on its own.
            val o3 = sender.requestSnt(
                trxCd = payload.header.trxCd,
                header = JSONObject(with(components.format()) { encodeToString(serializersModule.serializer<SolRequestHeader>(), payload.header) }),
                body = JSONObject(with(components.format()) { encodeToString(serializersModule.serializer<SAuthRequest>(), payload.body) })
            )

            // The log re-encodes both parts and runs only after requestSnt has returned without
            // throwing.
            Timber.d(
                "executeSnt() encodeToString: " +
                    with(components.format()) { encodeToString(serializersModule.serializer<SolRequestHeader>(), payload.header) } +
                    "\n" +
                    with(components.format()) { encodeToString(serializersModule.serializer<SAuthRequest>(), payload.body) }
            )

            return when (o3) {
                is SPlusApiResult.Success -> {
                    // This local payload shadows the constructor's request payload, so the catch
                    // block below still reads the request header. The response JSON is turned into
                    // a string and decoded again with the response serializer.
                    val payload = components.format().decodeFromString(
                        SolResponsePayload.serializer(SAuthResponse.serializer()),
                        o3.json().toString(),
                    )

                    Result6.Success(payload)
                }
                is SPlusApiResult.Exception -> {
                    val error = ApiResultMapper.toResult(o3)
                    Result6.Failure(error)
                }
            }
        } catch (e: Exception) {
            // Decoding failures in the Success branch and JSONObject parse errors also land here,
            // so they become a Failure too.
            Timber.e(e, "Failed to request SPlus SntApi. (${payload.header.trxCd})")
            return Result6.Failure(ErrorMapper.mapError(e))
        }
    }
}
