package com.selrilia.domain.usecase

import com.selrilia.domain.repository.AppCardRepository

import javax.inject.Inject

class SetAppCardMonthlyDataUseCase @Inject constructor(
    private val appCardRepository: AppCardRepository
) {
    /**
     * The raw JSON body is forwarded unparsed, separately from the non-monthly card data.
     */
    fun invoke_O_ecZBo(bodyRawJson: String) =
        appCardRepository.setAppCardMonthlyData_O_ecZBo(bodyRawJson = bodyRawJson)
}
