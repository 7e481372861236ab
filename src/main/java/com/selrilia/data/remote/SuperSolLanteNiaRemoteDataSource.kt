package com.selrilia.data.remote

import com.selrilia.data.remote.api.SAuthApi
import com.selrilia.data.remote.error.ApiError
import com.selrilia.data.remote.extension.flatMapBody
import com.selrilia.data.remote.helper.LocalDataQuery
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.LanteNiaResponse
import com.selrilia.data.remote.model.SAuthPinValidateResponse
import com.selrilia.data.remote.model.SAuthPinValidation
import com.selrilia.data.remote.model.SolRequestHeader
import com.selrilia.data.remote.model.SolRequestPayload
import com.selrilia.data.remote.spec.SuperSolTrxCode
import com.selrilia.supersol.common.def.ServerInfo
import javax.inject.Inject

/**
 * The keypad's server side on the SuperSol host: SE2E init and the keypad checks go to the common
 * endpoint, the SAuth PIN validation through [SAuthApi].
 *
 * The keypad calls (SE2E init, decryption, password checks) are sent as
 * [SuperSolTrxCode.LANTENIA_REQUEST] with a `trxG` flag per call, and the code holds none of these
 * flags: those calls stop here with a failure.
 */
class SuperSolLanteNiaRemoteDataSource @Inject constructor(
    private val sAuthApi: SAuthApi,
    private val localDataQuery: LocalDataQuery,
) : LanteNiaRemoteDataSource, SE2ERemoteDataSource {

    override fun getEndpointUrl(): String {
        return ServerInfo.currentServerType.sntUrl + "/serviceEndpoint/httpDigital"
    }

    override suspend fun initSE2E(json: String): ApiResult<String> = lanteNiaFlagMissing()

    override suspend fun decryptEncData(encData: String): ApiResult<String> = lanteNiaFlagMissing()

    override suspend fun checkFirstPasswordStrength(encryptedPassword: String): ApiResult<LanteNiaResponse> =
        lanteNiaFlagMissing()

    override suspend fun checkSecondPasswordMatch(encryptedPassword: String): ApiResult<LanteNiaResponse> =
        lanteNiaFlagMissing()

    override suspend fun checkValidationSAuthPin(
        sAuthJoinG: String,
        encryptedData: String,
        birth: String,
        telNo: String,
    ): ApiResult<SAuthPinValidateResponse> {
        val header = SolRequestHeader(trxCd = SuperSolTrxCode.SAUTH_PIN_VALIDATION, uuid = localDataQuery.getDeviceId())
        val body = SAuthPinValidation(sauthJoinG = sAuthJoinG, scno = encryptedData, birth = birth, userTelNo = telNo)
        return sAuthApi.requestSAuthPinValidation(SolRequestPayload(header = header, body = body)).flatMapBody { it }
    }

    private fun lanteNiaFlagMissing(): ApiResult<Nothing> =
        ApiResult.Failure(ApiError.InvalidResponse(NotImplementedError("LanteNia trxG flag is not in the code")))
}
