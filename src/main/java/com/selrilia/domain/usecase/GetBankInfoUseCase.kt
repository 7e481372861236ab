/*
 * Looks up bank info for a BankInfoModel request by delegating to the inbox repository and
 * returning its DomainResult unchanged, with a payload that may be null.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.BankInfoModel
import com.selrilia.domain.model.BankInfoResModel
import com.selrilia.domain.repository.InBoxRepository

import javax.inject.Inject

class GetBankInfoUseCase @Inject constructor(
    private val inboxRepository: InBoxRepository
) {
    suspend operator fun invoke(request: BankInfoModel): DomainResult<BankInfoResModel?> {
        return inboxRepository.requestBankInfo(request)
    }
}
