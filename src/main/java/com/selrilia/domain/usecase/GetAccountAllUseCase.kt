/*
 * Returns every account as a JSON array string from the repository, passing a null result through
 * unchanged.
 */
package com.selrilia.domain.usecase

import com.selrilia.domain.model.JsonArrayString
import com.selrilia.domain.repository.AccountRepository

import javax.inject.Inject

class GetAccountAllUseCase @Inject constructor(
    private val accountRepository: AccountRepository
) {

    operator fun invoke(): JsonArrayString? = accountRepository.getAllAccount()

}
