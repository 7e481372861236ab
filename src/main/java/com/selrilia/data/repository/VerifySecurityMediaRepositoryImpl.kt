package com.selrilia.data.repository

import com.selrilia.data.mapper.toDomainError
import com.selrilia.data.remote.VerifySecurityMediaDataSource
import com.selrilia.data.remote.model.ApiResult
import com.selrilia.data.mapper.toModel
import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.VerifySecurityMediaModel
import com.selrilia.domain.repository.VerifySecurityMediaRepository
import javax.inject.Inject

/**
 * Built by the injector; the data source is the only dependency, and every method delegates to it
 * exactly once per call.
 */
class VerifySecurityMediaRepositoryImpl @Inject constructor(
    val service: VerifySecurityMediaDataSource,
) : VerifySecurityMediaRepository {
    /**
     * Sends only the one-time password and wraps the mapped response model, so callers never see
     * ApiResult directly.
     */
    override suspend fun verifyMobileOtp(
        otpPassword: String,
    ): DomainResult<VerifySecurityMediaModel> = when (val result =
        service.verifyMobileOtp(otpPassword = otpPassword)) {
        is ApiResult.Failure -> DomainResult.Failure(result.cause.toDomainError())
        is ApiResult.Success -> DomainResult.Success(result.value.toModel())
    }

    /**
     * Forwards serial number, password and next service code unchanged; the result mapping matches
     * verifyMobileOtp.
     */
    override suspend fun verifyMobileOtpPin(
        serialNo: String,
        otpPassword: String,
        nextServiceCode: String,
    ): DomainResult<VerifySecurityMediaModel> = when (val result =
        service.verifyMobileOtpPin(
            serialNo = serialNo,
            otpPassword = otpPassword,
            nextServiceCode = nextServiceCode,
        )) {
        is ApiResult.Failure -> DomainResult.Failure(result.cause.toDomainError())
        is ApiResult.Success -> DomainResult.Success(result.value.toModel())
    }

    // serviceCode is not forwarded; only the password and the next service code are sent
    override suspend fun verifyOtp(
        serviceCode: String,
        otpPassword: String,
        nextServiceCode: String,
    ): DomainResult<Unit> = when (val result =
        service.verifyOtp(
            otpPassword = otpPassword,
            nextServiceCode = nextServiceCode,
        )) {
        is ApiResult.Failure -> DomainResult.Failure(result.cause.toDomainError())
        is ApiResult.Success -> DomainResult.Success(Unit)
    }

    /**
     * The two card passwords go to the data source in the order given; swapping the arguments
     * would send them under the wrong names.
     */
    override suspend fun verifySecureCard(
        password1: String,
        password2: String,
        nextServiceCode: String,
    ): DomainResult<VerifySecurityMediaModel> {
        // Because the when is used as a value, adding a new ApiResult case would stop this from
        // compiling until that case is handled.
        return when (val result =
            service.verifySecureCard(
                password1 = password1,
                password2 = password2,
                nextServiceCode = nextServiceCode,
            )) {
            is ApiResult.Failure -> DomainResult.Failure(result.cause.toDomainError())
            is ApiResult.Success -> DomainResult.Success(result.value.toModel())
        }
    }
}
