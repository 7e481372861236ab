/*
 * Returns the app card data string from the repository without parsing; it may be null.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.repository.AppCardRepository

import javax.inject.Inject

class GetAppCardDataUseCase @Inject constructor(
    private val cardRepository: AppCardRepository
) {

    operator fun invoke(): String? = cardRepository.getAppCardData()

}
