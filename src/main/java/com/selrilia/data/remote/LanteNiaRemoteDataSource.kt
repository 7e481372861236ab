/*
 * Declares suspend remote calls that decrypt data, validate a PIN with birth date and phone
 * number, and check password strength and confirmation, each returning ApiResult.
 */
package com.selrilia.data.remote

import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.remote.model.SAuthPinValidateResponse
import com.selrilia.data.remote.model.LanteNiaResponse

interface LanteNiaRemoteDataSource {
    suspend fun decryptEncData(encData: String): ApiResult<String>

    suspend fun checkValidationSAuthPin(
        sAuthJoinG: String,
        encryptedData: String,
        birth: String,
        telNo: String,
    ): ApiResult<SAuthPinValidateResponse>

    /**
     * Both password checks take a password the caller has already encrypted, and both return
     * LanteNiaResponse.
     */
    suspend fun checkFirstPasswordStrength(encryptedPassword: String): ApiResult<LanteNiaResponse>

    suspend fun checkSecondPasswordMatch(encryptedPassword: String): ApiResult<LanteNiaResponse>
}
