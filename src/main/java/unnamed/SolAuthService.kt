/*
 * Sends two authentication requests to the remote service and turns each reply into an
 * ApiResult<Unit>. Each method wraps its body in a SolRequestPayload. Its header carries a fixed
 * transaction code and a device id read from the local store on that call. The payload is sent
 * through the injected remote service, and the response goes to ApiResultMapper with a no-op
 * mapper. Both methods are suspend functions, so callers need a coroutine.
 */
package unnamed

import com.selrilia.data.remote.AddLoginTypeNotification
import com.selrilia.data.remote.model.SAuthPinSimpleTokenCancel
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload
import javax.inject.Inject
import com.selrilia.data.remote.model.ApiResult

class SolAuthService @Inject constructor(
    private val remoteService: SolRemoteService,
    private val localStore: AuthDataSource
) {

    suspend fun pinSimpleTokenReset(token: String): ApiResult<Unit> {
        // The caller's token goes only into the body. The header's device id is fetched again on
        // every call.
        val response = remoteService.sendPinSimpleTokenReset(
            SolRequestPayload(
                header = SolRequestHeader(
                    transactionCode = StringDecoder.decodeB(-1563001151, -205032223, byteArrayOf(), 1844287713, -159923338, false),
                    deviceId = localStore.fetchToken()
                ),
                body = SAuthPinSimpleTokenCancel(
                    reqHpNumberToken = token
                )
            )
        )

        // The empty lambda ignores any data in the reply, so callers learn only success or
        // failure.
        return ApiResultMapper.mapSolPayload(response) { _ -> }
    }

    suspend fun addLoginTypeNotification(userId: String, loginType: String): ApiResult<Unit> {
        val response = remoteService.sendLoginTypeNotification(
            SolRequestPayload(
                header = SolRequestHeader(
                    transactionCode = StringDecoder.decodeF(519629949, -698684020, byteArrayOf(), 233368289, false),
                    deviceId = localStore.fetchToken()
                ),
                body = AddLoginTypeNotification(userId, loginType)
            )
        )

        // The result is mapped the same way as in pinSimpleTokenReset.
        return ApiResultMapper.mapSolPayload(response) { _ -> }
    }

}
