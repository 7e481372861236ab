/*
 * Sends push-token registration, lookup and push-acknowledgement requests to several remote
 * services and returns each outcome as a Result6. Each public method builds a request header,
 * usually with a protocol ID taken from STLnwi, then a body from its arguments and the sign-in
 * token from cryptoHelper, and sends the payload through one API interface. Most responses go
 * through mapSolPayload or mapOpenApiPayload with an identity transform. The class keeps no state
 * of its own, so the methods can be called in any order.
 */
package unnamed

import android.os.Build

import com.selrilia.data.remote.model.EmptyBody
import com.selrilia.data.remote.model.OpenApiRequestHeader
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.OpenApiResponsePayload
import com.selrilia.data.remote.model.PushReceivedRequest
import com.selrilia.data.remote.model.SafeOnPushResponse
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.TokenCardRegInfoRequest
import com.selrilia.data.remote.model.TokenCardRegInfoResponse
import com.selrilia.data.remote.model.TokenCardRequest
import com.selrilia.data.remote.model.TokenEncryptionRequest
import com.selrilia.data.remote.model.TokenEncryptionRequestItem
import com.selrilia.data.remote.model.TokenEncryptionResponse
import com.selrilia.data.remote.model.TokenInvestRegInfoRequest
import com.selrilia.data.remote.model.TokenInvestRegInfoResponse
import com.selrilia.data.remote.model.TokenInvestRequest
import com.selrilia.data.remote.model.TokenInvestResponse
import com.selrilia.data.remote.model.TokenLifeRegInfoRequest
import com.selrilia.data.remote.model.TokenLifeRegInfoResponse
import com.selrilia.data.remote.model.TokenLifeRequest
import com.selrilia.data.remote.model.TokenLifeResponse

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import timber.log.Timber
import com.selrilia.data.remote.model.TokenRequestRemoteData
import com.selrilia.data.remote.error.ApiError

/**
 * All five collaborators are injected; cryptoHelper supplies the sign-in token that most request
 * bodies and headers carry, and getPushAppVersion for the card request.
 */
