/*
 * Verifies an OTP for a service code and maps the repository result to this class's own Output
 * type. Success always becomes Output.Success. A SolHost failure is sorted by its error code into
 * exceeded, mismatch or time-correction outcomes, and any other case becomes Failure with a fixed
 * message.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.error.ServerError
import com.selrilia.domain.repository.VerifySecurityMediaRepository
import javax.inject.Inject

class VerifyOtpUseCase @Inject constructor(
    private val verifySecurityMediaRepository: VerifySecurityMediaRepository
) {
    suspend operator fun invoke(
        serviceCode: String,
        otpPassword: String,
        nextServiceCode: String
    ): Output {
        return when (
            val result = verifySecurityMediaRepository.verifyOtp(
                serviceCode = serviceCode,
                otpPassword = otpPassword,
                nextServiceCode = nextServiceCode
            )
        ) {
            is DomainResult.Success -> Output.Success
            is DomainResult.Failure -> {
                if (result.error is ServerError.SolHost) {
                    val error = result.error as ServerError.SolHost
                    when {
                        // The exact codes are checked before the prefixes because RIB05540 and
                        // RIB05550 also start with RIB0554 and RIB0555. If the order were swapped,
                        // they would become AuthCodeNotMatch("0") or TimeCorrection("0").
                        error.code == "RIB05540" ||
                                error.code == "RIB05550" ||
                                error.code == "CIB83114" -> Output.AuthErrorCountExceeded
                        error.code.startsWith("RIB0554") -> {
                            // The count is the code's last character as a string, so RIB05543
                            // gives "3". The prefix match means the code cannot be empty here.
                            Output.AuthCodeNotMatch(error.code.last().toString())
                        }
                        error.code.startsWith("RIB0555") -> {
                            Output.TimeCorrection(error.code.last().toString())
                        }
                        else -> Output.Failure(
                            "알수 없는 에러가 발생 했어요.\n고객센터로 연락 부탁 드려요.\n${error.code}"
                        )
                    }
                } else {
                    Output.Failure("알수 없는 에러가 발생 했어요.\n고객센터로 연락 부탁 드려요")
                }
            }
        }
    }

    sealed class Output {
        object Success : Output()
        data class TimeCorrection(val count: String) : Output()
        data class AuthCodeNotMatch(val count: String) : Output()
        object AuthErrorCountExceeded : Output()
        object SetServerAlert : Output()
        data class Failure(val message: String) : Output()
    }
}
