/*
 * Sends password checks, SAuth PIN validation, decryption and SE2E key and encryption calls to the
 * remote data source picked by the LanteNiaEndpoint argument. Every public method first resolves
 * its data source through one of the two private lookups, which read from the injected providers
 * at call time. The two SE2E methods wrap that data source in a LanteNiaEndpointClient on
 * Dispatchers.IO and return its nullable result. The other methods call the data source directly
 * and turn the ApiResult into either a nullable value or a DomainResult.
 */
package com.selrilia.data.repository

import android.content.Context
import com.selrilia.data.mapper.toCheckPasswordResultModel
import com.selrilia.data.mapper.toDomainError
import com.selrilia.data.remote.SE2ERemoteDataSource
import com.selrilia.data.remote.LanteNiaRemoteDataSource
import com.selrilia.data.remote.ShinhanCertLanteNiaRemoteDataSource
import com.selrilia.data.remote.SuperSolLanteNiaRemoteDataSource
import com.selrilia.data.remote.error.ApiError
import com.selrilia.data.remote.manager.LanteNiaEndpointClient
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.CheckPasswordResultModel
import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.domain.model.ValidationResponseModel
import com.selrilia.domain.repository.LanteNiaRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * LanteNiaRepository 구현체.
 *
 * - LanteNiaEndpoint 인자를 전달받아 그에 맞는 DataSource 사용.
 */
class LanteNiaRepositoryImpl @Inject constructor(
    @ApplicationContext private val context: Context,
    private val superSolLanteNiaRemoteDataSourceProvider: Provider<SuperSolLanteNiaRemoteDataSource>,
    private val shinhanCertLanteNiaRemoteDataSourceProvider: Provider<ShinhanCertLanteNiaRemoteDataSource>,
) : LanteNiaRepository {

    override suspend fun getKr1WithHealthCheck(endpoint: LanteNiaEndpoint): ByteArray? = withContext(Dispatchers.IO) {
        // A new LanteNiaEndpointClient is built on every call around the chosen data source. The
        // work runs on Dispatchers.IO, not on the caller's dispatcher.
        LanteNiaEndpointClient(context, getSe2eRemoteDataSource(endpoint))
            .getKr1WithHealthCheck()
    }

    /**
     * Works like getKr1WithHealthCheck: a fresh client on Dispatchers.IO. The message is passed
     * through unchanged, and a null result from the client reaches the caller as null.
     */
    override suspend fun encSE2E(
        endpoint: LanteNiaEndpoint,
        lanteniaResultMsg: String,
    ): String? = withContext(Dispatchers.IO) {
        LanteNiaEndpointClient(context, getSe2eRemoteDataSource(endpoint))
            .encSE2E(lanteniaResultMsg)
    }

    /**
     * Unlike the two SE2E methods, this does not switch dispatcher, so it runs on whichever
     * dispatcher the caller uses.
     */
    override suspend fun decryptEncData(endpoint: LanteNiaEndpoint, encData: String): String? {
        return when (val result = getLanteNiaRemoteDataSource(endpoint).decryptEncData(encData)) {
            is ApiResult.Success -> result.value
            is ApiResult.Failure -> {
                // A Failure is logged with its cause and then reduced to null, so callers cannot
                // tell why decryption failed.
                Timber.e(result.cause, "Fail decrypt input value.")
                null
            }
        }
    }

    /**
     * A server rejection (ApiError.SolResponse) counts as a checked answer, not an error. It
     * becomes DomainResult.Success holding the mapped model. Only other ApiError kinds become
     * DomainResult.Failure. So a weak password arrives as Success with a result other than Valid.
     */
    override suspend fun checkFirstPasswordStrength(endpoint: LanteNiaEndpoint, encryptedPassword: String): DomainResult<CheckPasswordResultModel> {
        return when (val result = getLanteNiaRemoteDataSource(endpoint).checkFirstPasswordStrength(encryptedPassword)) {
            is ApiResult.Success -> DomainResult.Success(CheckPasswordResultModel.Valid)
            is ApiResult.Failure -> when (val cause = result.cause) {
                is ApiError.SolResponse -> DomainResult.Success(cause.toCheckPasswordResultModel())
                else -> DomainResult.Failure(cause.toDomainError())
            }
        }
    }

    /**
     * Uses the same mapping as checkFirstPasswordStrength: Success gives Valid, SolResponse gives
     * a Success with the mapped model, and any other cause gives Failure.
     */
    override suspend fun checkSecondPasswordMatch(endpoint: LanteNiaEndpoint, encryptedPassword: String): DomainResult<CheckPasswordResultModel> {
        return when (val result = getLanteNiaRemoteDataSource(endpoint).checkSecondPasswordMatch(encryptedPassword)) {
            is ApiResult.Success -> DomainResult.Success(CheckPasswordResultModel.Valid)
            is ApiResult.Failure -> when (val cause = result.cause) {
                is ApiError.SolResponse -> DomainResult.Success(cause.toCheckPasswordResultModel())
                else -> DomainResult.Failure(cause.toDomainError())
            }
        }
    }

    override suspend fun checkValidationSAuthPin(
        endpoint: LanteNiaEndpoint,
        sAuthJoinG: String,
        encryptedData: String,
        birth: String,
        telNo: String
    ): DomainResult<ValidationResponseModel> {
        // All four strings go to the data source unchanged; no checks are done here.
        return when (val result = getLanteNiaRemoteDataSource(endpoint).checkValidationSAuthPin(sAuthJoinG, encryptedData, birth, telNo)) {
            // 성공
            is ApiResult.Success -> when (result.value.USE_YN) {
                // A response counts as valid only when USE_YN is exactly true. Any other value,
                // such as false, ends in the else branch and gives Invalid with the fixed code
                // "-1" and the server's MESSAGE. For example, USE_YN = false with MESSAGE "x"
                // gives Success(Invalid("-1", "x")).
                true -> DomainResult.Success(ValidationResponseModel.Validate)
                else -> DomainResult.Success(ValidationResponseModel.Invalid("-1", result.value.MESSAGE))
            }
            // 실패
            is ApiResult.Failure -> DomainResult.Failure(result.cause.toDomainError())
        }
    }

    /**
     * The when has no else branch, so a new LanteNiaEndpoint value will not compile until it is
     * mapped here and below.
     */
    private fun getLanteNiaRemoteDataSource(endpoint: LanteNiaEndpoint): LanteNiaRemoteDataSource =
        when (endpoint) {
            LanteNiaEndpoint.SUPER_SOL -> superSolLanteNiaRemoteDataSourceProvider.get()
            LanteNiaEndpoint.SHINHAN_CERT -> shinhanCertLanteNiaRemoteDataSourceProvider.get()
        }

    /**
     * Both lookups return the same provider's object, so each endpoint's data source must serve as
     * both LanteNiaRemoteDataSource and SE2ERemoteDataSource.
     */
    private fun getSe2eRemoteDataSource(endpoint: LanteNiaEndpoint): SE2ERemoteDataSource =
        when (endpoint) {
            LanteNiaEndpoint.SUPER_SOL -> superSolLanteNiaRemoteDataSourceProvider.get()
            LanteNiaEndpoint.SHINHAN_CERT -> shinhanCertLanteNiaRemoteDataSourceProvider.get()
        }
}
