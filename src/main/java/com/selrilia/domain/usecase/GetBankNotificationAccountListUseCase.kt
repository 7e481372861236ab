/*
 * Fetches the list of bank notification accounts from the inbox repository with no arguments and
 * returns its DomainResult, whose payload may be null.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.BankNotificationAccountListResModel
import com.selrilia.domain.repository.InBoxRepository

import javax.inject.Inject

class GetBankNotificationAccountListUseCase @Inject constructor(
    private val inBoxRepository: InBoxRepository
) {
    suspend operator fun invoke(): DomainResult<BankNotificationAccountListResModel?> {
        return inBoxRepository.requestBankNotificationAccountList()
    }
}
