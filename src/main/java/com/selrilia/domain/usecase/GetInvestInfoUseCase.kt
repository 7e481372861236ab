/*
 * Requests invest info by forwarding the parameter to the inbox repository. That call's
 * DomainResult is the use case's result, with no mapping or extra checks.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.InvestInfoModel
import com.selrilia.domain.model.InvestInfoResModel
import com.selrilia.domain.repository.InBoxRepository

import javax.inject.Inject

class GetInvestInfoUseCase @Inject constructor(
    private val inBoxRepository: InBoxRepository
) {
    suspend operator fun invoke(param: InvestInfoModel) : DomainResult<InvestInfoResModel> =
        inBoxRepository.requestInvestInfo(param)
}
