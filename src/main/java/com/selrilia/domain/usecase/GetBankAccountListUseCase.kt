/*
 * Fetches the bank account list through the inbox repository, taking no input and returning the
 * repository's DomainResult, whose payload may be null.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.DomainResult
import com.selrilia.domain.model.BankAccountListResModel
import com.selrilia.domain.repository.InBoxRepository

import javax.inject.Inject

class GetBankAccountListUseCase @Inject constructor(
    private val inBoxRepository: InBoxRepository
) {
    suspend operator fun invoke(): DomainResult<BankAccountListResModel?> {
        return inBoxRepository.requestBankAccountList()
    }
}
