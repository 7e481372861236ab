package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.error.DomainError
import com.selrilia.domain.error.SAuthError
import com.selrilia.domain.model.SAuthStatus
import com.selrilia.domain.model.SAuthStatusModel
import com.selrilia.domain.model.SAuthTypeModel
import com.selrilia.domain.repository.SAuthRepository
import javax.inject.Inject

/**
 * Signs the login content with an SAuth credential. The repository hands back the signed data
 * already wrapped in SE2E encryption, ready for the login call.
 *
 * When SAuth refuses the credential, its status tells why: a credential that is no longer enabled
 * is not found, and one that failed [MAX_FAIL_COUNT] times may not be retried.
 */
class SignSAuthAndEncryptSe2eUseCase @Inject constructor(
    private val repository: SAuthRepository,
) {
    sealed class Output {
        data class Success(val value: String) : Output()

        data class InvalidCredential(val type: Type, val failCount: Int) : Output() {
            enum class Type {
                NOT_MATCH_RETRY,
                NOT_MATCH_FAIL_COUNT_EXCEEDED,
                NOT_FOUND_CREDENTIAL,
            }
        }

        data class Exception(val error: DomainError) : Output()
    }

    /**
     * token is null for the auto-login credential, which SAuth keeps itself.
     */
    suspend operator fun invoke(
        authType: SAuthTypeModel,
        token: String?,
        reductionSignLoginContent: String,
    ): Output {
        val error = when (val result = repository.sign(authType, token.orEmpty(), reductionSignLoginContent)) {
            is DomainResult.Success -> return Output.Success(result.data)
            is DomainResult.Failure -> result.error
        }
        if (error !is SAuthError) return Output.Exception(error)

        val status = when (val model = repository.checkStatus()) {
            is SAuthStatusModel.Enabled -> model.statusOf(authType)
            is SAuthStatusModel.Disabled -> model.statusOf(authType)
            is SAuthStatusModel.Error -> return Output.Exception(error)
        }
        val type = when {
            !status.isEnabled -> Output.InvalidCredential.Type.NOT_FOUND_CREDENTIAL
            status.count >= MAX_FAIL_COUNT -> Output.InvalidCredential.Type.NOT_MATCH_FAIL_COUNT_EXCEEDED
            else -> Output.InvalidCredential.Type.NOT_MATCH_RETRY
        }
        return Output.InvalidCredential(type, status.count)
    }

    private fun SAuthStatusModel.Enabled.statusOf(type: SAuthTypeModel): SAuthStatus =
        pick(type, pinStatus, patternStatus, bioStatus, autoStatus)

    private fun SAuthStatusModel.Disabled.statusOf(type: SAuthTypeModel): SAuthStatus =
        pick(type, pinStatus, patternStatus, bioStatus, autoStatus)

    private fun pick(
        type: SAuthTypeModel,
        pin: SAuthStatus,
        pattern: SAuthStatus,
        bio: SAuthStatus,
        auto: SAuthStatus,
    ): SAuthStatus = when (type) {
        SAuthTypeModel.PIN -> pin
        SAuthTypeModel.PATTERN -> pattern
        SAuthTypeModel.BIO -> bio
        SAuthTypeModel.AUTO -> auto
    }

    companion object {
        const val MAX_FAIL_COUNT = 5
    }
}
