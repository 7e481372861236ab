/*
 * Sends the given bank info model to the inbox repository's request and returns its DomainResult
 * unchanged, leaving success and failure handling to the caller.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.BankInfoModel
import com.selrilia.domain.model.SuperSolInfoResModel
import com.selrilia.domain.repository.InBoxRepository
import javax.inject.Inject

class GetSuperSolInfoUseCase @Inject constructor(
    private val inBoxRepository: InBoxRepository
) {

    suspend operator fun invoke(model: BankInfoModel): DomainResult<SuperSolInfoResModel>{
        return inBoxRepository.requestSuperSolInfo(model)
    }
}
