/*
 * Sends the app's login, session-extension and logout requests to the server through LoginApi.
 * Each method runs inside with(authDataSource), so the fetchStatus, fetchByKey, fetchToken and
 * fetchProfile calls read from AuthDataSource before the request is built. Each request is a
 * SolRequestPayload: the header holds a transaction code and the current access token, and the
 * body holds the fields for that kind of login. The five login methods turn the API result into a
 * LoginSuccessResponse that keeps the header, the parsed model and the raw JSON, then log it with
 * Timber.
 */
package unnamed

import android.os.Build
import com.selrilia.data.remote.model.ExtendSessionRequest
import com.selrilia.data.remote.model.LegacyAlimiPinLoginRequest
import com.selrilia.data.remote.model.SAuthLoginRequest
import com.selrilia.data.remote.model.SAuthTypeData
import com.selrilia.data.remote.model.ShinhanCertLoginRequest
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SpAlimiPinLoginRequest
import com.selrilia.data.remote.model.TestCiLoginRequest
import com.selrilia.data.remote.model.TestCiResponse
import javax.inject.Inject
import timber.log.Timber
import com.selrilia.data.remote.model.LoginSuccessResponse
import com.selrilia.data.remote.model.UpgradeUserRemoteData
import com.selrilia.data.remote.model.ChannelData
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.SpDeviceUserRemoteData

/**
 * Holds no state of its own. Every value comes from the call arguments or from authDataSource at
 * call time, so two calls can send different tokens if the stored token changes between them.
 */
