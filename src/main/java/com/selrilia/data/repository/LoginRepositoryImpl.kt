/*
 * Stores login preferences (latest and master login method, auto-login flag, SAuth registration
 * flags, fail counters) through LoginLocalDataSource and runs the test CI, Alimi PIN, Shinhan
 * certificate and SAuth login flows. Most flows first fetch the device user from
 * DeviceUserRepository and branch on whether it is Legacy, SharedPlatform or NotRegistered. They
 * then call LoginRemoteDataSource and map the reply to a LoginResultModel. That result goes
 * through handleLoginResult, which on success may log into S-Plus, persists the login info and
 * method, and sets logger cookies and Splunk extra data. logout clears most of those values again.
 */
package com.selrilia.data.repository

import com.selrilia.data.local.LoginLocalDataSource
import com.selrilia.data.local.LoginUserLocalDataSource
import com.selrilia.data.mapper.toLegacyAlimiPinLoginResultModel
import com.selrilia.data.mapper.toLocalData
import com.selrilia.data.mapper.toLoginMethodModel
import com.selrilia.data.mapper.toLoginResultModel
import com.selrilia.data.mapper.toLoginUserLocalData
import com.selrilia.data.mapper.toModel
import com.selrilia.data.mapper.toOnlySPlusTestCiLoginResultModel
import com.selrilia.data.mapper.toRemoteData
import com.selrilia.data.mapper.toSAuthLoginResultModel
import com.selrilia.data.mapper.toSPlusLoginModel
import com.selrilia.data.mapper.toShinhanCertLoginResultModel
import com.selrilia.data.mapper.toSpAlimiPinLoginResultModel
import com.selrilia.data.mapper.toSpDeviceUserModel
import com.selrilia.data.mapper.toSplunkLoginTypeValue
import com.selrilia.data.mapper.toTestCiLoginResultModel
import com.selrilia.data.mapper.toData
import com.selrilia.data.remote.LoginRemoteDataSource
import com.selrilia.data.remote.helper.LocalDataQuery
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.domain.DomainResult
import com.selrilia.domain.error.LoginError
import com.selrilia.domain.model.AfterDeepLinkTimeOutLogin
import com.selrilia.domain.model.AutoLoginSettingValue
import com.selrilia.domain.model.DeviceUserModel
import com.selrilia.domain.model.LoginMethod
import com.selrilia.domain.model.LoginResultModel
import com.selrilia.domain.model.SAuthLoginWithSignedResultModel
import com.selrilia.domain.model.ShinhanCertLoginModel
import com.selrilia.domain.model.ShinhanCertMethodModel
import com.selrilia.domain.model.ShinhanCertStatus
import com.selrilia.domain.model.TestCiLoginModel
import com.selrilia.domain.repository.AlimiCompatRepository
import com.selrilia.domain.repository.DeviceRepository
import com.selrilia.domain.repository.DeviceUserRepository
import com.selrilia.domain.repository.LoginRepository
import com.selrilia.domain.repository.SPlusRepository
import com.selrilia.supersol.common.nlogger.NLoggerUtil
import com.selrilia.supersol.common.splunk.SplunkMint
import com.selrilia.domain.model.SE2EModel
import javax.inject.Inject
import org.json.JSONObject
import timber.log.Timber

/**
 * Apart from afterMenu, it holds no login state itself; all persisted state lives in the injected
 * data sources and repositories.
 */
