/*
 * Takes an InvestInBoxUnreadModel and declares a nullable InvestInBoxUnreadResModel result. The
 * body returns null for every input without calling the injected inbox repository.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.InvestInBoxUnreadModel
import com.selrilia.domain.model.InvestInBoxUnreadResModel
import com.selrilia.domain.repository.InBoxRepository

import javax.inject.Inject

class GetInvestInBoxUnreadUseCase @Inject constructor(
    private val inBoxRepository: InBoxRepository
) {
    suspend operator fun invoke(serviceCode : InvestInBoxUnreadModel) : InvestInBoxUnreadResModel? {
        return null
    }
}
