/*
 * Saves a TestCiModel by delegating to TestCiRepository.saveTestCI and returns whatever that
 * suspend call returns, with no extra handling.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.TestCiModel
import com.selrilia.domain.repository.TestCiRepository

import javax.inject.Inject

class SaveTestCiUseCase @Inject constructor(
    private val repository: TestCiRepository
) {
    suspend operator fun invoke(model: TestCiModel) =
        repository.saveTestCI(model)
}
