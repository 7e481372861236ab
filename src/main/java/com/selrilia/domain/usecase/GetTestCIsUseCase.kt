/*
 * Fetches a list of test CI models from the repository using a selector number and optional text
 * filters.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.TestCiModel
import com.selrilia.domain.repository.TestCiRepository
import javax.inject.Inject

class GetTestCIsUseCase @Inject constructor(
    private val repository: TestCiRepository
) {
    /**
     * Filters the caller leaves out are sent to the repository as empty strings, and which is
     * forwarded unchanged.
     */
    suspend operator fun invoke(which: Int, name: String = "", number: String = "", ci: String = ""): List<TestCiModel> {
        return repository.getTestCIs(which, name, number, ci)
    }
}
