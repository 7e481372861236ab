/*
 * Builds login, session and logout requests for the remote login API and turns the replies into
 * ApiResult values. Each call takes channel data, ktb data and the device id from LocalDataQuery,
 * wraps a typed request body in a SolRequestPayload and sends it through the matching LoginApi
 * method. The SolRequestHeader carries a transaction code from SuperSolTrxCode and the device id
 * as uuid. Login replies go through flatMapSuccessful into a LoginSuccessResponse. Session
 * extension unwraps its reply by hand, and logout drops the reply. No state is kept between calls
 * beyond the two injected collaborators, so the methods can be called in any order.
 */
package com.selrilia.data.remote

import android.os.Build
import com.selrilia.data.remote.api.LoginApi
import com.selrilia.data.remote.error.ApiError
import com.selrilia.data.remote.extension.flatMapSuccessful
import com.selrilia.data.remote.helper.LocalDataQuery
import com.selrilia.data.remote.mapper.toApiError
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.ChannelData
import com.selrilia.data.remote.model.ExtendSessionRequest
import com.selrilia.data.remote.model.LegacyAlimiPinLoginRequest
import com.selrilia.data.remote.model.LegacyAlimiPinLoginResponse
import com.selrilia.data.remote.model.LoginSuccessResponse
import com.selrilia.data.remote.model.SAuthLoginRequest
import com.selrilia.data.remote.model.SAuthLoginResponse
import com.selrilia.data.remote.model.SAuthTypeData
import com.selrilia.data.remote.model.ShinhanCertLoginRequest
import com.selrilia.data.remote.model.ShinhanCertLoginResponse
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.SpAlimiPinLoginRequest
import com.selrilia.data.remote.model.SpAlimiPinLoginResponse
import com.selrilia.data.remote.model.SpDeviceUserRemoteData
import com.selrilia.data.remote.model.TestCiLoginRequest
import com.selrilia.data.remote.model.TestCiLoginResponse
import com.selrilia.data.remote.model.TestCiResponse
import com.selrilia.data.remote.model.UpgradeUserRemoteData
import com.selrilia.data.remote.spec.SuperSolTrxCode
import javax.inject.Inject
import timber.log.Timber

/**
 * Every request field is read from localDataQuery or from the arguments at call time, so a change
 * in local data shows up in the next request without rebuilding this class.
 */
