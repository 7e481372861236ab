/*
 * Verifies a key against a seed through SPlusRepository and maps the DomainResult into the shared
 * SPlusUseCase.Output type: Success data becomes Item and a Failure error becomes FetchError.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.repository.SPlusRepository

import javax.inject.Inject

class SPlusVerifyKeyUseCase @Inject constructor(
    private val sPlusRepository: SPlusRepository,
) {
    suspend operator fun invoke(
        seed: String,
        verifyKey: String,
    ): SPlusUseCase.Output {
        // value1 receives seed and value2 receives verifyKey, so the argument order matters here.
        return when (val result = sPlusRepository.verifyKey(
            value1 = seed,
            value2 = verifyKey,
        )) {
            is DomainResult.Success -> SPlusUseCase.Output.Item(result.data)
            is DomainResult.Failure -> SPlusUseCase.Output.FetchError(result.error)
        }
    }
}
