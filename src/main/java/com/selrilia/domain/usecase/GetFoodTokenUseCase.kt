/*
 * Requests a token from the food repository for the given TokenPartnerIdModel and returns it
 * unchanged as a nullable String.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.TokenPartnerIdModel
import com.selrilia.domain.repository.FoodRepository

import javax.inject.Inject

class GetFoodTokenUseCase @Inject constructor(
    private val foodRepository: FoodRepository
) {
    suspend operator fun invoke(tokenPartnerIdModel: TokenPartnerIdModel): String? {
        return foodRepository.requestTokenPartnerId(tokenPartnerIdModel)
    }
}