class PushTokenRepository @Inject constructor(
    private val solApiService: TokenEncryptionApi,
    private val openApiService: OpenApiService,
    private val reportApi: ReportApi,
    private val cryptoHelper: AuthDataSource,
    private val safePushService: PushApi,
) {

    /**
     * Runs on Dispatchers.IO and reports the request ID together with the current time, formatted
     * by formatDateOrDefault with a value from STLnwi.
     */
    private suspend fun postLifePushReceived(reqId: String): Result6<String> =
        withContext(Dispatchers.IO) {
            Timber.d("postLifePushReceived : [$reqId]")
            val timestamp = formatDateOrDefault(
                Calendar.getInstance().time,
                STLnwi.STLnxc(byteArrayOf(), -2071126375, 1622087747, -1639664641, 1083367825, false)
            )

            // Any Exception thrown by the call is logged and returned as
            // Failure(ApiError.Thrown(e)) instead of reaching the caller.
            return@withContext try {
                val response = reportApi.setReport(
                    ocbReqId = reqId,
                    timestamp = timestamp
                )
                // An unsuccessful response becomes ApiError.Generic, so the caller gets no detail
                // from the error body.
                if (response.isSuccessful) {
                    Result6.Success(response.body())
                } else {
                    Result6.Failure(ApiError.Generic())
                }
            } catch (e: Exception) {
                Timber.e(e, STLnwi.STLnxd(1154289544, byteArrayOf(), -378628994, -1931902149, 8319676, false))
                return@withContext Result6.Failure(ApiError.Thrown(e))
            }
        }


    /**
     * Wraps the single encValue in a one-item list, so the count passed to TokenEncryptionRequest
     * is always 1.
     */
    suspend fun requestEncToken(encValue: String): Result6<TokenEncryptionResponse> {
        val bodyVo = TokenEncryptionRequestItem(encValue = encValue)
        val bodyList = listOf(bodyVo)
        // The header pairs a device ID taken from STLnwi with the current sign-in token.
        val header =
            SolRequestHeader(
                deviceId = STLnwi.STLnwz(-1941552726, byteArrayOf(), -450046347, 454327215, false),
                token = cryptoHelper.getSignInToken()
            )
        val response = solApiService.requestTokenEncryption(
            SolRequestPayload(
                header = header,
                body = TokenEncryptionRequest(bodyList.size, bodyList)
            )
        )

        // The lambda returns its argument unchanged, so the mapped payload is passed through as
        // the result.
        return mapSolPayload(response) { it }
    }

    /**
     * Sends encValue exactly as given, with no header or sign-in token added here.
     */
    suspend fun requestSafeOnPush(encValue: String): Result6<SafeOnPushResponse> {
        val response = safePushService.receivePush(encValue)
        return mapSolPayload(response) { it }
    }


    /**
     * The header carries only a protocol ID, while the body joins tokenData, the sign-in token,
     * the device model and the push app version name.
     */
    suspend fun requestPushTokenCard(tokenData: TokenRequestRemoteData): Result6<EmptyBody> {
        val header = OpenApiRequestHeader(
            protocolID = STLnwi.STLnwv(byteArrayOf(), -688117509, -725408692, false)
        )

        // The fields are crossed over: deviceId goes into mstTerminalId and tokenValue goes into
        // reqId.
        val body = TokenCardRequest(
            mstTerminalId = tokenData.deviceId,
            encToken = cryptoHelper.getSignInToken(),
            deviceModelName = Build.MODEL,
            reqId = tokenData.tokenValue,
            mstAppVersionName = cryptoHelper.getPushAppVersion().versionName,
            timestamp = tokenData.timestamp
        )
        // An empty headers map is passed, so only the payload header carries request metadata.
        val response = openApiService.postCardToken(
            request = OpenApiRequestPayload(
                header = header, request = body
            ), headers = emptyMap()
        )

        return mapOpenApiPayload(response) { it }
    }


    /**
     * Unlike the card request, this header also sets a channel code from STLnwi.
     */
    suspend fun requestPushTokenLife(tokenData: TokenRequestRemoteData): Result6<TokenLifeResponse> {
        // The token value is sent with every '-' turned into '+'
        val timestamp = tokenData.tokenValue.replace('-', '+')
        val header = OpenApiRequestHeader(
            protocolID = STLnwi.STLnww(434777446, byteArrayOf(), 232081320, false),
            channelCode = STLnwi.STLnxf(1028312420, -482078053, -264209058, byteArrayOf(), 236273470, false)
        )


        // certDn depends on deviceId: if it equals the value from STLnwi.STLnwz, the first STLnxf
        // value is sent, and any other ID, empty included, gets the STLnxc value.
        val body = TokenLifeRequest(
            encToken = cryptoHelper.getSignInToken(), timestamp = timestamp,
            certDn = if (tokenData.deviceId == STLnwi.STLnwz(-182438607, byteArrayOf(), -884841397, -2091922292, false))
                STLnwi.STLnxf(1928962864, 299404051, -1977284558, byteArrayOf(), -1740886716, false)
            else
                STLnwi.STLnxc(byteArrayOf(), -1705076027, 1279801626, 1619687388, 236838730, false)
        )

        val response = openApiService.postLifeToken(
            request = OpenApiRequestPayload(
                header = header, request = body
            ), headers = emptyMap()
        )

        return mapOpenApiPayload(response) { it }
    }

    /**
     * Sends only tokenData.tokenValue, with no sign-in token, and calls postInvestToken without a
     * headers argument.
     */
    suspend fun requestPushTokenInvest(tokenData: TokenRequestRemoteData): Result6<TokenInvestResponse> {

        val header = OpenApiRequestHeader(
            protocolID = STLnwi.STLnxe(-851547446, 1552732752, byteArrayOf(), -456867069, -1828641326, false),
        )

        val body = TokenInvestRequest(ENCRYPTED_TOKEN = tokenData.tokenValue)
        val response = openApiService.postInvestToken(
            request = OpenApiRequestPayload(
                header = header, request = body
            )
        )


        return mapOpenApiPayload(response) { it }
    }

    /**
     * Needs no input: the body holds only the current sign-in token.
     */
    suspend fun requestRegInfoCard(): Result6<TokenCardRegInfoResponse> {

        val header = OpenApiRequestHeader(
            protocolID = STLnwi.STLnxb(-1859739147, -329434519, -569787538, byteArrayOf(), false),
        )

        val body = TokenCardRegInfoRequest(cryptoHelper.getSignInToken())
        val response = openApiService.postCardRegInfo(
            request = OpenApiRequestPayload(
                header = header, request = body
            ), headers = emptyMap()
        )


        return mapOpenApiPayload(response) { it }
    }

    /**
     * The same token rewrite as requestPushTokenLife, but the body has no certDn and the header
     * has no channel code.
     */
    suspend fun requestRegInfoLife(tokenData: TokenRequestRemoteData): Result6<TokenLifeRegInfoResponse> {
        // The token value is sent with every '-' turned into '+'
        val timestamp = tokenData.tokenValue.replace('-', '+')

        val header = OpenApiRequestHeader(
            protocolID = STLnwi.STLnxf(-1378040975, 2141272414, -312731186, byteArrayOf(), 138556083, false)
        )

        val body = TokenLifeRegInfoRequest(
            encToken = cryptoHelper.getSignInToken(),
            timestamp = timestamp
        )
        val response = openApiService.postLifeRegInfo(
            request = OpenApiRequestPayload(
                header = header, request = body
            ), headers = emptyMap()
        )


        return mapOpenApiPayload(response) { it }
    }


    /**
     * The body is an empty TokenInvestRegInfoRequest, so only the header's protocol ID sets the
     * request apart.
     */
    suspend fun requestRegInfoInvest(): Result6<TokenInvestRegInfoResponse> {
        val header = OpenApiRequestHeader(
            protocolID = STLnwi.STLnxg(-1052634537, 1654304780, 1230563261, -238096714, byteArrayOf(), false),
        )

        val body = TokenInvestRegInfoRequest()
        val response = openApiService.postInvestRegInfo(
            request = OpenApiRequestPayload(
                header = header, request = body
            )
        )

        return mapOpenApiPayload(response) { it }
    }

    /**
     * Chooses the protocol ID from stId: two known stId values each map to their own ID, and any
     * other value, empty included, falls back to the STLnxe value.
     */
    suspend fun requestPushReceived(stId: String, pushmsg: String): Result6<OpenApiResponsePayload<Unit>> {

        val protocolId = when (stId) {
            STLnwi.STLnxa(-363092029, -1360988428, byteArrayOf(44), 517189545, false) ->
                STLnwi.STLnwz(-1508466406, byteArrayOf(), -1035828815, -1574344241, false)
            STLnwi.STLnxb(-1704744191, 1762351047, 218966726, byteArrayOf(), false) ->
                STLnwi.STLnwz(-1493500998, byteArrayOf(), -834199629, 1032667797, false)
            else -> STLnwi.STLnxe(-153539173, -1389015534, byteArrayOf(), 1631967248, 2141445508, false)
        }

        // An empty protocol ID means nothing is sent, and the method returns ApiError.Generic
        // instead.
        if (protocolId.length > 0) {
            val header = OpenApiRequestHeader(
                protocolID = protocolId,
            )
            val request = PushReceivedRequest(
                result = pushmsg
            )

            // The service result is returned as is, without the mapSolPayload or mapOpenApiPayload
            // step the other methods use.
            return openApiService.postPushReceived(OpenApiRequestPayload(header, request))
        }
        return Result6.Failure(ApiError.Generic())
    }
}
