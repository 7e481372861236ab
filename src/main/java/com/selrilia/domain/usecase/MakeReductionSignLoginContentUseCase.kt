/*
 * Asks the reduction sign repository to build login content, always passing the same fixed
 * ten-character string, and returns its result as is.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.repository.ReductionSignRepository
import javax.inject.Inject

class MakeReductionSignLoginContentUseCase @Inject constructor(
    private val repository: ReductionSignRepository,
) {
    suspend operator fun invoke(): DomainResult<String> {
        return repository.makeLoginContent("0000000000")
    }
}
