/*
 * Works like the app card data use case, but for the monthly card data string; null passes
 * through.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.AppCardRepository

import javax.inject.Inject

class GetAppCardMonthlyDataUseCase @Inject constructor(
    private val cardRepository: AppCardRepository
) {

    operator fun invoke(): String? = cardRepository.getAppCardMonthlyData()

}
