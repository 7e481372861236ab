/*
 * Suspending callable contract that loads the scenario grid list from a full URL.
 */
package com.selrilia.shared_platform.domain.usecase.interf

import com.selrilia.shared_platform.domain.model.ResponseScenarioGridList

interface GetScenarioGridDataUseCase {
    suspend operator fun invoke(fullUrl: String): ResponseScenarioGridList
}
