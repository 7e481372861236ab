/*
 * Reports, through a single suspend call, whether the repository counts the PIN failures as
 * exceeded.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.AlimiPinRepository
import javax.inject.Inject

class IsAlimiPinFailCountExceedUseCase @Inject constructor(
    private val repository: AlimiPinRepository
) {
    suspend operator fun invoke() = repository.isFailCountExceed()
}
