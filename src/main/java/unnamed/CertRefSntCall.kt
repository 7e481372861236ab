/*
 * Sends an authentication request through the Snt request sender and returns it as an ApiResult.
 * The header and body are serialized separately with the format from deps, parsed into
 * JSONObjects, and passed with the transaction code to requestSnt. A successful result's data is
 * decoded into a typed response payload, and an exception result is mapped to a failure. Any
 * Exception thrown along the way is logged and mapped to ApiResult.Failure.
 */
package unnamed

import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.sharedplatform.model.SPlusApiResult

import com.selrilia.data.remote.model.SAuthRequest
import com.selrilia.data.remote.model.SAuthResponse
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SolResponsePayload
import kotlinx.serialization.serializer
import org.json.JSONObject
import timber.log.Timber

suspend fun certRefSntCall(
    deps: CertRefDependencies,
    payload: SolRequestPayload<SAuthRequest>
): ApiResult<SolResponsePayload<SAuthResponse>> = try {
    val sntRequestSender = deps.requestSender()
    val trxCd = payload.header.trxCd

    // The header and body are encoded separately because requestSnt takes them as two JSONObjects.
    val encodedHeader = with(deps.format()) {
        serializersModule.serializer<SolRequestHeader>().run {
            encodeToString(this, payload.header)
        }
    }

    val encodedBody = with(deps.format()) {
        serializersModule.serializer<SAuthRequest>().run {
            encodeToString(this, payload.body)
        }
    }

    val requestResponse = sntRequestSender.requestSnt(
        trxCd,
        JSONObject(encodedHeader),
        JSONObject(encodedBody)
    )

    // The request is encoded again for the debug log
    Timber.d(
        "executeSnt() encodeToString: ${deps.format().serializersModule.serializer<SolRequestHeader>().let {
            return@let deps.format().encodeToString(it, payload.header)
        }}\n${deps.format().serializersModule.serializer<SAuthRequest>().let {
            return@let deps.format().encodeToString(it, payload.body)
        }}"
    )

    // Only the Success and Exception results are handled; any other result throws, and the catch
    // below turns that into a mapped failure.
    if (requestResponse is SPlusApiResult.Success) {
        with(deps.format()) {
            val responseWrapperSerializer =
                SolResponsePayload.serializer(SAuthResponse.serializer())
            val responseWrapper =
                decodeFromString(responseWrapperSerializer, requestResponse.data.toString())
            ApiResult.Success(responseWrapper)
        }
    } else if (requestResponse is SPlusApiResult.Exception) {
        val errorResult = ApiResult.Failure(ApiResultMapper.toResult(requestResponse))
        errorResult
    } else {
        throw NoWhenBranchMatchedException()
    }
} catch (e: Exception) {
    // The transaction code is logged so the failed call can be identified.
    Timber.e(e, "Failed to request SPlus SntApi. (${payload.header.trxCd})")
    ApiResult.Failure(ErrorMapper.mapError(e))
}
