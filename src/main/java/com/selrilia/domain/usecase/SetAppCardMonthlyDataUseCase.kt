/*
 * Passes a raw JSON string unchanged to AppCardRepository.setAppCardMonthlyData and returns its
 * result, without suspending.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.AppCardRepository

import javax.inject.Inject

class SetAppCardMonthlyDataUseCase @Inject constructor(
    private val appCardRepository: AppCardRepository
) {
    operator fun invoke(bodyRawJson: String) =
        appCardRepository.setAppCardMonthlyData(bodyRawJson = bodyRawJson)
}
