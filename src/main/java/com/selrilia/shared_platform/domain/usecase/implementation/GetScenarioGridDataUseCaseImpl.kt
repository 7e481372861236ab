/*
 * Passes the scenario-grid request for a full URL to the repository and returns its result
 * unchanged.
 */
package com.selrilia.shared_platform.domain.usecase.implementation

import com.selrilia.shared_platform.di.Module
import com.selrilia.shared_platform.domain.model.ResponseScenarioGridList
import com.selrilia.shared_platform.domain.repository.Repository
import com.selrilia.shared_platform.domain.usecase.interf.GetScenarioGridDataUseCase

class GetScenarioGridDataUseCaseImpl(
    private val repository: Repository = Module.provideRepository()
) : GetScenarioGridDataUseCase {
    override suspend fun invoke(fullUrl: String): ResponseScenarioGridList = repository.getScenarioGridData(fullUrl)
}
