/*
 * Declares crypto and validation calls against a chosen endpoint. The raw crypto helpers return
 * nullable values. The validation and password checks return DomainResult models.
 */
package com.selrilia.domain.repository

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.CheckPasswordResultModel
import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.domain.model.ValidationResponseModel

/**
 * Every call names its LanteNiaEndpoint, so one repository serves several endpoints.
 */
interface LanteNiaRepository {
    /**
     * Returns nullable bytes rather than a DomainResult, so callers must handle null before using
     * the key material.
     */
    suspend fun getKr1WithHealthCheck(endpoint: LanteNiaEndpoint): ByteArray?
    suspend fun encSE2E(endpoint: LanteNiaEndpoint, lanteniaResultMsg: String): String?
    suspend fun decryptEncData(endpoint: LanteNiaEndpoint, encData: String): String?
    suspend fun checkValidationSAuthPin(endpoint: LanteNiaEndpoint, sAuthJoinG: String, encryptedData: String, birth: String, telNo: String): DomainResult<ValidationResponseModel>
    suspend fun checkFirstPasswordStrength(endpoint: LanteNiaEndpoint, encryptedPassword: String): DomainResult<CheckPasswordResultModel>
    /**
     * Like the strength check, this takes only the encrypted password; no earlier entry is passed
     * in through this interface.
     */
    suspend fun checkSecondPasswordMatch(endpoint: LanteNiaEndpoint, encryptedPassword: String): DomainResult<CheckPasswordResultModel>
}
