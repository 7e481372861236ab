package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.error.ServerError
import com.selrilia.domain.repository.SPlusCryptoRepository
import javax.inject.Inject

/**
 * Re-encrypts SE2E data for the S+ server (second encryption). An error answer of the S+ server
 * is a ResponseError with its code; any other failure is a FetchError.
 */
class SPlusGetSecondEncUseCase @Inject constructor(
    private val cryptoRepository: SPlusCryptoRepository,
) {
    suspend operator fun invoke(encData: String): SPlusUseCase.Output =
        when (val result = cryptoRepository.encryptFor2nd(encData)) {
            is DomainResult.Success -> SPlusUseCase.Output.Item(result.data)
            is DomainResult.Failure -> when (val error = result.error) {
                is ServerError.SPlusHost -> SPlusUseCase.Output.ResponseError(error.code, error.message)
                else -> SPlusUseCase.Output.FetchError(error)
            }
        }
}
