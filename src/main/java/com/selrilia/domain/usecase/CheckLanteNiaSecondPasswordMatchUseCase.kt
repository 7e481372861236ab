/*
 * Sends the encrypted password with its endpoint to the repository and turns the DomainResult into
 * this use case's Output: success is mapped by toOutput to Valid or Invalid, failure becomes
 * Failure holding the error.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.CheckPasswordResultModel
import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.domain.repository.LanteNiaRepository
import javax.inject.Inject

/**
 * 보안키패드 2차 비밀번호 일치 여부 확인 UseCase
 */
class CheckLanteNiaSecondPasswordMatchUseCase @Inject constructor(
    private val repository: LanteNiaRepository,
) {
    /**
     * Callers get one sealed type, so a server-side mismatch (Invalid) and a failed request
     * (Failure) are told apart without unwrapping DomainResult.
     */
    sealed class Output {
        data class Invalid(val code: String, val message: String) : Output()
        object Valid : Output()
        class Failure(val error: Exception) : Output()
    }

    /**
     * @param endpoint 요청 엔드포인트
     * @param encryptedPassword 암호화된 비밀번호
     */
    suspend operator fun invoke(
        endpoint: LanteNiaEndpoint,
        encryptedPassword: String,
    ): Output {
        return when (val result = repository.checkSecondPasswordMatch(endpoint, encryptedPassword)) {
            is DomainResult.Success -> result.data.toOutput()
            is DomainResult.Failure -> Output.Failure(result.error)
        }
    }

    /**
     * With no else branch, this when must cover every CheckPasswordResultModel case, so any new
     * case needs a mapping here.
     */
    private fun CheckPasswordResultModel.toOutput(): Output = when (this) {
        CheckPasswordResultModel.Valid -> Output.Valid
        is CheckPasswordResultModel.Invalid -> Output.Invalid(code, message)
    }
}
