package com.selrilia.domain.usecase

import com.selrilia.domain.error.DomainError
import com.selrilia.domain.model.SPlusModel
import javax.inject.Inject

/**
 * Shared platform (S+) calls for the bridges. Output is what the S+ use cases answer: the model,
 * an error answer of the S+ server, or a failure to reach it.
 */
class SPlusUseCase @Inject constructor(
    private val sPlusVerifyKeyUseCase: SPlusVerifyKeyUseCase,
) {
    suspend fun verifyKey(value1: String, value2: String): Output = sPlusVerifyKeyUseCase(value1, value2)

    sealed class Output {
        data class Item(val model: SPlusModel) : Output()
        data class ResponseError(val code: String, val message: String) : Output()
        data class FetchError(val cause: DomainError) : Output()
    }
}
