/*
 * Forwards an SPlusAnalyticsModel to SPlusRepository.setAnalyticsTrigger, suspending until it
 * finishes, and returns Unit to the caller.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.SPlusAnalyticsModel
import com.selrilia.domain.repository.SPlusRepository

import javax.inject.Inject

class SetAnalyticsUseCase @Inject constructor(
    private val sPlusRepository: SPlusRepository,
) {
    suspend operator fun invoke(
        model: SPlusAnalyticsModel,
    ) {
        sPlusRepository.setAnalyticsTrigger(model)
    }
}
