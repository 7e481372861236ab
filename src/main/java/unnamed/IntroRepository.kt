/*
 * Builds and sends two intro requests to separate APIs, each wrapped in a header that holds a
 * program id and the access token from the auth data source. The raw API reply is then passed
 * through mapSolPayload. fetchIntro fills its body with device, channel and app version fields
 * plus the caller's user key, while fetchSPlusIntro sends an empty body. Both mappers return the
 * response unchanged.
 */
package unnamed

import com.selrilia.data.remote.model.EmptyBody
import com.selrilia.data.remote.model.IntroRequest
import com.selrilia.data.remote.model.IntroResponse
import com.selrilia.data.remote.model.SPlusIntroResponse
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload
import javax.inject.Inject
import com.selrilia.data.remote.model.AppVersionData
import com.selrilia.data.remote.model.ChannelData
import com.selrilia.data.remote.model.ApiResult

class IntroRepository @Inject constructor(
    private val introApi: IntroApi,
    private val sPlusApi: SPlusIntroApi,
    private val authService: AuthDataSource
) {
    /**
     * The auth data source is queried in a fixed order (status, token, profile) before the request
     * is assembled.
     */
    suspend fun fetchIntro(userKey: String): ApiResult<IntroResponse> {
        val channel: ChannelData = authService.fetchStatus()
        val header = SolRequestHeader(
            pgmId = StringDecoder.decodeString(-1245707020, -1950719682, 141899182, byteArrayOf(), 1488186927, false),
            accessToken = authService.fetchToken()
        )
        val info: AppVersionData = authService.fetchProfile()
        val payload = SolRequestPayload(
            appHeader = header,
            appBody = IntroRequest(
                mobileNo = channel.requestId,
                mobileDeviceKey = channel.deviceId,
                mobileDeviceType = channel.deviceType,
                mobileAppVer = info.versionName,
                userKey = userKey
            )
        )
        return mapSolPayload(introApi.fetchIntro(payload), FetchIntroMapper)
    }

    suspend fun fetchSPlusIntro(): ApiResult<SPlusIntroResponse> {
        val header = SolRequestHeader(
            pgmId = StringDecoder.decodeString(-2146644955, 1188204003, 2083931317, byteArrayOf(), 2059951040, false),
            accessToken = authService.fetchToken()
        )
        // The empty body means this request differs from fetchIntro's only in its header and
        // endpoint.
        val payload: SolRequestPayload<com.selrilia.data.remote.model.EmptyBody> = SolRequestPayload(
            appHeader = header,
            appBody = EmptyBody()
        )
        return mapSolPayload(sPlusApi.fetchSPlusIntro(payload), FetchSPlusIntroMapper)
    }

    /**
     * Each mapper is an object, so one instance serves every call.
     */
    private object FetchIntroMapper : (IntroResponse) -> IntroResponse {
        override fun invoke(response: IntroResponse) = response
    }

    private object FetchSPlusIntroMapper : (SPlusIntroResponse) -> SPlusIntroResponse {
        override fun invoke(response: SPlusIntroResponse) = response
    }
}
