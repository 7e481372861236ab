/*
 * Verifies two secure card passwords through the repository and turns its DomainResult into an
 * Output the caller can act on. Success passes straight through. A SolHost server error is sorted
 * by its code string into a lockout, a mismatch with a count, or a failure, and any other error
 * becomes a generic failure.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.error.ServerError
import com.selrilia.domain.repository.VerifySecurityMediaRepository
import javax.inject.Inject

class VerifySecureCardUseCase @Inject constructor(
    private val verifySecurityMediaRepository: VerifySecurityMediaRepository
) {
    sealed class Output {
        object Success : Output()

        object AuthErrorCountExceeded : Output()

        /**
         * count is the single last character of the server code, kept as a string and never parsed
         * as a number.
         */
        data class AuthCodeNotMatch(val count: String) : Output()

        data class Failure(val message: String) : Output()
    }

    suspend operator fun invoke(
        password1: String,
        password2: String,
        nextServiceCode: String
    ): Output {
        return when (val result = verifySecurityMediaRepository.verifySecureCard(
            password1,
            password2,
            nextServiceCode
        )) {
            is DomainResult.Success -> Output.Success
            is DomainResult.Failure -> {
                when (val error = result.error) {
                    is ServerError.SolHost -> {
                        // These exact codes must be checked before the prefix checks below,
                        // because RIB05535 and RIB05536 also start with RIB0553 and would
                        // otherwise count as mismatches.
                        when (error.code) {
                            // AUTH_ERROR_COUNT_EXCEEDED
                            "RIB05535",
                            "RIB05536",
                            "RIB05565" -> Output.AuthErrorCountExceeded

                            else -> {
                                error.code.let { code ->
                                    when {
                                        // The last character of the code carries the mismatch count
                                        code.startsWith("RIB0553") -> {
                                            // For example, RIB05532 matches this prefix and gives
                                            // AuthCodeNotMatch("2").
                                            Output.AuthCodeNotMatch(code.last().toString())
                                        }

                                        code.startsWith("RIB0556") -> {
                                            Output.AuthCodeNotMatch(code.last().toString())
                                        }

                                        else -> Output.Failure("알수 없는 에러가 발생했어요.\n고객센터로 연락 부탁 드려요.\n" + code)
                                    }
                                }
                            }
                        }
                    }

                    else -> {
                        // Errors other than SolHost get the fixed message with no code appended.
                        Output.Failure("알수 없는 에러가 발생했어요.\n고객센터로 연락 부탁 드려요.")
                    }
                }
            }
        }
    }
}
