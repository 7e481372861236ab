package com.selrilia.data.remote

import com.selrilia.data.remote.error.ApiError
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.LanteNiaResponse
import com.selrilia.data.remote.model.SAuthPinValidateResponse
import com.selrilia.supersol.common.def.ServerInfo
import javax.inject.Inject
import timber.log.Timber
import unnamed.CertApi
import unnamed.StringDecoder

/**
 * The keypad's server side on the certificate host: only SE2E init is served there; decryption,
 * password checks and PIN validation answer with a failure.
 */
class ShinhanCertLanteNiaRemoteDataSource @Inject constructor(
    private val certApi: CertApi,
) : LanteNiaRemoteDataSource, SE2ERemoteDataSource {

    override fun getEndpointUrl(): String {
        return "${ServerInfo.currentServerType.shinhanSignUrl}/v2.0/lantenia/init"
    }

    override suspend fun initSE2E(json: String): ApiResult<String> {
        Timber.d("Request ShinhanCert SE2E init.")
        return certApi.fetchInitResponse(json)
    }

    override suspend fun decryptEncData(encData: String): ApiResult<String> = notServed()

    override suspend fun checkFirstPasswordStrength(encryptedPassword: String): ApiResult<LanteNiaResponse> = notServed()

    override suspend fun checkSecondPasswordMatch(encryptedPassword: String): ApiResult<LanteNiaResponse> = notServed()

    override suspend fun checkValidationSAuthPin(
        sAuthJoinG: String,
        encryptedData: String,
        birth: String,
        telNo: String,
    ): ApiResult<SAuthPinValidateResponse> = notServed()

    private fun notServed(): ApiResult<Nothing> = ApiResult.Failure(
        ApiError.InvalidResponse(NotImplementedError(StringDecoder.decodeName(byteArrayOf(), -468231059, -1132559632, 1415914018, -1444118609, false)))
    )
}
