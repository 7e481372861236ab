/*
 * Suspends to fetch the remembered TestCiModel from its repository and returns null when the
 * repository has none.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.TestCiModel
import com.selrilia.domain.repository.TestCiRepository
import javax.inject.Inject

class GetRememberTestCiUseCase @Inject constructor(private val repository: TestCiRepository) {
    suspend operator fun invoke(): TestCiModel? {
        return repository.getRememberTestCi()
    }
}
