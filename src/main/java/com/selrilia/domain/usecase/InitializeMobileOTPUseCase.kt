/*
 * Exposes the repository's initialize call as one suspend invocation and returns its result
 * unchanged.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.MobileOTPRepository
import javax.inject.Inject

class InitializeMobileOTPUseCase @Inject constructor(
    private val repository: MobileOTPRepository
) {
    suspend operator fun invoke() = repository.initialize()
}
