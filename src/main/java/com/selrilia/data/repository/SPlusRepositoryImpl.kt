/*
 * Connects the SPlus repository contract to a shared-platform manager, a remote data source and a
 * local data source. The two key calls go through the remote source, and their ApiResult comes
 * back as a DomainResult through the mappers. Push-count reads and writes go to local storage.
 * Most other members pass straight through to SPlusManager. Login picks bank-user data from the
 * login result or the server type, hands the mapped model to the manager and then registers any
 * test CI user.
 */
package com.selrilia.data.repository

import com.selrilia.data.local.SPlusLocalDataSource
import com.selrilia.data.mapper.toDomainError
import com.selrilia.data.mapper.toData
import com.selrilia.data.mapper.toInitializeData
import com.selrilia.data.mapper.toModel
import com.selrilia.data.mapper.toSPlusBankUserData
import com.selrilia.data.mapper.toSPlusData
import com.selrilia.data.remote.SPlusRemoteDataSource
import com.selrilia.data.remote.UserRemoteDataSource
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.sharedplatform.SPlusManager
import com.selrilia.data.sharedplatform.model.SPlusBankUserData
import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.SPlusLoginModel
import com.selrilia.domain.model.SPlusAnalyticsModel
import com.selrilia.domain.model.SPlusModel
import com.selrilia.domain.repository.CommonRepository
import com.selrilia.domain.repository.DeviceRepository
import com.selrilia.domain.repository.SPlusRepository
import unnamed.AppStrings
import com.selrilia.supersol.common.def.ServerInfo
import com.selrilia.supersol.common.def.ServerType

import javax.inject.Inject

class SPlusRepositoryImpl @Inject constructor(
    private val sPlusManager: SPlusManager,
    private val sPlusRemoteDataSource: SPlusRemoteDataSource,
    private val sPlusLocalDataSource: SPlusLocalDataSource,
    private val deviceRepository: DeviceRepository,
    private val commonRepository: CommonRepository,
    private val userRemoteDataSource: UserRemoteDataSource,
) : SPlusRepository {
    override suspend fun verifyKey(value1: String, value2: String): DomainResult<SPlusModel> =
        when (val result = sPlusRemoteDataSource.verifyKey(value1, value2)) {
            is ApiResult.Success -> DomainResult.Success(result.value.toModel())
            is ApiResult.Failure -> DomainResult.Failure(result.cause.toDomainError())
        }
    /**
     * The same success/failure translation as verifyKey, for a request that takes no caller input.
     */
    override suspend fun getSecondEncWithTimeStamp(): DomainResult<SPlusModel> =
        when (val result = sPlusRemoteDataSource.getSecondEncWithTimeStamp()) {
            is ApiResult.Success -> DomainResult.Success(result.value.toModel())
            is ApiResult.Failure -> DomainResult.Failure(result.cause.toDomainError())
        }
    override fun initialize() = sPlusManager.initialize(
        // Constants.SPlus is AppStrings.EnvironmentConfig (client id/secret per server); the mapper's
        // arguments fill SPlusInitializeData's deviceId, appName and deviceInfoSummary, in this order.
        AppStrings.EnvironmentConfig.toInitializeData(
            deviceRepository.getUUID2(),
            commonRepository.getAppName(),
            deviceRepository.getSum(),
        )
    )
    /**
     * Always returns Success(Unit). Nothing returned by the manager's login is checked, so the
     * caller cannot learn from here whether the manager accepted the login.
     */
    override suspend fun login(loginModel: SPlusLoginModel): DomainResult<Unit> {
        // Bank user data comes from the login result; on non-production servers the test CI is used instead
        val bankUser = if (loginModel.loginResultGlobalId != null) {
            // When a login global id is present, this branch wins on every server type and takes
            // the date and serial number straight from the model.
            SPlusBankUserData(loginModel.comEfDate, loginModel.comEfSerialno)
        } else if (ServerInfo.currentServerType == ServerType.PROD) {
            // Without a global id, production sends no bank-user data at all, even if testCi is
            // set.
            null
        } else {
            // On other servers a missing testCi also gives null, so login proceeds with no
            // bank-user data.
            loginModel.testCi?.toSPlusBankUserData()
        }
        sPlusManager.login(
            loginModel.toData(
                sPlusBankUserData = bankUser
            )
        )
        // This runs after login on every server type, including production and logins with a
        // global id. The user is set only when testCi is non-null and toSPlusData also returns
        // non-null.
        loginModel.testCi?.run {
            toSPlusData()?.run {
                sPlusManager.setTestCiUser(this)
            }
        }
        return DomainResult.Success(Unit)
    }
    override fun logout() = sPlusManager.logout()
    override suspend fun sharedPlatformEncryptDefaultAES(byteArray: ByteArray) =
        sPlusManager.encryptDefaultAES(byteArray)
    override suspend fun setPushToken(token: String) = sPlusManager.setPushToken(token)
    override suspend fun setVersion() = sPlusManager.setSPVersion()
    override suspend fun setReceivePush(badgeCount: Int) = sPlusManager.setReceivePush(badgeCount)
    /**
     * Push count lives in the local data source, not in the manager, so setReceivePush does not
     * change this value.
     */
    override suspend fun getPushCount() = sPlusLocalDataSource.getPushCount()
    override suspend fun setPushCount(count: Int) = sPlusLocalDataSource.setPushCount(count)
    /**
     * A property read on the manager, not a suspend call.
     */
    override fun getLoggedIn() = sPlusManager.loggedIn
    override suspend fun getVPNConnection() = sPlusManager.getVPNConnection()
    override fun setResponder(responder: Any) = sPlusManager.setResponder(responder)
    override fun isSimpleSign() = sPlusManager.isSimpleSign
    override fun isShowCertPopupDate() = sPlusManager.shouldShowCertificate()
    override fun startDetectKillAppService() = sPlusManager.startDetectKillAppService()

    /**
     * The model's five values in declaration order as the manager's five trigger values.
     */
    override suspend fun setAnalyticsTrigger(model: SPlusAnalyticsModel) = sPlusManager.setAnalyticsTrigger(
        model.menu, model.scenarioCode, model.stepCode, model.itemCode, model.itemName
    )
}
