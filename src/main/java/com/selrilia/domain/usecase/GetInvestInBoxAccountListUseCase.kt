/*
 * Requests the invest inbox account list by passing the parameter to the inbox repository. The
 * result model is returned directly rather than wrapped in a DomainResult.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.InvestInBoxAccountListModel
import com.selrilia.domain.model.InvestInBoxAccountListResModel
import com.selrilia.domain.repository.InBoxRepository

import javax.inject.Inject

class GetInvestInBoxAccountListUseCase @Inject constructor(
    private val inBoxRepository: InBoxRepository
) {
    suspend operator fun invoke(param : InvestInBoxAccountListModel)
            : InvestInBoxAccountListResModel  {
        return inBoxRepository.requestInvestInBoxAccountList(param)
    }
}
