package unnamed

import com.selrilia.data.remote.model.ApiResult as Result

import com.selrilia.data.mapper.toDomainError
import com.selrilia.data.mapper.toData
import com.selrilia.data.mapper.toInitializeData
import com.selrilia.data.mapper.toModel
import com.selrilia.data.mapper.toSPlusBankUserData
import com.selrilia.data.mapper.toSPlusData
import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.SPlusAnalyticsModel
import com.selrilia.domain.model.SPlusLoginModel
import com.selrilia.domain.model.SPlusModel
import com.selrilia.domain.repository.CommonRepository
import com.selrilia.domain.repository.DeviceRepository
import com.selrilia.domain.repository.SPlusRepository
import com.selrilia.supersol.common.def.ServerType

import javax.inject.Inject
import com.selrilia.data.sharedplatform.model.SPlusBankUserData
import com.selrilia.data.remote.SPlusRemoteDataSource

/**
 * Implementation of [SPlusRepository].
 * Delegates platform operations to [SharedPlatformManager] and remote calls to [SPlusRemoteDataSource].
 *
 * @param platformManager Platform interaction manager
 * @param remoteSource Remote data source
 * @param pushStore Push count store
 * @param deviceRepository Device information for platform initialization
 * @param commonRepository Guid retrieval for platform initialization
 */
class SPlusRepositoryImpl @Inject constructor(
    private val platformManager: SharedPlatformManager,
    private val remoteSource: SPlusRemoteDataSource,
    private val pushStore: PushCountRepository,
    private val deviceRepository: DeviceRepository,
    private val commonRepository: CommonRepository,
    private val solRemoteRepository: SolRemoteRepository,
) : SPlusRepository {

    override fun getLoggedIn(): Boolean {
        return platformManager.isLoggedIn()
    }

    override suspend fun getPushCount(): Int {
        // The push count is read from the local store, not from the platform manager, so
        // setReceivePush does not change this value.
        return pushStore.getPushCount()
    }

    override suspend fun getSecondEncWithTimeStamp(): DomainResult<SPlusModel> {
        // Both branches map the result, so a remote Failure comes back as DomainResult.Failure
        // rather than being thrown here.
        return when (val result = remoteSource.getSecondEncWithTimeStamp()) {
            is Result.Success -> DomainResult.Success(result.value.toModel())
            is Result.Failure -> DomainResult.Failure(result.error.toDomainError())
        }
    }

    override suspend fun getVPNConnection(): String {
        // Returns the platform info string as given; nothing here parses or validates it.
        return platformManager.getPlatformInfo()
    }

    override fun initialize() {
        // The init data combines the current environment mode with the device name, the GUID and
        // the app name, read from the repositories at call time.
        platformManager.initialize(
            config = PlatformEnvironment.Mode.CURRENT.toInitializeData(
                deviceRepository.getDeviceName(),
                commonRepository.getGuid(),
                deviceRepository.getAppName()
            )
        )
    }

    override fun isShowCertPopupDate(): Boolean {
        return platformManager.shouldShowCertificate()
    }

    override fun isSimpleSign(): Boolean {
        return platformManager.isSimpleSignRegistered()
    }

    override suspend fun login(loginModel: SPlusLoginModel): DomainResult<Unit> {
        // Only the key's presence matters. The key is not copied into SPlusBankUserData; only
        // walletUserNo and custId are.
        val hasBankUserKey = loginModel.bankUserKey != null
        val bankUserData = when {
            hasBankUserKey -> {
                SPlusBankUserData(
                    walletUserNo = loginModel.walletUserNo,
                    custId = loginModel.custId,
                )
            }

            // Test CI user data is only used outside production
            ServerSettings.getServerType() != ServerType.PROD -> {
                // This applies outside production when no bank user key exists. If testCiModel is
                // null, bankUserData is null.
                loginModel.testCiModel?.toSPlusBankUserData()
            }

            else -> null
        }
        // The login data is built with bankUserData, which may be null in the production case
        // without a key.
        platformManager.login(
            loginModel.toData(bankUserData)
        )
        // This runs on every server type whenever testCiModel maps to non-null data. Because it
        // runs after platformManager.login, the test CI user is set after the login data.
        loginModel.testCiModel?.toSPlusData()?.let { testCiData ->
            platformManager.setTestCiUser(testCiData)
        }
        // Success is returned without reading any outcome from the platform calls above.
        return DomainResult.Success(Unit)
    }

    override fun logout() {
        // Logging out is done only by calling startPlatform; no session state is cleared in this
        // class.
        platformManager.startPlatform()
    }

    override suspend fun setAnalyticsTrigger(model: SPlusAnalyticsModel) {
        platformManager.setAnalyticsTrigger(
            pageName = model.pageName,
            subPageName = model.subPageName,
            componentName = model.componentName,
            eventType = model.eventType,
            extraValue = model.extraValue
        )
    }

    override suspend fun setPushCount(count: Int) {
        pushStore.setPushCount(count)
    }

    override suspend fun setPushToken(token: String) {
        platformManager.setPushToken(token)
    }

    override suspend fun setReceivePush(badgeCount: Int) {
        platformManager.setBadgeCount(badgeCount)
    }

    override fun setResponder(responder: Any) {
        platformManager.setResponder(responder)
    }

    override suspend fun setVersion(): Boolean {
        // Despite the name, nothing is set here; the result is the platform's readiness flag.
        return platformManager.isPlatformReady()
    }

    override suspend fun sharedPlatformEncryptDefaultAES(byteArray: ByteArray): String {
        // The bytes are passed straight to the platform manager, which returns the encrypted text.
        return platformManager.encrypt(byteArray)
    }

    override fun startDetectKillAppService() {
        platformManager.startKillDetectService()
    }

    override suspend fun verifyKey(sid: String, mgcUserKey: String): DomainResult<SPlusModel> {
        // The session ID and user key are forwarded as given, and the result is mapped the same
        // way as in getSecondEncWithTimeStamp.
        return when (val result = remoteSource.verifyKey(sid, mgcUserKey)) {
            is Result.Success -> DomainResult.Success(result.value.toModel())
            is Result.Failure -> DomainResult.Failure(result.error.toDomainError())
        }
    }
}