class LoginRepositoryImpl @Inject constructor(
    private val remoteDataSource: LoginRemoteDataSource,
    private val localDataSource: LoginLocalDataSource,
    private val loginUserLocalDataSource: LoginUserLocalDataSource,
    private val deviceUserRepository: DeviceUserRepository,
    private val sPlusRepository: SPlusRepository,
    private val alimiCompatRepository: AlimiCompatRepository,
    private val deviceRepository: DeviceRepository,
    private val localDataQuery: LocalDataQuery,
) : LoginRepository {

    override suspend fun setLatestLoginMethod(method: LoginMethod) {
        // When the method has no local representation, toLocalData yields null and nothing is
        // written. The call then quietly does nothing.
        val localData = method.toLocalData() ?: return
        localDataSource.setLatestLoginMethod(localData)
    }

    override suspend fun getMasterLoginMethodOrNull(): LoginMethod? {
        return localDataSource.getMasterLoginMethod()?.toModel()
    }

    override suspend fun getLatestLoginMethodOrNull(): LoginMethod? {
        // A locally stored method wins; only when none is stored does it fall back to the login
        // type kept by alimiCompatRepository.
        return localDataSource.getLatestLoginMethod()?.toModel()
            ?: alimiCompatRepository.getLoginType()?.toLoginMethodModel()
    }

    override suspend fun getAutoLoginStatus(): Boolean {
        return localDataSource.getAutoLoginStatus()
    }

    override suspend fun setAutoLoginStatus(autoLogin: Boolean) {
        localDataSource.setAutoLoginStatus(autoLogin)
    }

    override suspend fun getHidePattern(): Boolean {
        return localDataSource.getHidePattern()
    }

    override suspend fun getSAuthPinUnique(): String? {
        return localDataSource.getSAuthPinUnique()
    }

    override suspend fun setSAuthPinUnique(value: String) {
        localDataSource.setSAuthPinUnique(value)
    }

    override suspend fun isRegisterSAuthPin(): Boolean {
        return localDataSource.isRegisterSAuthPin()
    }

    override suspend fun setRegisterSAuthPin(value: Boolean) {
        localDataSource.setRegisterSAuthPin(value)
    }

    override suspend fun isRegisterSAuthPattern(): Boolean {
        return localDataSource.isRegisterSAuthPattern()
    }

    override suspend fun setRegisterSAuthPattern(value: Boolean) {
        localDataSource.setRegisterSAuthPattern(value)
    }

    override suspend fun isRegisterSAuthBio(): Boolean {
        return localDataSource.isRegisterSAuthBio()
    }

    override suspend fun setRegisterSAuthBio(value: Boolean) {
        localDataSource.setRegisterSAuthBio(value)
    }

    override suspend fun getLoginFailCount(): Int {
        return localDataSource.getLoginFailCount()
    }

    override suspend fun setHidePattern(isHide: Boolean) {
        localDataSource.setHidePattern(isHide)
    }

    override suspend fun removeLatestLoginMethod() {
        localDataSource.removeLatestLoginMethod()
    }

    override suspend fun increaseLoginFailCount() {
        // Read-then-write of the stored counter, so a stored 2 becomes 3. The Shinhan cert and
        // SAuth flows reset it to 0 after their remote call.
        localDataSource.setLoginFailCount(localDataSource.getLoginFailCount() + 1)
    }

    override suspend fun loginWithTestCi(loginModel: TestCiLoginModel): LoginResultModel {
        // Non-zero test CI types log in to S-Plus only
        if (loginModel.testCi.type != 0) {
            // This early return skips handleLoginResult, so nothing is saved locally and no
            // cookies or Splunk data are set for these test users.
            return when(val result = sPlusRepository.login(loginModel.toSPlusLoginModel())) {
                is DomainResult.Success -> loginModel.toOnlySPlusTestCiLoginResultModel()
                is DomainResult.Failure -> LoginResultModel.Exception(result.error)
            }
        }

        val ci = loginModel.testCi.ci
        val cusNo = loginModel.testCi.cn
        // Join info is looked up by the test CI and customer number; a lookup failure returns
        // immediately as an Exception result without the remote test CI login.
        val loginResultModel = when(val joinResult = deviceUserRepository.getSPlusJoinInfo(ci, cusNo)) {
            is DomainResult.Success -> {
                val joinInfo = joinResult.data
                when(val result = remoteDataSource.loginWithTestCi(
                    loginModel.testCi.toData(),
                    sPlusRepository.getVPNConnection()
                )) {
                    is ApiResult.Success -> result.value.toTestCiLoginResultModel(
                        loginModel,
                        loginModel.testCi.toSpDeviceUserModel(joinInfo)
                    )
                    is ApiResult.Failure -> result.cause.toLoginResultModel()
                }
            }
            is DomainResult.Failure -> return LoginResultModel.Exception(joinResult.error)
        }
        // The result is recorded under DEV_CI regardless of the test CI content.
        return handleLoginResult(LoginMethod.DEV_CI, loginResultModel)
    }



    override suspend fun loginWithAlimiPin(password: SE2EModel): LoginResultModel {
        val loginResultModel = when(val result = deviceUserRepository.getDeviceUser()) {
            is DomainResult.Success -> when(val deviceUser = result.data) {
                is DeviceUserModel.Legacy -> {
                    // For a legacy user upgraded from a dev test user, the channel data keeps its
                    // other fields but takes that user's device ID and push token. Otherwise the
                    // channel data is used unchanged.
                    val currentLocalDataQuery = localDataQuery.getChannelData().let { localData ->
                        val upgradedDevTestUser = deviceUser.upgradedDevTestUser
                        if (upgradedDevTestUser == null) localData else {
                            localData.copy(
                                deviceId = upgradedDevTestUser.deviceId,
                                pushToken = upgradedDevTestUser.pushToken
                            )
                        }
                    }
                    val savedLastLoginPushToken = localDataSource.getLegacyUserLastLoginPushToken()
                    // The server receives the push token of the previous login. Example: with none
                    // saved, the current token is sent as both the current and the last-login
                    // token.
                    val lastLoginPushToken = savedLastLoginPushToken ?: currentLocalDataQuery.pushToken
                    when(val result = remoteDataSource.loginWithAlimiPinForLegacyUser(
                        alimiPin = password.value,
                        channelData = currentLocalDataQuery,
                        lastLoginPushToken = lastLoginPushToken,
                        upgradeUserData = deviceUser.upgradeInfo?.toRemoteData(),
                    )) {
                        is ApiResult.Failure -> result.cause.toLoginResultModel()
                        is ApiResult.Success -> {
                            // The legacy user is marked upgraded only after the server accepts the
                            // login that carried the upgrade data.
                            if (deviceUser.upgradeInfo != null) {
                                deviceUserRepository.setLegacyUserUpgraded()
                            }
                            // Saves the current token whenever it differs from the saved one,
                            // including when nothing was saved before. The next login then reports
                            // it as the last-login token.
                            if (savedLastLoginPushToken != currentLocalDataQuery.pushToken) {
                                localDataSource.setLegacyUserLastLoginPushToken(currentLocalDataQuery.pushToken)
                            }
                            result.value.toLegacyAlimiPinLoginResultModel()
                        }
                    }
                }
                is DeviceUserModel.SharedPlatform -> {
                    when(val result = remoteDataSource.loginWithAlimiPinForSpUser(
                        alimiPin = password.value,
                        deviceUserData = deviceUser.toRemoteData(),
                    )) {
                        is ApiResult.Success -> result.value.toSpAlimiPinLoginResultModel(deviceUser.deviceUser)
                        is ApiResult.Failure -> result.cause.toLoginResultModel()
                    }
                }
                // An unregistered device cannot log in with a PIN; this becomes an Exception
                // result, which handleLoginResult passes back unchanged.
                DeviceUserModel.NotRegistered -> LoginResultModel.Exception(LoginError.NotRegisteredDeviceUser)
            }
            is DomainResult.Failure -> LoginResultModel.Exception(result.error)
        }

        return handleLoginResult(LoginMethod.ALIMI_PIN, loginResultModel)
    }

    override suspend fun loginWithShinhanCert(credential: ShinhanCertLoginModel): LoginResultModel {
        val loginResultModel = when(val result = deviceUserRepository.getDeviceUser()) {
            is DomainResult.Success -> when(val deviceUser = result.data) {
                is DeviceUserModel.Legacy -> LoginResultModel.Exception(LoginError.NotSupportLegacyUser("ShinhanCert"))
                is DeviceUserModel.SharedPlatform -> loginShinhanCertSharedPlatform(credential,deviceUser)
                DeviceUserModel.NotRegistered -> LoginResultModel.Exception(LoginError.NotRegisteredDeviceUser)
            }
            is DomainResult.Failure -> LoginResultModel.Exception(result.error)
        }

        // The stored login method is derived from the certificate method (PIN, pattern or bio) the
        // caller chose, not fixed as for the other flows.
        return handleLoginResult(credential.method.toLoginMethodModel(), loginResultModel)
    }

    private suspend fun loginShinhanCertSharedPlatform(
        credential: ShinhanCertLoginModel,
        deviceUser: DeviceUserModel.SharedPlatform,
    ): LoginResultModel {
        val status = deviceUser.deviceUser.shinhanCertJoinInfo.status
        // Only an ALIVE certificate status proceeds. For example, REVOKED returns
        // InvalidShinhanCertStatus carrying that status, and no remote call is made.
        if (!status.getCanLogin()) {
            return LoginResultModel.Exception(LoginError.InvalidShinhanCertStatus(status))
        }

        // failCount is the current local fail count sent as a decimal string; vpnYn comes from the
        // S-Plus repository.
        val result = remoteDataSource.loginWithShinhanCert(
            deviceUser = deviceUser.toRemoteData(),
            signTxId = credential.signTxId,
            certTxId = credential.certTxId,
            failCount = localDataSource.getLoginFailCount().toString(),
            vpnYn = sPlusRepository.getVPNConnection(),
            loginMethod = when {
                // Auto-login takes precedence. With auto-login enabled the code is "A" whatever
                // the method; otherwise PIN, PATTERN and BIO map to "1", "2" and "3".
                credential.autoLogin == AutoLoginSettingValue.ENABLE -> "A"
                else -> when(credential.method) {
                    ShinhanCertMethodModel.PIN -> "1"
                    ShinhanCertMethodModel.PATTERN -> "2"
                    ShinhanCertMethodModel.BIO -> "3"
                }
            },
        )
        // The fail count is reset once the remote call returns, whether it succeeded or failed,
        // before the result is mapped.
        localDataSource.setLoginFailCount(0)
        return when(result) {
            is ApiResult.Success -> result.value.toShinhanCertLoginResultModel(deviceUser.deviceUser, credential.method)
            is ApiResult.Failure -> result.cause.toLoginResultModel()
        }
    }




    override suspend fun loginWithSAuth(credential: SAuthLoginWithSignedResultModel): LoginResultModel {
        val loginResultModel = when(val result = deviceUserRepository.getDeviceUser()) {
            is DomainResult.Success -> when(val deviceUser = result.data) {
                is DeviceUserModel.Legacy -> LoginResultModel.Exception(LoginError.NotSupportLegacyUser("SAuth"))
                is DeviceUserModel.SharedPlatform -> loginSAuthSharedPlatform(credential,deviceUser)
                DeviceUserModel.NotRegistered -> LoginResultModel.Exception(LoginError.NotRegisteredDeviceUser)
            }
            is DomainResult.Failure -> LoginResultModel.Exception(result.error)
        }
        // As in the Shinhan cert flow, the stored method follows the credential, here its SAuth
        // auth type.
        return handleLoginResult(credential.authType.toLoginMethodModel(), loginResultModel)
    }

    private suspend fun loginSAuthSharedPlatform(
        credential: SAuthLoginWithSignedResultModel,
        deviceUser: DeviceUserModel.SharedPlatform,
    ): LoginResultModel {
        // The certificate status is checked only for device user types that use the Shinhan
        // certificate. Other types go straight to the remote SAuth login.
        if (deviceUser.type.useShinhanCert) {
            val status = deviceUser.deviceUser.shinhanCertJoinInfo.status

            if (!status.getCanLogin()) {
                return LoginResultModel.Exception(LoginError.InvalidShinhanCertStatus(status))
            }
        }

        val result = remoteDataSource.loginWithSAuth(
            deviceUser = deviceUser.toRemoteData(),
            authType = credential.authType.toData(),
            signedData = credential.signedURLEncodedBase64String,
            failCount = localDataSource.getLoginFailCount().toString(),
            vpnYn = sPlusRepository.getVPNConnection(),
        )
        // The counter is reset here too, regardless of the outcome of loginWithSAuth.
        localDataSource.setLoginFailCount(0)
        return when(result) {
            is ApiResult.Success -> result.value.toSAuthLoginResultModel(deviceUser.deviceUser, credential.authType)
            is ApiResult.Failure -> result.cause.toLoginResultModel()
        }
    }

    /**
     * Errors are only logged and never returned or thrown, so callers cannot tell whether the
     * session was extended.
     */
    override suspend fun extendLoginSession() {
        when(val result = remoteDataSource.extendLoginSession()) {
            is ApiResult.Success -> Timber.d("extendLoginSession success.")
            is ApiResult.Failure -> Timber.w("extendLoginSession failed ${result.cause}")
        }
    }

    override suspend fun logout() {
        // Clearing runs if either the local login user or S-Plus is still logged in. It is skipped
        // only when both report logged out.
        if (!loginUserLocalDataSource.isLoggedIn() && !sPlusRepository.getLoggedIn()) {
            Timber.d("Already logged out.")
            return
        }
        // The local cache is cleared before the S-Plus and remote logouts, so local login info is
        // gone even if those calls fail.
        loginUserLocalDataSource.clearCache()
        sPlusRepository.logout()
        remoteDataSource.logout()
        // Customer and member cookies are reset to empty strings, matching the values set in
        // handleLoginResult.
        NLoggerUtil.setCookie(Pair("nth_cust_id", ""))
        NLoggerUtil.setCookie(Pair("nth_memb_id", ""))

        // Pending Splunk data is flushed while it still carries this user's IDs, then those extra
        // data keys are blanked.
        SplunkMint.flush()
        SplunkMint.setExtraData("cust_id", "")
        SplunkMint.setExtraData("SHPLUS_UNTY_CUSNO", "")
        SplunkMint.setExtraData("login_type", "")

        Timber.d("Logged out!")
    }

    override suspend fun getLoginInfo(): String? {
        return loginUserLocalDataSource.loginInfo
    }

    /**
     * The string must be a JSON object, since JSONObject throws on anything else. The raw string
     * is stored together with the data parsed from it.
     */
    override suspend fun updateLoginInfo(loginInfo: String) {
        loginUserLocalDataSource.saveLoginInfo(
            loginInfo,
            toLoginUserLocalData(JSONObject(loginInfo))
        )
    }

    /**
     * Shared tail of the login flows: non-success results pass through untouched, and success
     * results trigger the S-Plus login and all the local bookkeeping.
     */
    private suspend fun handleLoginResult(
        method: LoginMethod,
        loginResult: LoginResultModel,
    ): LoginResultModel {
        if (loginResult !is LoginResultModel.Success) {
            return loginResult
        }

        // When the user type allows it, S-Plus must also log in. A failure there turns the whole
        // result into an Exception before anything is saved, so no login info or method is
        // persisted.
        if (loginResult.loginUser.type.canSPlusLogin) {
            when(val result =
                sPlusRepository.login(
                    loginResult.toSPlusLoginModel(
                        deviceRepository.getDeviceId(),
                        localDataQuery.getPushToken().orEmpty()
                    )
                )
            ) {
                is DomainResult.Success -> Unit
                is DomainResult.Failure -> return LoginResultModel.Exception(result.error)
            }
        }

        // The raw JSON is kept alongside the mapped local data; getLoginInfo later returns that
        // raw JSON.
        loginUserLocalDataSource.saveLoginInfo(
            loginInfo = loginResult.loginUserRawJson.json,
            data = loginResult.toLocalData(),
        )
        // The method becomes the latest one, and also the master one when its master flag is set.
        // A method without a local representation updates neither.
        method.toLocalData()?.let {
            localDataSource.setLatestLoginMethod(it)
            if (method.master) {
                localDataSource.setMasterLoginMethod(it)
            }
        }

        NLoggerUtil.run {
            setCookie(Pair("nth_cust_id", loginResult.loginUser.cusNo))
            setCookie(Pair("nth_login_type", loginResult.loginMethod.name))
            // The member cookie uses the S-Plus gcn and falls back to an empty string when there
            // is no SharedPlatform device user or join info.
            setCookie(Pair("nth_memb_id", loginResult.spDeviceUser?.sPlusJoinInfo?.gcn.orEmpty()))
            sendEventAfterLogin()
        }

        SplunkMint.setExtraData("cust_id", loginResult.loginUser.cusNo)
        SplunkMint.setExtraData("SHPLUS_UNTY_CUSNO", loginResult.spDeviceUser?.sPlusJoinInfo?.gcn.orEmpty())
        // login_type is the value mapped from the method passed in, whereas the nth_login_type
        // cookie above uses the result's own loginMethod name.
        SplunkMint.setExtraData("login_type", method.toSplunkLoginTypeValue())

        return loginResult
    }

    /**
     * Stored only in this instance's field, not in the local data source, so it lasts only as long
     * as this repository object.
     */
    override fun setAfterDeepLinkLoginGoMenu(afterMenu: AfterDeepLinkTimeOutLogin?) {
        this.afterMenu = afterMenu
    }

    override fun clearAfterDeepLinkLoginGoMenu() {
        // Clearing is the same as setting null.
        setAfterDeepLinkLoginGoMenu(null)
    }

    override fun getAfterDeepLinkLoginGoMenu(): AfterDeepLinkTimeOutLogin? {
        return afterMenu
    }

    /**
     * Public and mutable, so it can also be changed directly, bypassing the setter.
     */
    var afterMenu: AfterDeepLinkTimeOutLogin? = null

    override suspend fun getSAuthPinFailCount(): Int {
        return localDataSource.getSAuthPinFailCount()
    }

    override suspend fun setSAuthPinFailCount(count: Int) {
        localDataSource.setSAuthPinFailCount(count)
    }

    /**
     * The when lists every status, so any newly added ShinhanCertStatus must be handled here
     * before this compiles. Only ALIVE permits login.
     */
    private fun ShinhanCertStatus.getCanLogin(): Boolean {
        return when(this) {
            ShinhanCertStatus.ALIVE -> true
            ShinhanCertStatus.NOT_ISSUED -> false
            ShinhanCertStatus.REVOKED -> false
            ShinhanCertStatus.DEVICE_CHANGED -> false
        }
    }
}
