/*
 * Passes a raw JSON string to AppCardRepository.setAppCardData and returns its result directly,
 * without suspending or validating the JSON.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.AppCardRepository

import javax.inject.Inject

class SetAppCardDataUseCase @Inject constructor(
    private val appCardRepository: AppCardRepository
) {
    operator fun invoke(bodyRawJson: String) =
        appCardRepository.setAppCardData(bodyRawJson = bodyRawJson)
}
