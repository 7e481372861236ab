/*
 * Checks, strength-tests and changes the PIN through the remote data source, and turns each
 * ApiResult into an AlimiPinCheckResultModel by one rule: success gives Valid, an
 * ApiError.SolResponse gives Invalid with the server's display message, and any other failure
 * gives Exception with the error. The current-PIN check and the change call also send the legacy
 * device user's upgradedDevTestUser in remote form, looked up again on each call. The fail-count
 * flag lives in local user storage, and the remaining-days text comes from the stored login user.
 */
package com.selrilia.data.repository

import com.selrilia.data.local.LoginUserLocalDataSource
import com.selrilia.data.local.UserLocalDataSource
import com.selrilia.data.mapper.toRemoteData
import com.selrilia.data.remote.AlimiPinRemoteDataSource
import com.selrilia.data.remote.error.ApiError
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.AlimiPinCheckResultModel
import com.selrilia.domain.model.DeviceUserModel
import com.selrilia.domain.repository.AlimiPinRepository
import com.selrilia.domain.repository.DeviceUserRepository
import javax.inject.Inject

class AlimiPinRepositoryImpl @Inject constructor(
    private val alimiPinRemoteDataSource: AlimiPinRemoteDataSource,
    private val loginUserLocalDataSource: LoginUserLocalDataSource,
    private val userLocalDataSource: UserLocalDataSource,
    private val deviceUserRepository: DeviceUserRepository,
): AlimiPinRepository {

    /**
     * Sends the encrypted current PIN and, when one exists, the remote form of the legacy upgraded
     * dev-test user. If the device user can't be read, or isn't Legacy, that argument is null.
     */
    override suspend fun checkCurrentPasswordMatch(currentPinEncryptedData: String): AlimiPinCheckResultModel =
        when(val result = alimiPinRemoteDataSource.checkCurrentPinMatch(
            encryptedData = currentPinEncryptedData,
            upgradedDevTestUserRemoteData = getLegacyUpgradedDevTestUserOrNull()?.toRemoteData()
        )) {
            is ApiResult.Success -> AlimiPinCheckResultModel.Valid
            is ApiResult.Failure -> {
                // Only a SolResponse counts as a rejected PIN with a message to show; network or
                // parse errors fall through to Exception, so callers can tell the two apart.
                when(val error = result.cause) {
                    is ApiError.SolResponse -> AlimiPinCheckResultModel.Invalid(error.displayMessage)
                    else -> AlimiPinCheckResultModel.Exception(error)
                }
            }
        }

    /**
     * Sends no dev-test user data, unlike the other two remote calls.
     */
    override suspend fun checkPasswordStrength(
        currentPinEncryptedData: String,
        newPinEncryptedData: String,
    ): AlimiPinCheckResultModel =
        when(val result = alimiPinRemoteDataSource.checkNewPinStrength(
            currentPinEncryptedData = currentPinEncryptedData,
            newPinEncryptedData = newPinEncryptedData
        )) {
            is ApiResult.Success -> AlimiPinCheckResultModel.Valid
            is ApiResult.Failure -> {
                when(val error = result.cause) {
                    is ApiError.SolResponse -> AlimiPinCheckResultModel.Invalid(error.displayMessage)
                    else -> AlimiPinCheckResultModel.Exception(error)
                }
            }
        }

    /**
     * The ci comes from the stored login user and becomes an empty string when no user is stored.
     * Both new-PIN entries go to the server as they are, with no comparison here.
     */
    override suspend fun changePassword(
        currentPinEncryptedData: String,
        newPinFirstEncryptedData: String,
        newPinSecondEncryptedData: String,
    ): AlimiPinCheckResultModel =
        when(val result = alimiPinRemoteDataSource.changePin(
            ci = loginUserLocalDataSource.loginUser?.ci.orEmpty(),
            currentPinEncryptedData = currentPinEncryptedData,
            newPinFirstEncryptedData = newPinFirstEncryptedData,
            newPinSecondEncryptedData = newPinSecondEncryptedData,
            upgradedDevTestUserRemoteData = getLegacyUpgradedDevTestUserOrNull()?.toRemoteData()
        )) {
            is ApiResult.Success -> AlimiPinCheckResultModel.Valid
            is ApiResult.Failure -> {
                when(val error = result.cause) {
                    is ApiError.SolResponse -> AlimiPinCheckResultModel.Invalid(error.displayMessage)
                    else -> AlimiPinCheckResultModel.Exception(error)
                }
            }
        }

    /**
     * Only sets the flag; nothing in this class clears it.
     */
    override suspend fun setFailCountExceed() {
        userLocalDataSource.setAlimiPinFailCountExceed()
    }

    override suspend fun isFailCountExceed(): Boolean =
        userLocalDataSource.isAlimiPinFailCountExceed()

    /**
     * Gives an empty string when there is no login user or the field is null.
     */
    override fun getAlimiPinChangeRemainDays(): String =
        loginUserLocalDataSource.loginUser?.alimiPinChangeRemainDays.orEmpty()

    /**
     * Gives null when the device-user lookup fails, when the user isn't DeviceUserModel.Legacy, or
     * when it has no upgradedDevTestUser.
     */
    private suspend fun getLegacyUpgradedDevTestUserOrNull() =
        when(val result = deviceUserRepository.getDeviceUser()) {
            is DomainResult.Success -> result.data
            is DomainResult.Failure -> null
        }.let { it as? DeviceUserModel.Legacy }?.upgradedDevTestUser

}
