/*
 * Sends three PIN requests through AlimiPinApi: a check that the current PIN matches, a strength
 * check for a new PIN, and a PIN change. Each method builds a request body from the encrypted PIN
 * strings it receives and wraps it in a SolRequestPayload. The header carries a transaction code
 * and the device id from LocalDataQuery. Each call's result goes through flatMapBody, so callers
 * get an ApiResult<Unit>. The methods share no state and need no particular call order.
 */
package com.selrilia.data.remote

import com.selrilia.data.remote.api.AlimiPinApi
import com.selrilia.data.remote.extension.flatMapBody
import com.selrilia.data.remote.helper.LocalDataQuery
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.ChangeAlimiPinRequest
import com.selrilia.data.remote.model.CheckAlimiPinStrengthRequest
import com.selrilia.data.remote.model.CheckCurrentAlimiPinMatchRequest
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.model.UpgradedDevTestUserRemoteData
import com.selrilia.data.remote.spec.SuperSolTrxCode
import javax.inject.Inject

class AlimiPinRemoteDataSource @Inject constructor(
    private val alimiPinApi: AlimiPinApi,
    private val localDataQuery: LocalDataQuery
) {

    suspend fun checkCurrentPinMatch(
        encryptedData: String, upgradedDevTestUserRemoteData: UpgradedDevTestUserRemoteData?
    ): ApiResult<Unit> {
        val channelData = localDataQuery.getChannelData()

        val requestBody = CheckCurrentAlimiPinMatchRequest(
            trmGS1 = channelData.deviceType,
            trmNatvNoS200 = localDataQuery.getDeviceId(),
            trmTokenS4000 = channelData.pushToken,
            bfPinNoS24 = encryptedData
        )

        // The header uuid is always the local device id, even when the body below is overridden
        // for an upgraded dev test user, so header and body can then carry different device ids.
        val header = SolRequestHeader(
            trxCd = SuperSolTrxCode.ALIMI_PIN_CHECK_CURRENT_MATCH, uuid = localDataQuery.getDeviceId()
        )

        // An upgraded dev test user overrides the device id and push token
        val finalRequestBody = upgradedDevTestUserRemoteData?.let { upgradedUser ->
            requestBody.copy(
                trmNatvNoS200 = upgradedUser.deviceId, trmTokenS4000 = upgradedUser.pushToken
            )
        } ?: requestBody
        val solRequestBody = SolRequestPayload(header = header, body = finalRequestBody)

        // The empty lambda returns Unit, so the result tells the caller about success or failure
        // but carries no response data.
        return alimiPinApi.checkCurrentPasswordMatch(solRequestBody).flatMapBody { }
    }

    /**
     * Unlike the other two calls, this one reads no channel data and takes no dev test user, so
     * only the two encrypted PINs and the header are sent.
     */
    suspend fun checkNewPinStrength(
        currentPinEncryptedData: String, newPinEncryptedData: String
    ): ApiResult<Unit> {
        val header = SolRequestHeader(
            trxCd = SuperSolTrxCode.ALIMI_PIN_CHECK_STRENGTH, uuid = localDataQuery.getDeviceId()
        )

        val requestBody = CheckAlimiPinStrengthRequest(
            bfPinNoS24 = currentPinEncryptedData, newPinNoS24 = newPinEncryptedData
        )

        val solRequestBody = SolRequestPayload(header = header, body = requestBody)

        return alimiPinApi.checkPasswordStrength(solRequestBody).flatMapBody { }

    }

    suspend fun changePin(
        ci: String,
        currentPinEncryptedData: String,
        newPinFirstEncryptedData: String,
        newPinSecondEncryptedData: String, upgradedDevTestUserRemoteData: UpgradedDevTestUserRemoteData?
    ): ApiResult<Unit> {

        val channelData = localDataQuery.getChannelData()
        // newPinNoS24 and newPinNo2S24 carry the first and second entry of the new PIN. Channel
        // type and sub-channel type are sent only in this request.
        val requestBody = ChangeAlimiPinRequest(
            ciNoS100 = ci,
            bfPinNoS24 = currentPinEncryptedData,
            newPinNoS24 = newPinFirstEncryptedData,
            newPinNo2S24 = newPinSecondEncryptedData,
            subChanG = channelData.subChannelType,
            chanG = channelData.channelType,
            trmGS1 = channelData.deviceType,
            trmNatvNoS200 = localDataQuery.getDeviceId(),
            trmTokenS4000 = channelData.pushToken,
        )

        // As in checkCurrentPinMatch, a null upgradedDevTestUserRemoteData leaves the local device
        // id and push token in the body, and the header uuid is never overridden.
        val header = SolRequestHeader(
            trxCd = SuperSolTrxCode.ALIMI_PIN_CHANGE, uuid = localDataQuery.getDeviceId()
        )

        // An upgraded dev test user overrides the device id and push token
        val finalRequestBody = upgradedDevTestUserRemoteData?.let { upgradedUser ->
            requestBody.copy(
                trmNatvNoS200 = upgradedUser.deviceId, trmTokenS4000 = upgradedUser.pushToken
            )
        } ?: requestBody

        val solRequestBody = SolRequestPayload(header = header, body = finalRequestBody)

        // The change request goes to changePassword and, like the others, returns only success or
        // failure as ApiResult<Unit>.
        return alimiPinApi.changePassword(solRequestBody).flatMapBody { }
    }
}
