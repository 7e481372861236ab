package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.CheckPasswordResultModel
import com.selrilia.domain.model.LanteNiaEndpoint
import com.selrilia.domain.repository.LanteNiaRepository
import javax.inject.Inject

/**
 * 보안키패드 1차 비밀번호 강도 확인 UseCase
 */
class CheckLanteNiaFirstPasswordStrengthUseCase @Inject constructor(
    private val repository: LanteNiaRepository,
) {
    /**
     * Invalid carries the server's code and message; Failure is only for repository errors.
     */
    sealed class Output {
        data class Invalid(val code: String, val message: String) : Output()
        object Valid : Output()
        class Failure(val error: Exception) : Output()
    }

    suspend operator fun invoke(endpoint: LanteNiaEndpoint, encryptedPassword: String): Output =
        when (val result = repository.checkFirstPasswordStrength(endpoint, encryptedPassword)) {
            is DomainResult.Success -> when (val model = result.data) {
                CheckPasswordResultModel.Valid -> Output.Valid
                is CheckPasswordResultModel.Invalid -> Output.Invalid(model.code, model.message)
            }
            is DomainResult.Failure -> Output.Failure(result.error)
        }
}
