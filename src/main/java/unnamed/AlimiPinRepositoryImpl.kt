/*
 * Maps the remote PIN check and change calls onto the domain repository contract, turning each
 * Result6 from the remote data source into an AlimiPinCheckResultModel: success gives Valid, a
 * PinError.Rejected gives Invalid with its reason, and any other PinError is wrapped as Exception.
 * The current-password check and the change call first look up a legacy upgraded dev test user and
 * send its remote form, or null when there is none. Remaining days and the CI value are read from
 * the page state's user info. The fail-count flag is handed off to a separate store.
 */
package unnamed

import com.selrilia.data.mapper.toRemoteData
import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.AlimiPinCheckResultModel
import com.selrilia.domain.model.DeviceUserModel
import com.selrilia.domain.repository.AlimiPinRepository
import com.selrilia.domain.repository.DeviceUserRepository
import javax.inject.Inject

/**
 * All collaborators are injected and the class holds no state of its own, so the fail-count flag
 * exists only in failCountStore.
 */
class AlimiPinRepositoryImpl @Inject constructor(
    private val remoteDataSource: AlimiPinRemoteDataSource,
    private val pageState: PageState,
    private val failCountStore: AlimiPinFailCountStore,
    private val deviceUserRepository: DeviceUserRepository,
) : AlimiPinRepository {

    // Only a successful legacy user result yields an upgraded dev test user; anything else gives null.
    private suspend fun getLegacyUpgradedDevTestUserOrNull(): DeviceUserModel.Legacy.UpgradedDevTestUser? =
        (deviceUserRepository.getDeviceUserOfLegacyWithDevTest() as? DomainResult.Success)?.data
            ?.let { it as? DeviceUserModel.Legacy }
            ?.getUpgradedDevTestUser()

    override suspend fun checkCurrentPasswordMatch(
        currentPinEncryptedData: String
    ): AlimiPinCheckResultModel {
        val upgradedUser = getLegacyUpgradedDevTestUserOrNull()
        // This is null when no upgraded user was found, and the remote check then runs without a
        // device user.
        val remoteDeviceUser = upgradedUser?.toRemoteData()
        val result: Result6<PinError, Unit> =
            remoteDataSource.checkCurrentPassword(currentPinEncryptedData, remoteDeviceUser)
        return when (result) {
            is Result6.Success -> AlimiPinCheckResultModel.Valid
            is Result6.Failure -> {
                val error = result.cause
                // Only Rejected carries a reason for the Invalid result; every other error is
                // passed on whole inside Exception.
                when (error) {
                    is PinError.Rejected -> AlimiPinCheckResultModel.Invalid(error.reason)
                    else -> AlimiPinCheckResultModel.Exception(error)
                }
            }
        }
    }

    override suspend fun checkPasswordStrength(
        currentPinEncryptedData: String,
        newPinEncryptedData: String
    ): AlimiPinCheckResultModel {
        // Unlike the other two remote calls, this one looks up and sends no device user.
        val result: Result6<PinError, Unit> =
            remoteDataSource.checkPasswordStrength(currentPinEncryptedData, newPinEncryptedData)
        return when (result) {
            is Result6.Success -> AlimiPinCheckResultModel.Valid
            is Result6.Failure -> {
                val error = result.cause
                when (error) {
                    is PinError.Rejected -> AlimiPinCheckResultModel.Invalid(error.reason)
                    else -> AlimiPinCheckResultModel.Exception(error)
                }
            }
        }
    }

    override fun getAlimiPinChangeRemainDays(): String {
        // When the chain yields null, for example when there is no user info, the result comes
        // from the STLnwi.STLnxd call instead.
        return pageState.getUserInfo()?.getAlimiPinChangeRemainDaysValue()
            ?: STLnwi.STLnxd(-1244489825, ByteArray(0), 1110469703, -1223232563, 1129396667, false)
    }

    override suspend fun changePassword(
        currentPinEncryptedData: String,
        newPinFirstEncryptedData: String,
        newPinSecondEncryptedData: String
    ): AlimiPinCheckResultModel {
        // Uses the same fallback as the remaining-days lookup when the chain yields null. The
        // value is sent as the first argument of the change request.
        val ci = pageState.getUserInfo()?.getCi()
            ?: STLnwi.STLnxd(-1244489825, ByteArray(0), 1110469703, -1223232563, 1129396667, false)
        val upgradedUser = getLegacyUpgradedDevTestUserOrNull()
        val remoteDeviceUser = upgradedUser?.toRemoteData()
        val result: Result6<PinError, Unit> = remoteDataSource.changePassword(
            ci,
            currentPinEncryptedData,
            newPinFirstEncryptedData,
            newPinSecondEncryptedData,
            remoteDeviceUser
        )
        return when (result) {
            is Result6.Success -> AlimiPinCheckResultModel.Valid
            is Result6.Failure -> {
                val error = result.cause
                when (error) {
                    is PinError.Rejected -> AlimiPinCheckResultModel.Invalid(error.reason)
                    else -> AlimiPinCheckResultModel.Exception(error)
                }
            }
        }
    }

    /**
     * Both fail-count methods only forward to the store. Nothing here resets the flag or counts
     * single failures.
     */
    override suspend fun isFailCountExceed(): Boolean {
        return failCountStore.isAlimiPinFailCountExceed()
    }

    override suspend fun setFailCountExceed() {
        failCountStore.setAlimiPinFailCountExceed()
    }
}
