package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.error.DomainError
import com.selrilia.domain.repository.ReductionSignRepository
import javax.inject.Inject

/**
 * The login content of the reduced-sign certificate is registered once. When it is not yet, the
 * content to register is made here.
 */
class CheckAndMakeReductionSignLoginContentUseCase @Inject constructor(
    private val repository: ReductionSignRepository,
    private val makeReductionSignLoginContentUseCase: MakeReductionSignLoginContentUseCase,
) {
    sealed class Output {
        data object AlreadyRegistered : Output()
        data class NotRegistered(val loginContent: String) : Output()
        data class Exception(val error: DomainError) : Output()
    }

    suspend operator fun invoke(): Output {
        if (repository.isReductionSignLoginContentRegistered()) return Output.AlreadyRegistered
        return when (val result = makeReductionSignLoginContentUseCase()) {
            is DomainResult.Success -> Output.NotRegistered(result.data)
            is DomainResult.Failure -> Output.Exception(result.error)
        }
    }
}