class LoginRemoteDataSource @Inject constructor(
    private val loginApi: LoginApi,
    private val localDataQuery: LocalDataQuery
) {

    companion object {
        /**
         * Passed as the service argument to getKtbData only by the two alimi PIN logins; the test
         * CI, Shinhan cert and SAuth logins pass an empty service string instead.
         */
        private const val PIN_LOGIN_SERVICE = "A0010"
    }

    suspend fun loginWithTestCi(
        res: TestCiResponse,
        vpnYn: String
    ): ApiResult<LoginSuccessResponse<TestCiLoginResponse>> {
        // The channel data is fetched fresh, then copied below with only deviceId replaced by the
        // one in the test CI response; every other channel field stays as stored locally.
        val channelData = localDataQuery.getChannelData()
        val ktbData = localDataQuery.getKtbData("")
        val request = TestCiLoginRequest(
            channelData = channelData.copy(
                deviceId = res.deviceId
            ),
            ktbData = ktbData,
            ciNo = res.ci,
            cusNo = res.cn,
            vpnYn = vpnYn,
            loginMethod = "1"
        )
        // The header uuid uses the locally stored device id, while the body's channel data carries
        // res.deviceId, so the two ids can differ in one request.
        val deviceId = localDataQuery.getDeviceId()
        val header = SolRequestHeader(trxCd = SuperSolTrxCode.LOGIN_WITH_TEST_CI, uuid = deviceId)
        val solRequestPayload = SolRequestPayload(header = header, body = request)
        val response = loginApi.loginWithTestCi(solRequestPayload)
        // The lambda gets the reply header and body and keeps both the parsed model and its raw
        // JSON text, so callers can read typed fields or the untouched payload.
        val apiResult = response.flatMapSuccessful { header, body ->
            LoginSuccessResponse(
                header = header,
                body = body.model,
                bodyRawJson = body.rawJson
            )
        }
        Timber.d("Response login with test ci.\n$apiResult")
        return apiResult
    }

    suspend fun loginWithAlimiPinForSpUser(
        alimiPin: String,
        deviceUserData: SpDeviceUserRemoteData
    ): ApiResult<LoginSuccessResponse<SpAlimiPinLoginResponse>> {
        val channelData = localDataQuery.getChannelData()
        // Unlike the certificate and SAuth logins, the PIN logins ask for ktb data tied to
        // PIN_LOGIN_SERVICE.
        val ktbData = localDataQuery.getKtbData(PIN_LOGIN_SERVICE)
        val deviceId = localDataQuery.getDeviceId()
        val header = SolRequestHeader(trxCd = SuperSolTrxCode.LOGIN_ALIMI_PIN_FOR_SP_USER, uuid = deviceId)
        val body = SpAlimiPinLoginRequest(
            channelData = channelData,
            ktbData = ktbData,
            ciNo = deviceUserData.ci,
            pinNo = alimiPin
        )
        val solRequestPayload = SolRequestPayload(header = header, body = body)
        // Only the header is logged here, not the payload, so the body holding the PIN is left out
        // of this log line.
        Timber.d("Request login with alimi pin for sp user.\n$header")
        val response = loginApi.loginWithAlimiPinForSpUser(solRequestPayload)
        val apiResult = response.flatMapSuccessful { header, body ->
            LoginSuccessResponse(
                header = header,
                body = body.model,
                bodyRawJson = body.rawJson
            )
        }
        Timber.d("Response login with alimi pin for sp user.\n$apiResult")
        return apiResult
    }

    /**
     * Channel data comes from the caller rather than from localDataQuery, and the nullable
     * upgradeUserData is put into the body as given, null included.
     */
    suspend fun loginWithAlimiPinForLegacyUser(
        alimiPin: String,
        channelData: ChannelData,
        lastLoginPushToken: String,
        upgradeUserData: UpgradeUserRemoteData?
    ): ApiResult<LoginSuccessResponse<LegacyAlimiPinLoginResponse>> {
        // Channel data is not read here because the caller supplies it; only ktb data and the
        // device id come from local storage.
        val ktbData = localDataQuery.getKtbData(PIN_LOGIN_SERVICE)
        val deviceId = localDataQuery.getDeviceId()
        val header = SolRequestHeader(trxCd = SuperSolTrxCode.LOGIN_ALIMI_PIN_FOR_LEGACY_USER, uuid = deviceId)
        val body = LegacyAlimiPinLoginRequest(
            channelData = channelData,
            ktbData = ktbData,
            upgradeUserRemoteData = upgradeUserData,
            trmTokenS4000 = lastLoginPushToken,
            pinNoS24 = alimiPin
        )
        val solRequestPayload = SolRequestPayload(header = header, body = body)
        Timber.d("Request login with alimi pin for legacy user.\n$header")
        val response = loginApi.loginWithAlimiPinForLegacyUser(solRequestPayload)
        val apiResult = response.flatMapSuccessful { header, body ->
            LoginSuccessResponse(
                header = header,
                body = body.model,
                bodyRawJson = body.rawJson
            )
        }
        Timber.d("Response login with alimi pin for legacy user.\n$apiResult")
        return apiResult
    }

    suspend fun loginWithShinhanCert(
        deviceUser: SpDeviceUserRemoteData,
        signTxId: String,
        certTxId: String,
        failCount: String,
        vpnYn: String,
        loginMethod: String
    ): ApiResult<LoginSuccessResponse<ShinhanCertLoginResponse>> {
        val channelData = localDataQuery.getChannelData()
        val ktbData = localDataQuery.getKtbData("")
        val deviceId = localDataQuery.getDeviceId()
        // failCount, vpnYn and loginMethod are passed through as strings without checks, so the
        // caller must supply them already formatted for the server.
        val header = SolRequestHeader(trxCd = SuperSolTrxCode.LOGIN_SHINHAN_CERT, uuid = deviceId)
        val body = ShinhanCertLoginRequest(
            channelData = channelData,
            ktbData = ktbData,
            ciNo = deviceUser.ci,
            custNo = deviceUser.cusNo,
            signTx = signTxId,
            certTx = certTxId,
            failCount = failCount,
            vpnYn = vpnYn,
            loginMth = loginMethod
        )
        val solRequestPayload = SolRequestPayload(header, body)
        // The whole payload, body included, is logged, unlike the alimi PIN logins, which log only
        // the header.
        Timber.d("Request login with shinhan cert.\n$solRequestPayload")
        val response = loginApi.loginWithShinhanCert(solRequestPayload)
        val apiResult = response.flatMapSuccessful { header, body ->
            LoginSuccessResponse(
                header = header,
                body = body.model,
                bodyRawJson = body.rawJson
            )
        }
        Timber.d("Response login with shinhan cert.\n$apiResult")
        return apiResult
    }

    /**
     * signedData goes into encData unchanged; it must already be signed and encoded by the caller.
     */
    suspend fun loginWithSAuth(
        deviceUser: SpDeviceUserRemoteData,
        authType: SAuthTypeData,
        signedData: String,
        failCount: String,
        vpnYn: String
    ): ApiResult<LoginSuccessResponse<SAuthLoginResponse>> {
        val channelData = localDataQuery.getChannelData()
        val ktbData = localDataQuery.getKtbData("")
        val deviceId = localDataQuery.getDeviceId()
        val header = SolRequestHeader(trxCd = SuperSolTrxCode.LOGIN_SAUTH, uuid = deviceId)
        val body = SAuthLoginRequest(
            channelData = channelData,
            ktbData = ktbData,
            ciNoS100 = deviceUser.ci,
            cusNoS10 = deviceUser.cusNo,
            encData = signedData,
            failCount = failCount,
            vpnYn = vpnYn,
            loginMthS1 = when (authType) {
                // The when is exhaustive over SAuthTypeData, so a new enum value will not compile
                // until it gets a code here; for example BIO is sent as "3" and AUTO as "A".
                SAuthTypeData.AUTO -> "A"
                SAuthTypeData.PIN -> "1"
                SAuthTypeData.PATTERN -> "2"
                SAuthTypeData.BIO -> "3"
            }
        )
        val solRequestPayload = SolRequestPayload(header, body)
        Timber.d("Request login with sauth. ($authType).\n$solRequestPayload")
        val response = loginApi.loginWithSAuth(solRequestPayload)
        val apiResult = response.flatMapSuccessful { header, body ->
            LoginSuccessResponse(
                header = header,
                body = body.model,
                bodyRawJson = body.rawJson
            )
        }
        Timber.d("Response login with sauth. ($authType)\n$apiResult")
        return apiResult
    }

    suspend fun extendLoginSession(): ApiResult<Unit> {
        // The body holds the app versionName and the Android release string from
        // Build.VERSION.RELEASE.
        val appVersion = localDataQuery.getAppVersion()
        val deviceId = localDataQuery.getDeviceId()
        val header = SolRequestHeader(trxCd = SuperSolTrxCode.LOGIN_EXTEND_SESSION_CD, uuid = deviceId)
        val body = ExtendSessionRequest(
            appVersion = appVersion.versionName,
            osVer = Build.VERSION.RELEASE
        )
        val solRequestPayload = SolRequestPayload(header, body)
        val response = loginApi.extendLoginSession(solRequestPayload)
        // The reply is sorted three ways: a successful SOL response with a body becomes Success, a
        // successful one without a body becomes EmptyBody, and an unsuccessful one becomes an
        // error built from its header. A transport-level Failure keeps its original cause.
        return when (response) {
            is ApiResult.Success -> {
                val solResponse = response.value
                // isSuccessful is checked together with the body because a successful response can
                // still arrive with a null body.
                if (solResponse.isSuccessful && solResponse.body != null) {
                    ApiResult.Success(solResponse.body)
                } else if (solResponse.isSuccessful && solResponse.body == null) {
                    ApiResult.Failure(ApiError.EmptyBody())
                } else {
                    // The error is built only from the response header, so the header's result
                    // fields decide which ApiError the caller sees.
                    ApiResult.Failure(solResponse.header.toApiError())
                }
            }

            is ApiResult.Failure -> ApiResult.Failure(response.cause)
        }
    }

    suspend fun logout(): ApiResult<Unit> {
        val deviceId = localDataQuery.getDeviceId()
        val header = SolRequestHeader(trxCd = SuperSolTrxCode.LOGOUT_ALIMI, uuid = deviceId)
        // Unit as the body makes this a header-only request whose only content is the transaction
        // code and device id.
        val body = Unit
        val solRequestPayload = SolRequestPayload(header, body)
        // The call still runs, and the caller suspends until it returns, even though the reply is
        // never read.
        val response = loginApi.logout(solRequestPayload)

        // The server result is ignored; logout always reports success.
        return ApiResult.Success(Unit)
    }
}
