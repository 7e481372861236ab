package unnamed

import com.selrilia.data.mapper.toDomainError
import com.selrilia.data.mapper.toModel
import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.VerifySecurityMediaModel
import com.selrilia.domain.repository.VerifySecurityMediaRepository
import javax.inject.Inject

class VerifySecurityMediaRepositoryImpl @Inject constructor(
    val service: VerificationRepository,
) : VerifySecurityMediaRepository {
    override suspend fun verifyMobileOtp(
        otpPassword: String,
    ): DomainResult<VerifySecurityMediaModel> = when (val result =
        service.verifyMobileOtp2(otpPassword = otpPassword)) {
        is Result6.Failure -> DomainResult.Failure(result.cause.toDomainError())
        is Result6.Success -> DomainResult.Success(result.data.toModel())
    }

    override suspend fun verifyMobileOtpPin(
        serialNo: String,
        otpPassword: String,
        nextServiceCode: String,
    ): DomainResult<VerifySecurityMediaModel> = when (val result =
        service.verifyMobileOtpPin2(
            serialNo = serialNo,
            otpPassword = otpPassword,
            nextServiceCode = nextServiceCode,
        )) {
        is Result6.Failure -> DomainResult.Failure(result.cause.toDomainError())
        is Result6.Success -> DomainResult.Success(result.data.toModel())
    }

    // serviceCode is not forwarded; only the password and the next service code are sent
    override suspend fun verifyOtp(
        serviceCode: String,
        otpPassword: String,
        nextServiceCode: String,
    ): DomainResult<Unit> = when (val result =
        service.verifyOtp2(
            otpPassword = otpPassword,
            nextServiceCode = nextServiceCode,
        )) {
        is Result6.Failure -> DomainResult.Failure(result.cause.toDomainError())
        is Result6.Success -> DomainResult.Success(Unit)
    }

    override suspend fun verifySecureCard(
        password1: String,
        password2: String,
        nextServiceCode: String,
    ): DomainResult<VerifySecurityMediaModel> {
        return when (val result =
            service.verifySecureCard2(
                password1 = password1,
                password2 = password2,
                nextServiceCode = nextServiceCode,
            )) {
            is Result6.Failure -> DomainResult.Failure(result.cause.toDomainError())
            is Result6.Success -> DomainResult.Success(result.data.toModel())
        }
    }
}