class LoginRemoteDataSource @Inject constructor(
    private val loginApi: LoginApi,
    private val authDataSource: AuthDataSource,
) {

    /**
     * Builds a login request from a TestCiResponse and returns the mapped result of
     * loginApi.loginWithTestCi.
     */
    suspend fun loginWithTestCi(testCiResponse: TestCiResponse, pushToken: String) =
        with(authDataSource) {
            // The stored base request is copied with only deviceId replaced by the one in
            // testCiResponse. All its other fields are sent as stored.
            val baseRequest = fetchStatus()
            // Reads the payload with its own decoded key, not KEY_PAYLOAD. loginWithShinhanCert
            // and loginWithSAuth pass the same decode arguments here, so all three read the same
            // entry.
            val payload = fetchByKey(StringDecoder.decode(698472763, -819111169, byteArrayOf(), false))
            // The trCode decode arguments match those in loginWithShinhanCert, so both logins send
            // the same transaction code. loginBrowsCd below uses the same decode arguments as the
            // PIN authType in loginWithSAuth.
            val solRequest = SolRequestPayload(
                header = SolRequestHeader(
                    trCode = StringDecoder.decode(byteArrayOf(), 1456248312, -2026277461, false),
                    accessToken = fetchToken()
                ),
                body = TestCiLoginRequest(
                    baseRequest = baseRequest.copy(deviceId = testCiResponse.deviceId),
                    payload = payload,
                    simCI = testCiResponse.ci,
                    simCN = testCiResponse.cn,
                    simTel = pushToken,
                    loginBrowsCd = StringDecoder.decode(1690241992, -1411351470, byteArrayOf(), 1423184656, false)
                )
            )
            // The result is logged through toString, so whatever LoginSuccessResponse prints,
            // including the raw JSON, goes into the debug log.
            loginApi.loginWithTestCi(solRequest)
                .mapSolPayloadWithHeader { header, body ->
                    LoginSuccessResponse(header, body.model, body.rawJson)
                }
                .also { Timber.d("Response login with test ci.\n$it") }
        }

    /**
     * PIN login for a user identified by the ci in spDeviceUserRemoteData. Only ci is taken from
     * that object.
     */
    suspend fun loginWithAlimiPinForSpUser(
        alimiPin: String,
        spDeviceUserRemoteData: SpDeviceUserRemoteData
    ) = with(authDataSource) {
        val baseRequest = fetchStatus()
        // Both alimi PIN logins read the payload with KEY_PAYLOAD, unlike the other three logins.
        val payload = fetchByKey(KEY_PAYLOAD)
        val solRequest = SolRequestPayload(
            header = SolRequestHeader(
                trCode = StringDecoder.decode(byteArrayOf(), -146562400, -1866238725, -1473338481, false),
                accessToken = fetchToken()
            ),
            body = SpAlimiPinLoginRequest(
                baseRequest = baseRequest,
                payload = payload,
                ci = spDeviceUserRemoteData.ci,
                alimiPin = alimiPin
            )
        )
        Timber.d("Request login with alimi pin for sp user.")
        // The request is logged before the call and the response after it. A call that suspends
        // for a long time shows only the first log line.
        loginApi.loginWithAlimiPinForSpUser(solRequest)
            .mapSolPayloadWithHeader { header, body ->
                LoginSuccessResponse(header, body.model, body.rawJson)
            }
            .also { Timber.d("Response login with alimi pin for sp user.\n$it") }
    }

    /**
     * Unlike the other logins, this one never calls fetchStatus. The caller's channelData is sent
     * as the base request, so the caller must supply it complete.
     */
    suspend fun loginWithAlimiPinForLegacyUser(
        alimiPin: String,
        channelData: ChannelData,
        spCertSelectedCiDataValue: String,
        upgradeUserData: UpgradeUserRemoteData,
    ) = with(authDataSource) {
        val payload = fetchByKey(KEY_PAYLOAD)
        // upgradeUserData and spCertSelectedCiDataValue are passed through unchanged, along with
        // the PIN.
        val solRequest = SolRequestPayload(
            header = SolRequestHeader(
                trCode = StringDecoder.decode(1062065452, 1755470192, 887746569, byteArrayOf(), 913127975, false),
                accessToken = fetchToken()
            ),
            body = LegacyAlimiPinLoginRequest(
                baseRequest = channelData,
                payload = payload,
                upgradeUserData = upgradeUserData,
                spCertSelectedCiDataValue = spCertSelectedCiDataValue,
                alimiPin = alimiPin
            )
        )
        Timber.d("Request login with alimi pin for legacy user.")
        loginApi.loginWithAlimiPinForLegacyUser(solRequest)
            .mapSolPayloadWithHeader { header, body ->
                LoginSuccessResponse(header, body.model, body.rawJson)
            }
            .also { Timber.d("Response login with alimi pin for legacy user.\n$it") }
    }

    /**
     * Certificate login. The signature fields are passed through unchanged in capitalised request
     * fields. ci and cusNo come from spDeviceUserRemoteData.
     */
    suspend fun loginWithShinhanCert(
        spDeviceUserRemoteData: SpDeviceUserRemoteData,
        signedData: String,
        certSerialNumber: String,
        derCertPath: String,
        signatureCode: String,
        randomNumber: String,
    ) = with(authDataSource) {
        val baseRequest = fetchStatus()
        val payload = fetchByKey(StringDecoder.decode(698472763, -819111169, byteArrayOf(), false))

        // The header matches loginWithTestCi, so the two logins differ only in the body type and
        // its fields.
        val solRequest = SolRequestPayload(
            header = SolRequestHeader(
                trCode = StringDecoder.decode(byteArrayOf(), 1456248312, -2026277461, false),
                accessToken = fetchToken()
            ),
            body = ShinhanCertLoginRequest(
                baseRequest = baseRequest,
                payload = payload,
                ci = spDeviceUserRemoteData.ci,
                cusNo = spDeviceUserRemoteData.cusNo,
                SignedData = signedData,
                CertSerialNumber = certSerialNumber,
                DerCertPath = derCertPath,
                SignatureCode = signatureCode,
                RandomNumber = randomNumber
            )
        )
        Timber.d("Request login with shinhan cert.")
        loginApi.loginWithShinhanCert(solRequest)
            .mapSolPayloadWithHeader { header, body ->
                LoginSuccessResponse(header, body.model, body.rawJson)
            }
            .also { Timber.d("Response login with shinhan cert.\n$it") }
    }

    /**
     * Same shape as the certificate login, but with authId, authNo and signedData. It sends its
     * own transaction code and an authType chosen from sAuthTypeData.
     */
    suspend fun loginWithSAuth(
        spDeviceUserRemoteData: SpDeviceUserRemoteData,
        sAuthTypeData: SAuthTypeData,
        authId: String,
        authNo: String,
        signedData: String
    ) = with(authDataSource) {
        val baseRequest = fetchStatus()
        val payload = fetchByKey(StringDecoder.decode(698472763, -819111169, byteArrayOf(), false))

        val solRequest = SolRequestPayload(
            header = SolRequestHeader(
                trCode = StringDecoder.decode(-2122246480, -678031600, 735672081, byteArrayOf(), false),
                accessToken = fetchToken()
            ),
            body = SAuthLoginRequest(
                baseRequest = baseRequest,
                payload = payload,
                ci = spDeviceUserRemoteData.ci,
                cusNo = spDeviceUserRemoteData.cusNo,
                authId = authId,
                authNo = authNo,
                signedData = signedData,
                authType = when (sAuthTypeData) {
                    // The when covers AUTO, PIN, PATTERN and BIO with no else branch. Adding an
                    // enum entry stops this from compiling until a code is given for it.
                    SAuthTypeData.AUTO -> StringDecoder.decode(byteArrayOf(), -216326247, -785005160, -1954621663, false)
                    SAuthTypeData.PIN -> StringDecoder.decode(1690241992, -1411351470, byteArrayOf(), 1423184656, false)
                    SAuthTypeData.PATTERN -> StringDecoder.decode(
                        byteArrayOf(-68),
                        -781925777,
                        -1267099388,
                        -2046369171,
                        442238691,
                        false
                    )

                    SAuthTypeData.BIO -> StringDecoder.decode(-1389933207, -1304087095, byteArrayOf(), false)
                }
            )
        )
        // The enum name itself is logged, not the decoded authType sent in the body.
        Timber.d("Request login with sauth. ($sAuthTypeData).")
        loginApi.loginWithSAuth(solRequest)
            .mapSolPayloadWithHeader { header, body ->
                LoginSuccessResponse(header, body.model, body.rawJson)
            }
            .also { Timber.d("Response login with sauth. ($sAuthTypeData)\n$it") }
    }


    /**
     * 1. 연장 결과가 성공(*isSuccessful* 값이 *true*)이고 body 가 있는 경우 결과 값을 반환한다.
     * 2. 성공이지만 body 가 없는 경우 [ServiceException.EmptyServiceException] 에러를 응답한다.
     * 3. 그 외에는 헤더로부터 만든 에러를 응답한다.
     *
     * @return [ApiResult] ApiResult.Success<Unit>, ApiResult.Failure 중 하나의 객체를 반환한다.
     */
    suspend fun extendLoginSession(): ApiResult<Unit> =
        with(authDataSource) {
            // The profile supplies the app versionName. termSwVer is the Android OS release string
            // from Build.VERSION.RELEASE.
            val profile = fetchProfile()
            val solRequest = SolRequestPayload(
                header = SolRequestHeader(
                    trCode = StringDecoder.decode(byteArrayOf(), 1821698893, -221126579, 1788941827, false),
                    accessToken = fetchToken(),
                ),
                body = ExtendSessionRequest(
                    appVer = profile.versionName,
                    termSwVer = Build.VERSION.RELEASE,

                    )
            )
            // Failures from the call itself are rewrapped with the same exception. Only a call
            // that returns is checked against the response header.
            when (val result = loginApi.extendLoginSession(solRequest)) {
                is ApiResult.Success -> {
                    val response = result.data
                    val body = response.body
                    if (response.isSuccessful && body != null) {
                        ApiResult.Success(body)
                    } else if (response.isSuccessful && body == null) {
                        // Example: a response with isSuccessful true and a null body lands here,
                        // not in the header-based branch.
                        ApiResult.Failure(ServiceException.EmptyServiceException())
                    } else {
                        // Reached whenever isSuccessful is false, whether or not a body is
                        // present.
                        ApiResult.Failure(toServiceException(response.header))
                    }
                }

                is ApiResult.Failure -> ApiResult.Failure(result.exception)
            }
        }

    // 응답은 사용하지 않고 항상 성공으로 처리한다.
    suspend fun logout(): ApiResult<Unit> = with(authDataSource) {
        val solRequest = SolRequestPayload(
            header = SolRequestHeader(
                trCode = StringDecoder.decode(-432976171, 1530725620, -211080958, -1072922594, byteArrayOf(), false),
                accessToken = fetchToken(),
            ),
            body = Unit
        )
        // Any exception thrown by this call is not caught here, so it reaches the caller instead
        // of the Success below.
        loginApi.logout(solRequest)
        ApiResult.Success(Unit)
    }


    /**
     * KEY_PAYLOAD is computed once, when the companion object is initialised.
     */
    companion object {
        @JvmField
        val KEY_PAYLOAD: String = StringDecoder.decode(byteArrayOf(), -1217845154, -1682408069, -1479068897, false)
    }
}
