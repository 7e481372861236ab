/*
 * Builds request payloads for several remote calls and returns each response as a Kotlin Result.
 * The SOL calls put a transaction code and the current token from AuthDataSource into a
 * SolRequestHeader, wrap it in a SolRequestPayload, send it through DigitalApi, and use
 * mapSolPayload to pick out what the caller needs. The bank-guest CI call instead goes through
 * OpenApi and mapOpenApiPayload. Each method reads the token at call time, and the repository
 * keeps no state between calls.
 */
package unnamed

import com.selrilia.data.remote.model.BankGuestCiRequest
import com.selrilia.data.remote.model.BankGuestCiResponse
import com.selrilia.data.remote.model.EmptyBody
import com.selrilia.data.remote.model.OpenApiRequestHeader
import com.selrilia.data.remote.model.OpenApiRequestPayload
import com.selrilia.data.remote.model.SPlusJoinInfoRequest
import com.selrilia.data.remote.model.SPlusJoinInfoResponse
import com.selrilia.data.remote.model.ShinhanCertInfoRequest
import com.selrilia.data.remote.model.ShinhanCertInfoResponse
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SpDeviceUserRequest
import com.selrilia.data.remote.model.SpDeviceUserResponse
import javax.inject.Inject
import timber.log.Timber

class SolRemoteRepository @Inject constructor(
    private val solApi: DigitalApi,
    private val openApi: OpenApi,
    private val tokenProvider: AuthDataSource,
){
    /**
     * Sends an EmptyBody under its own transaction code and narrows the payload to rsaRrnoS50, so
     * a successful Result holds only that string.
     */
    suspend fun getEncryptedRrn(): Result<String> {
        val request = SolRequestPayload(
            header = SolRequestHeader(
                trcode = STLnwi.STLnxg(1631270097, -986327780, 1002707988, 2017450039, byteArrayOf(), false),
                token = tokenProvider.fetchToken()
            ),
            msg = EmptyBody()
        )
        return solApi.fetchUserEncryptedRrn(request).mapSolPayload { it.rsaRrnoS50 }
    }

    suspend fun getSpDeviceUserByRowId(
        userId: String,
        isUseRsaRrnoS50: Boolean
    ): Result<SpDeviceUserResponse> {
        // Status and the device-info entry are read before the token. Both go into the message
        // body, while the token goes into the header.
        val status = tokenProvider.fetchStatus()
        val deviceInfo = tokenProvider.fetchByKey(
            key = STLnwi.STLnxd(-957601229, byteArrayOf(), 1269875927, 363941556, -1466833735, false)
        )

        val request = SolRequestPayload(
            header = SolRequestHeader(
                trcode = STLnwi.STLnxg(-1145561124, 855573584, 1278796753, -158675004, byteArrayOf(), false),
                token = tokenProvider.fetchToken()
            ),
            msg = SpDeviceUserRequest(
                uuid = userId,
                phone = if (isUseRsaRrnoS50) {
                    // isUseRsaRrnoS50 only chooses which STLnwi value fills phone: true gives the
                    // STLnxb result and false gives the STLnwx result. userId is sent as uuid.
                    STLnwi.STLnxb(-1555915145, -2089189811, -464907962, byteArrayOf(71), false)
                } else {
                    STLnwi.STLnwx(407391951, -500288848, byteArrayOf(-99), false)
                },
                status = status,
                deviceInfo = deviceInfo,
            )
        )
        // The identity mapper passes the whole payload through unchanged instead of extracting a
        // field.
        return solApi.fetchSpDeviceUser(request).mapSolPayload { it }
    }

    suspend fun getSPlusJoinInfo(
        bnkHappCd: String,
        hnapHappCd: String,
    ): Result<SPlusJoinInfoResponse> {
        // Only osVersion, deviceModel and appVersionNameAlias are taken from status. Unlike
        // getSpDeviceUserByRowId, the status object itself is not sent.
        val status = tokenProvider.fetchStatus()
        val request = SolRequestPayload(
            header = SolRequestHeader(
                trcode = STLnwi.STLnwv(byteArrayOf(), 688243169, 1837275086, false),
                token = tokenProvider.fetchToken()
            ),
            msg =SPlusJoinInfoRequest(
                bnkHappCd = bnkHappCd,
                hnapHappCd = hnapHappCd,
                osVersion = status.osVersion,
                deviceModel = status.deviceModel,
                dvcAplcVer = status.appVersionNameAlias
            )
        )
        return solApi.fetchSPlusJoinInfo(request).mapSolPayload { it }
    }

    suspend fun getShinhanCertInfo(
        bnkHappCd: String,
    ): Result<ShinhanCertInfoResponse> {
        val request = SolRequestPayload(
            header = SolRequestHeader(
                trcode = STLnwi.STLnwx(941739916, 1012663986, byteArrayOf(), false),
                token = tokenProvider.fetchToken()
            ),
            msg =ShinhanCertInfoRequest(
                bnkHappCd = bnkHappCd,
            )
        )
        // Extracts the model field. The Result is logged at debug level before it is returned,
        // whether it holds a success or a failure.
        val response = solApi.fetchShinhanCertInfo(request).mapSolPayload { it.model }
        Timber.d("Response Shinhan Cert Info. $response")
        return response
    }

    suspend fun getBankGuestCi(bizNo: String, birthDt: String): Result<BankGuestCiResponse> {
        // There is no token in this header; the token travels in the message body together with
        // clientId, dec and tsn. dec and tsn are built with the same STLnxd call and arguments as
        // the device-info key above. bizNo and birthDt are passed through as given.
        val request = OpenApiRequestPayload(
            header = OpenApiRequestHeader(
                serviceCode = STLnwi.STLnxe(-1234638436, -1659838263, byteArrayOf(), 556633214, -1787142219, false)
            ),
            msg = BankGuestCiRequest(
                clientId = STLnwi.STLnxe(7891119, 1557234367, byteArrayOf(), -73338227, 1577752200, false),
                dec = STLnwi.STLnxd(-957601229, byteArrayOf(), 1269875927, 363941556, -1466833735, false),
                tsn = STLnwi.STLnxd(-957601229, byteArrayOf(), 1269875927, 363941556, -1466833735, false),
                token = tokenProvider.fetchToken(),
                bizNo = bizNo,
                birthDt = birthDt
            )
        )
        // The OpenApi response is unwrapped with mapOpenApiPayload rather than mapSolPayload, and
        // the payload is returned whole.
        return openApi.requestBankGuestCi(request).mapOpenApiPayload { it }
    }
}
